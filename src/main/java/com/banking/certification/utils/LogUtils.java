/*
 * Writes debug messages to Logcat with the app name as tag and an arrow prefix. It does nothing
 * when isDebug is false.
 */
package com.banking.certification.utils;

import android.util.Log;

import com.banking.certification.base.BaseApplication;

/**
 * log 打印日志类
 */

public class LogUtils {

    private static boolean isDebug = true;
    private static String debugName = BaseApplication.APP_NAME;

    public static void logDebug(String message) {
        if (isDebug) {
            Log.d(debugName, "=====> " + message);
        }
    }
    public static void logDebug(String keyword, String message) {
        if (isDebug) {
            // Example: keyword id and message 7 log =====> id:  7.
            Log.d(debugName, "=====> " + keyword + ":  " + message);
        }
    }
}
