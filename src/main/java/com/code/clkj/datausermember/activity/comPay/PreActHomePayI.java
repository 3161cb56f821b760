/*
 * Presenter calls that ActPay makes: fetch the Alipay and WeChat merchant settings, and report a
 * paid order through payOrder or memberpayOrder with account, password, pay type, order id, time
 * and result.
 */
package com.code.clkj.datausermember.activity.comPay;

public interface PreActHomePayI {
    public void getAlipayInfo(String mUserId, String mStoreId, String mToKen);
    public void getWxpayInfo(String hrinAccount, String hrinPwd, String hrinPaytype);
    public void payOrder(String hrinAccount, String hrinPwd, String hrinPaytype, String hrinOrdid, String hrinPaytime, String result);
    public void memberpayOrder(String hrinAccount, String hrinPwd, String hrinPaytype, String hrinOrdid, String hrinPaytime, String result);

}
