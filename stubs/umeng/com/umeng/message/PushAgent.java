// Stand-in for the UMeng SDK (com.umeng, not served here): analytics and push are an outside host.
// Registration hands back a device token made from the package and ANDROID_ID; aliases and the
// badge are kept locally.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Map<String, String> aliases = new HashMap<>();
    private int badgeNum;
    private boolean notificationOnForeground = true;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "push:" + context.getPackageName() + ":" + androidId;
        callback.onSuccess(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.put(type, alias);
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }

    public void setNotificationOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void onAppStart() {
    }

    public void setBadgeNum(int num) {
        badgeNum = num;
    }
}
