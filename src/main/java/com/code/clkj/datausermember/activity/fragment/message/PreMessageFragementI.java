/*
 * Presenter contract: requests a user's system messages of one type.
 */
package com.code.clkj.datausermember.activity.fragment.message;

public interface PreMessageFragementI {
    void getSysMessageList(String museId,String musePwd,String type);
}
