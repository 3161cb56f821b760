/*
 * Fixes, at class load, the cache directory the app writes to and the path of the downloaded
 * update package inside it.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;

import com.lf.tempcore.tempApplication.TempApplication;

import java.io.File;

/**
 * 缓存路径：应用的外部缓存目录（不可用时为内部缓存目录），无需存储权限
 */
public class TempSdCardConfig {
    /** 缓存目录，清除缓存时整个删除 */
    public static final String SDCARD_CACHE_PATH = cacheDir();
    /** 更新下载的安装包文件 */
    public static final String SDCARD_CACHE_PATH_APKPATH = SDCARD_CACHE_PATH + File.separator + "update.apk";

    /**
     * Runs from a static initializer, so the class must first be used after
     * TempApplication.onCreate. The external cache dir is null when shared storage is unavailable,
     * hence the internal fallback.
     */
    private static String cacheDir() {
        Context context = TempApplication.getInstance();
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return dir.getAbsolutePath();
    }
}
