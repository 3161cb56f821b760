package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share SDK's SHARE_MEDIA (sign-in and share service, not rebuilt): the
 * platforms the app names.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
