/*
 * Declares a presenter contract with a single operation, burse, taking one id string.
 */
package com.code.clkj.datausermember.activity.comPay;

public interface PreActPayI {
    public void burse(String usaer_id);
}
