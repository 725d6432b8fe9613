// Stand-in for the UMeng SDK (com.umeng, not served here): analytics and push are an outside host.
// Nothing is sent; the OAID is a stable id made from the device's ANDROID_ID and the package.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void enableImeiCollection(boolean enabled) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + androidId;
        listener.onGetOaid(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
