package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;

/**
 * Stand-in for the image picker library's ImageLoader, as in the maker's fork, which adds
 * fresscoImage (camera/gallery picker, not rebuilt): the app supplies the implementation.
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void fresscoImage(Activity activity, String path, SimpleDraweeView imageView, int width, int height);

    void clearMemoryCache();
}
