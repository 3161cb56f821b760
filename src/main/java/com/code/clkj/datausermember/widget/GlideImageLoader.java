/*
 * Implements the image picker's ImageLoader by displaying local files. A Fresco SimpleDraweeView
 * gets a resized, auto-rotated request; any other ImageView is given the file URI directly.
 * clearMemoryCache empties Fresco's memory caches.
 */
package com.code.clkj.datausermember.widget;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器的图片加载器（用 Fresco 显示本地图片）
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (imageView instanceof SimpleDraweeView) {
            fresscoImage(activity, path, (SimpleDraweeView) imageView, width, height);
        } else {
            // width and height are not used on this path; the ImageView loads the file itself.
            imageView.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    /**
     * 按 width x height 解码本地图片并显示
     */
    @Override
    public void fresscoImage(Activity activity, String path, SimpleDraweeView imageView, int width, int height) {
        // Resize options make Fresco decode at about the target size instead of the full picture.
        // Auto-rotate applies the file's EXIF orientation.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)))
                .setResizeOptions(new ResizeOptions(width, height))
                .setAutoRotateEnabled(true);
        // Passing the old controller lets Fresco reuse it rather than build a fresh one each time
        // an image is shown.
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(requestBuilder.build())
                .build());
    }

    @Override
    public void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }
}
