/*
 * Helpers that turn JSON text into Java objects and back with Gson, read single keys from a
 * top-level JSON object with org.json, and load a bundled asset as UTF-8 text. Every call builds
 * its own Gson or JSONObject, so no state is shared between calls and any of them can run on any
 * thread. The key readers catch JSONException and return a fixed fallback (an error string, false,
 * -1, 0 or ""), so a caller cannot tell a missing key or bad JSON from a real value equal to that
 * fallback.
 */
package com.lp.translate.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils<T> {
    /**
     * 针对转换报错的情况，针对json整体进行分离,逐个成员Json字符串
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> cls) {
        // The whole array is first parsed into generic JsonObject elements, and each one is then
        // mapped to cls on its own; the anonymous TypeToken subclass keeps the
        // ArrayList<JsonObject> type at run time.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        // Gson gives null for null or empty input, and the method then returns an empty list
        // rather than null.
        if (jsonObjects != null) {
            for (JsonObject jsonObject : jsonObjects) {
                // A member that cannot be mapped to cls throws JsonSyntaxException, which is not
                // caught here, so the whole call fails.
                arrayList.add(new Gson().fromJson(jsonObject, cls));
            }
        }
        return arrayList;
    }

    /**
     * The element class is passed in because T is erased at run time; without it the elements
     * would be generic maps.
     */
    public static <T> ArrayList<T> string2List(String json, Class<T> cls) {
        // This call has no null guard, so it returns null for null or empty input, where
        // jsonToArrayList returns an empty list.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    /**
     * 把 对象List<T>可以转换为json字符串
     */
    public static String setJson(Object object) {
        // The result stays null if toJson throws JsonSyntaxException; any other runtime exception
        // reaches the caller.
        String json = null;
        try {
            json = new Gson().toJson(object);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Logger.e("error", e.toString());
        }
        return json;
    }

    /**
     * 把 json字符串 转为Bean对象
     */
    public static <T> T jsonToObject(String json, Class<T> objectClass) {
        T object = null;
        try {
            // Returns null both for bad syntax and for null input, so callers must null-check.
            object = new Gson().fromJson(json, objectClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    //Java的类型擦除
    //强制类型转换
    public static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        // Returns null when obj is not a List. Each element is checked with clazz.cast: for
        // example, ["a", 1] with String.class throws ClassCastException on 1, while null elements
        // pass through unchanged.
        if (obj instanceof List<?>) {
            for (Object o : (List<?>) obj) {
                result.add(clazz.cast(o));
            }
            return result;
        }
        return null;
    }

    /**
     * 解析json，根据key获取 String类型的值
     *
     * @param json（json字符串数据）
     * @param key(需要查询的key值名字
     */
    public static String getJsonKey(String json, String key) {
        try {
            return new JSONObject(json).getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            // This fallback text is returned as if it were the key's value, so callers must
            // compare against it to detect failure.
            return "数据解析异常";
        }
    }

    public static boolean getJsonKeyBoole(String json, String key) {
        try {
            return new JSONObject(json).getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }


    public static int getJsonKeyInt(String json, String key) {
        try {
            return new JSONObject(json).getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
            // A stored value of -1 looks the same as a failed lookup.
            return -1;
        }
    }


    public static long getJsonKeyLong(String json, String key) {
        try {
            return new JSONObject(json).getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 解析json，解析code
     *
     * @param json（json字符串数据）
     */
    public static int getCodeI(String json) {
        try {
            return new JSONObject(json).getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
            // 0 is the fallback when "code" is missing or not numeric.
            return 0;
        }
    }

    /**
     * 解析json，解析code
     *
     * @param json（json字符串数据）
     */
    public static String getCodeS(String json) {
        try {
            return new JSONObject(json).getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解析json，解析isSucceed
     *
     * @param json（json字符串数据）
     */
    public static boolean getIsSuccess(String json) {
        try {
            return new JSONObject(json).getBoolean("isSucceed");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String readJsonFromAssets(Context context) {
        try {
            // The asset name is fixed. The buffer is sized from available() and filled with one
            // read, and any IOException yields an empty string.
            InputStream inputStream = context.getAssets().open("Voice.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
            return json;
        } catch (IOException e) {
            return "";
        }
    }


}
