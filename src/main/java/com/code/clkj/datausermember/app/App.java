/*
 * Sets up process-wide libraries when the app starts. attachBaseContext installs MultiDex.
 * onCreate then initializes Fresco, installs MultiDex again, starts JPush with debug output on and
 * builds the share configuration. On API 24 and up it also replaces the StrictMode VM policy.
 */
package com.code.clkj.datausermember.app;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lf.PayAndShare.TempShareConfiger;
import com.lf.tempcore.tempApplication.TempApplication;

public class App extends TempApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        MultiDex.install(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        initShareConfig();
        // 在 7.0 及以上替换为空的 VmPolicy
        if (Build.VERSION.SDK_INT >= 24) {
            // A builder with no detect calls yields a policy that checks nothing, so any VM policy
            // active before this point is dropped.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    private void initShareConfig() {
        TempShareConfiger configInstance = new TempShareConfiger();
        configInstance.initConfig();
    }


    @Override
    public void initImageLoader() {
    }

    /***---------------------------分包----------------------------***/
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
