/*
 * Validates mobile numbers against one precompiled pattern.
 */
package com.lf.tempcore.tempModule.tempUtils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class TempRegexUtil {
    /** 大陆手机号：1 开头的 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public boolean checkMobile(String phone) {
        // Example: 12345678901 matches, while a 10-digit string, spaces or a leading + fail; null
        // gives false.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
