/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into the text "null"
 * instead of passing null to Log.
 */
package com.lf.tempcore.tempModule.tempDebuger;

import android.util.Log;

/**
 * 日志输出
 */
public class Debug {
    private static final String TAG = "TempCore";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
