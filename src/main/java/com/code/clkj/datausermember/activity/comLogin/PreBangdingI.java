/*
 * Presenter contract for phone binding: fetch a captcha key, request the code with the captcha
 * points, then bind.
 */
package com.code.clkj.datausermember.activity.comLogin;

/**
 * Presenter操作接口
 * V层为ViewBangdingI。
 * api接口实现为PreBangdingImpl
 */
public interface PreBangdingI {

    void registerCode(String phone, String url, String data);

    void appUseBinding(String phone,String code,String sueId,String pwd);
    //滑动验证码生成key
    void privateKey(String phone);
}
