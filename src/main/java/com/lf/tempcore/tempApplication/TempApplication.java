/*
 * Keeps the running Application in a static field for library code such as TempLoginConfig and
 * TempSdCardConfig; getInstance returns null until onCreate has run.
 */
package com.lf.tempcore.tempApplication;

import android.app.Application;

/**
 * Application 基类，保存实例供库内读取 SharedPreferences 等使用
 */
public class TempApplication extends Application {
    private static TempApplication instance;

    public static TempApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initImageLoader so an overriding subclass can already use getInstance there.
        instance = this;
        initImageLoader();
    }

    /**
     * 图片加载初始化，子类按需覆盖；库本身不带图片加载器
     */
    public void initImageLoader() {
    }
}
