/*
 * Same test as NullUtils.isEmpty: true only for null or zero length.
 */
package com.lf.tempcore.tempModule.tempUtils;

/**
 * 字符串工具
 */
public class TempCharacterUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
