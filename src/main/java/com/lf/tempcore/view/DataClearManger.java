/*
 * Empties the internal and external cache directories but keeps the directories themselves; this
 * also removes update.apk and the picked photos that TempSdCardConfig and TempPKHelper place
 * there.
 */
package com.lf.tempcore.view;

import android.content.Context;

import java.io.File;

/**
 * 清除应用缓存（内部和外部缓存目录的内容）；登录信息等 SharedPreferences 保留
 */
public class DataClearManger {

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // The external cache dir is null when shared storage is unavailable.
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            // Failures are ignored; children go first, so a directory is already emptied when its
            // own delete runs.
            file.delete();
        }
    }
}
