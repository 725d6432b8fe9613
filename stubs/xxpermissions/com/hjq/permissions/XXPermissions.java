// Stand-in for XXPermissions (com.hjq.permissions, a JitPack library not served here).
// Checks the permissions the app holds and reports them; it shows no system dialog, so a
// permission the app was not granted (e.g. by the test host) is reported as denied.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(context, p) ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, false);
        }
    }

    public static boolean isGranted(Context context, String... names) {
        for (String p : names) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, List<String> names) {
        return isGranted(context, names.toArray(new String[0]));
    }
}
