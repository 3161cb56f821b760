/*
 * Shows images in Fresco views, either from an app drawable resource id or from a server path
 * expanded by BaseUriConfig.makeImageUrl.
 */
package com.code.clkj.datausermember.helper;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.code.clkj.datausermember.config.BaseUriConfig;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView 的显示工具
 */
public class FrescoUtils {

    /**
     * 显示本地图片资源（需为位图）
     */
    public static void displayImage(SimpleDraweeView view, @DrawableRes int resId) {
        view.setImageURI(UriUtil.getUriForResourceId(resId));
    }

    /**
     * 显示网络图片；空地址清空图片
     */
    public static void displayImage(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Null clears any earlier image, so a reused view does not keep showing the previous
            // picture.
            view.setImageURI((Uri) null);
        } else {
            view.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(url)));
        }
    }
}
