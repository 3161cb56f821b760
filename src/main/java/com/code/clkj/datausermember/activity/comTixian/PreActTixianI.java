/*
 * Contract for submitting a withdrawal with credentials, amount and bank details, all as strings.
 */
package com.code.clkj.datausermember.activity.comTixian;

public interface PreActTixianI {
    void Tixian(String museId, String musePwd, String museOnlineTag, String mwapPrice, String mwapAccountName, String mwapAccountNumber, String mwapOpenBank);
}
