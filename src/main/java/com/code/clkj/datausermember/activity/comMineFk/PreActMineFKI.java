/*
 * Presenter contract for sending one feedback entry.
 */
package com.code.clkj.datausermember.activity.comMineFk;

public interface PreActMineFKI {
    void saveFeedBack(String mfeeUserId, String mfeeContent, String mfeeContactType,  String mfeeType);
}
