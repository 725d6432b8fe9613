package com.lp.translate.utils;

import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * Push set-up, run after the user agreed to the privacy terms.
 */
public class PushHelper {

    /**
     * Notifications also show while the app is in the foreground.
     */
    public static void setting(PushAgent pushAgent) {
        pushAgent.setNotificationOnForeground(true);
    }

    /**
     * Phone makers' own push channels; none is used, so only the UMeng channel delivers.
     */
    public static void registerDevicePush(Context context) {
        Logger.d("PushHelper", "no vendor push channel for " + context.getPackageName());
    }
}
