package com.lzy.imagepicker.view;

/**
 * Stand-in for the image picker library's CropImageView (crop view, not rebuilt): only its crop
 * shape type, which the app passes to ImagePicker.setStyle.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
