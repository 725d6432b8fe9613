/*
 * Reads saved language choices and voice options, parsing JSON with JsonUtils. getLanguage and
 * getPhoneLanguage turn a stored preference string into a history object, and return null when
 * nothing is stored. The key getters fall back to Constant.Audio defaults when that object is
 * null. getVoiceKey and getVoiceBean read and parse the assets JSON again on every call, then look
 * for the entry whose value equals the given key.
 */
package com.lp.translate.utils.tc;

import android.content.Context;
import android.text.TextUtils;

import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.PhoneLanHistoryBean;
import com.lp.translate.model.VoiceKey;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LanguageUtils {

    /**
     * Returns null when the key has no stored value or only an empty string, so callers must check
     * the result.
     */
    public static LanHistoryBean getLanguage(String spKey) {
        String language = SpUtils.getValue(spKey, "");
        if(!TextUtils.isEmpty(language)){
            return JsonUtils.jsonToObject(language, LanHistoryBean.class);
        }else {
            return null;
        }
    }

    public static String getFromOriginalKey(String spKey) {
        LanHistoryBean bean = getLanguage(spKey);
        // A missing entry gives the default source key, never null.
        return bean != null ? bean.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
    }

    public static String getToTranslationKey(String spKey) {
        LanHistoryBean bean = getLanguage(spKey);
        return bean != null ? bean.getToTranslationKey() : Constant.Audio.DefaultToKeyT;
    }

    /**
     * Returns the value of the first data bean in the first matching entry whose list is
     * non-empty, or an empty string when none qualifies. Matching entries with a null or empty
     * list are skipped, so a later duplicate that has data can still win.
     */
    public static String getVoiceKey(String key) {
        Context context = MyApplication.getInstance();
        String jsonStr = JsonUtils.readJsonFromAssets(context);
        ArrayList<VoiceKey> voiceKeys = JsonUtils.jsonToArrayList(jsonStr, VoiceKey.class);

        return voiceKeys.stream()
                .filter(vk -> key.equals(vk.getValue()))
                .map(VoiceKey::getDataBeans)
                .filter(list -> list != null && !list.isEmpty())
                .map(list -> list.get(0).getValue())
                .findFirst()
                .orElse("");
    }

    public static List<VoiceKey.DataBeansDTO> getVoiceBean(String key) {
        Context context = MyApplication.getInstance();
        String jsonStr = JsonUtils.readJsonFromAssets(context);
        ArrayList<VoiceKey> voiceKeys = JsonUtils.jsonToArrayList(jsonStr, VoiceKey.class);
        // Unlike getVoiceKey, this returns the first matching entry's list as it is, which may
        // itself be null or empty.
        for (VoiceKey bean : voiceKeys) {
            if (bean.getValue().equals(key)) {
                return bean.getDataBeans();
            }
        }
        // When no entry matches, the result is an immutable empty list rather than null.
        return Collections.emptyList();
    }

    /**
     * Follows the same stored-JSON rule as getLanguage, but for the phone history type; returns
     * null when unset.
     */
    public static PhoneLanHistoryBean getPhoneLanguage(String spKey) {
        String language = SpUtils.getValue(spKey, "");
        if(!TextUtils.isEmpty(language)){
            return JsonUtils.jsonToObject(language, PhoneLanHistoryBean.class);
        }else {
            return null;
        }
    }
}
