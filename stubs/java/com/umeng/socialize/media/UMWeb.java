package com.umeng.socialize.media;

/**
 * Stand-in for the UMeng share SDK's UMWeb (share service, not rebuilt): a link to share with
 * title, thumbnail and description; nothing is sent anywhere, so nothing is kept.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
