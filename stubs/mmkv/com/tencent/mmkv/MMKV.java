// Stand-in for Tencent MMKV (com.tencent:mmkv): its native store can't load on this JVM.
// A working key-value store over SharedPreferences, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static Context appContext;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID);
    }

    private SharedPreferences prefs() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // stored as another type: MMKV does not keep types
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // stored as another type: MMKV does not keep types
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // stored as another type: MMKV does not keep types
        }
    }

    public double decodeDouble(String key, double defaultValue) {
        SharedPreferences p = prefs();
        try {
            return p.contains(key) ? Double.longBitsToDouble(p.getLong(key, 0)) : defaultValue;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // stored as another type: MMKV does not keep types
        }
    }
}
