/*
 * Thin wrappers over one MMKV store opened in multi-process mode, with saveValue and getValue
 * overloads for each value type. The save methods take the value first and the key second. The get
 * methods take the key and a default, which is returned when the key is absent.
 */
package com.lp.translate.utils;

import com.tencent.mmkv.MMKV;

public class SpUtils {

    /**
     * Opened when the class loads, so MMKV must already be initialized before any method here is
     * first used.
     */
    private final static MMKV kv = MMKV.mmkvWithID("TRANSLATE_SP", MMKV.MULTI_PROCESS_MODE);

    public static void saveValue(boolean value, String key) {
        kv.encode(key, value);
    }

    public static boolean getValue(String key, boolean state) {
        return kv.decodeBool(key, state);
    }

    public static void saveValue(String value, String key) {
        kv.encode(key, value);
    }

    public static String getValue(String key, String state) {
        return kv.decodeString(key, state);
    }

    public static void saveValue(int value, String key) {
        kv.encode(key, value);
    }

    /**
     * The Double is unboxed before it is stored, so null must not be passed; the Double getter
     * below has the same rule for its default.
     */
    public static void saveValue(Double value, String key) {
        kv.encode(key, value);
    }

    public static Double getValue(String key, Double state) {
        return kv.decodeDouble(key, state);
    }

    public static int getValue(String key, int state) {
        return kv.decodeInt(key, state);
    }

    public static void saveValue(long value, String key) {
        kv.encode(key, value);
    }

    public static long getValue(String key, long state) {
        return kv.decodeLong(key, state);
    }
}
