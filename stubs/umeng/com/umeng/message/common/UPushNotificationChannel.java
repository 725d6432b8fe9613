// Stand-in for the UMeng SDK (com.umeng, not served here): analytics and push are an outside host.
// The two channels the push SDK posts on, created on the device.
package com.umeng.message.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class UPushNotificationChannel {
    private UPushNotificationChannel() {
    }

    public static NotificationChannel getDefaultMode(Context context) {
        return create(context, "upush_default", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getSilenceMode(Context context) {
        return create(context, "upush_silence", NotificationManager.IMPORTANCE_LOW);
    }

    private static NotificationChannel create(Context context, String id, int importance) {
        NotificationChannel channel = new NotificationChannel(id, id, importance);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        return channel;
    }
}
