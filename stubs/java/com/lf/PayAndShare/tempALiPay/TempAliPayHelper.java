package com.lf.PayAndShare.tempALiPay;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the maker's PayAndShare wrapper's TempAliPayHelper (Alipay billing, not rebuilt):
 * answers unpaid. pay() sends the given Handler a message with the given what and, as obj, the
 * raw result of a payment the user did not complete (status 6001).
 */
public class TempAliPayHelper {
    private static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

    private final Handler handler;
    private final int what;

    public TempAliPayHelper(Activity activity, Handler handler, int what, String subject, String body,
                            String price, String partner, String appId, String outTradeNo,
                            String notifyUrl, String rsaPrivate) {
        this.handler = handler;
        this.what = what;
    }

    public void pay() {
        handler.sendMessage(handler.obtainMessage(what, UNPAID));
    }
}
