/*
 * Callbacks that PreActHomePayImpl invokes after a flag-1 response: one for each payment-info
 * type, and one shared by both order-payment requests. Progress and toast calls come from
 * TempViewI.
 */
package com.code.clkj.datausermember.activity.comPay;

import com.code.clkj.datausermember.response.ResponseAlipayInfo;
import com.code.clkj.datausermember.response.ResponseWexinPayInfo;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 首页跳转页面
 */

public interface ViewActHomePayI extends TempViewI {
    public void getAliPayInfoSuccess(ResponseAlipayInfo re);

    public void getWxPayInfoData(ResponseWexinPayInfo re);

    public void payOrderSuccess(TempResponse res);


}
