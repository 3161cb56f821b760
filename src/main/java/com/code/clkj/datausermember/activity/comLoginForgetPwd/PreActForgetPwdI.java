/*
 * Requests the screen's presenter must handle: resetting the password and sending a code.
 */
package com.code.clkj.datausermember.activity.comLoginForgetPwd;

public interface PreActForgetPwdI {
    void resetPassword(String phone, String pwd, String code);

    void forgetPwdCode(String phone_num, String dataStr);
}
