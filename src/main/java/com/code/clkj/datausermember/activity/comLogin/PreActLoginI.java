/*
 * Presenter contract for logging in with user name, password and the app value.
 */
package com.code.clkj.datausermember.activity.comLogin;

/**
 * Presenter操作接口
 * V层为ViewActLoginI。
 * api接口实现为PreActLoginImpl
 */
public interface PreActLoginI {
    void userLogin(String museUserName, String musePwd, String app);
}
