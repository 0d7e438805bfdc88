package com.elvora.yiguanjia.util;

import android.util.Log;

/**
 * 调试日志。
 */
public class LogUtils {

    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
