package com.lp.translate.utils;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.constants.SpConstants;

/**
 * Request bodies the screens send as JSON.
 */
public class CreateParameterUtils {

    /**
     * A billing step of a live translation: step 1 starts it, 2 bills the time so far, 3 ends it.
     * billNo is the session the server returned at step 1, firstNo the first one of a series.
     */
    public static String createDeductionJson(int functionType, int step, String billNo, String fromName, String toName, String firstNo) {
        JSONObject obj = new JSONObject();
        obj.put("type", functionType);
        obj.put("status", step);
        obj.put("no", billNo);
        obj.put("firstNo", firstNo);
        obj.put("originLanguage", fromName);
        obj.put("targetLanguage", toName);
        return obj.toString();
    }

    /**
     * A caption line for the shared caption room: type 1 is a finished sentence, 2 one still being
     * spoken.
     */
    public static String createWssJson(String original, String translation, long time, int type) {
        JSONObject obj = new JSONObject();
        obj.put("original", original);
        obj.put("translation", translation);
        obj.put("time", time);
        obj.put("type", type);
        return obj.toString();
    }

    /**
     * A question of the AI interview with its two languages.
     */
    public static String createAiMeetJson(String fromName, String toName, String problem) {
        JSONObject obj = new JSONObject();
        obj.put("source", fromName);
        obj.put("target", toName);
        obj.put("question", problem);
        obj.put("post", SpUtils.getValue(SpConstants.POST, "")); // the interview settings' post and answer length
        obj.put("shortAnswer", SpUtils.getValue(SpConstants.ANSWER_STYLE, true));
        return obj.toString();
    }

    public static String createCallLogJson(String phoneNumber, String pid) {
        JSONObject obj = new JSONObject();
        obj.put("phoneNumber", phoneNumber);
        obj.put("pid", pid);
        return obj.toString();
    }

    public static String createTranslateTextJson(String text, String to) {
        JSONObject obj = new JSONObject();
        obj.put("text", text);
        obj.put("to", to);
        return obj.toString();
    }
}
