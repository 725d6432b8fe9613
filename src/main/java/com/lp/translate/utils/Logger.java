/*
 * Passes messages to android.util.Log only when BuildConfig.DEBUG is true, so release builds write
 * nothing.
 */
package com.lp.translate.utils;

import android.util.Log;

import com.lp.translate.BuildConfig;

/**
 * Log output, written only in debug builds.
 */
public class Logger {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg), tr);
    }
}
