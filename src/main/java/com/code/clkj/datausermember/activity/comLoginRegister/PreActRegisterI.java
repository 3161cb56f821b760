package com.code.clkj.datausermember.activity.comLoginRegister;

public interface PreActRegisterI {
    /**
     * 登录
     *
     * @param museUserName
     * @param musePwd
     */
    void userLogin(String museUserName, String musePwd);

    /**
     * 获取注册验证码
     *
     * @param phone
     * @param privateKey
     * @param type
     * @param dataStr
     */
    void registerCode(String phone, String privateKey, String type, String dataStr);

    /**
     * 注册
     *
     * @param userName
     * @param code
     * @param password
     * @param museType
     */
    void appUserRegister(String userName, String code, String password, String museType, String museMechType);

    void privateKey(String phone);
}
