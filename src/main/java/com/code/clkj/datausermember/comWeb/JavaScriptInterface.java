/*
 * Gives page JavaScript an onClickAndroid method that forwards its string to the callback set
 * through setJsCallBack. Calls made before a callback is set are dropped.
 */
package com.code.clkj.datausermember.comWeb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public class JavaScriptInterface {
    private JsIngerfaceCallBack callBack;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public JavaScriptInterface(Context c) {
    }

    @JavascriptInterface
    public void onClickAndroid(String uid) {
        if (callBack != null) {
            callBack.callBack(uid);
        }
    }

    public void setJsCallBack(JsIngerfaceCallBack callBack) {
        this.callBack = callBack;
    }

    public interface JsIngerfaceCallBack {
        public void callBack(String str);
    }
}
