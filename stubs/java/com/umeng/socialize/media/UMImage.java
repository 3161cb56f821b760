package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the UMeng share SDK's UMImage (share service, not rebuilt): an image to share;
 * nothing is sent anywhere, so nothing is kept.
 */
public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
