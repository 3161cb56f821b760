package com.lf.PayAndShare.tempWXPay;

import android.app.Activity;

/**
 * Stand-in for the maker's PayAndShare wrapper's TempWXPayHelper (WeChat billing, not rebuilt):
 * answers unpaid. pay() opens nothing and leaves the WeChat pay flag
 * (TempLoginConfig.sf_savePayWeixin) as it is.
 */
public class TempWXPayHelper {

    public TempWXPayHelper(Activity activity, String appId, String appKey, String mchId, String notifyUrl,
                           String price, String subject, String body, String outTradeNo) {
    }

    public void pay() {
    }
}
