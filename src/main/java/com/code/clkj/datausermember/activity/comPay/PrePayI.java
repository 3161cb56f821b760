/*
 * Contract with two payment-info requests; the second also takes an amount.
 */
package com.code.clkj.datausermember.activity.comPay;

public interface PrePayI {
    public void getAlipayInfo(String usaer_id, String ordeno);

    public void getWxpayInfo(String usaer_id, String ordeno, String amount);

}
