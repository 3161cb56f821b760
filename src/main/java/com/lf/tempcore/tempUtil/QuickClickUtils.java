/*
 * One shared timestamp for the whole process, so a click anywhere within 500 ms of the last
 * accepted click is rejected.
 */
package com.lf.tempcore.tempUtil;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class QuickClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * @return true 表示距上次点击不到 500ms，本次点击应忽略
     */
    public static boolean checkClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks keep the old time: accepted at 1000 ms, a call at 1300 is ignored and
        // one at 1500 is accepted.
        if (lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
