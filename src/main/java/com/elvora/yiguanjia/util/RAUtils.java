package com.elvora.yiguanjia.util;

import android.os.SystemClock;

/**
 * 防止连点：距上一次放行的点击不足 INTERVAL 毫秒的点击不合法。
 */
public class RAUtils {

    private static final long INTERVAL = 500;
    // 初值让第一次点击总能通过
    private static long lastTime = -INTERVAL;

    public static boolean isNotLegal() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < INTERVAL) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
