/*
 * Null and zero-length strings both count as empty, so " " is not empty; a null collection counts
 * the same as an empty one.
 */
package com.lf.tempcore.tempModule.tempUtils;

import java.util.Collection;

/**
 * 空值判断
 */
public class NullUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
