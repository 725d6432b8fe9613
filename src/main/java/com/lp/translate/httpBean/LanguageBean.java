/*
 * Describes one language entry as returned in the list from GetLanguageApi: a display name, two
 * key strings and a firstLetters string, set through the constructor or plain setters.
 */
package com.lp.translate.httpBean;

import com.google.gson.annotations.SerializedName;

public class LanguageBean {
    /**
     * Gson reads and writes this field under the JSON key "name" rather than "nameX"; the getter
     * and setter keep the Java name.
     */
    @SerializedName("name")
    private String nameX;
    private String originalKey;
    private String translationKey;
    private String firstLetters;

    /**
     * Assigns all four strings exactly as given, with no null or empty checks.
     */
    public LanguageBean(String nameX, String originalKey, String translationKey, String firstLetters) {
        this.nameX = nameX;
        this.originalKey = originalKey;
        this.translationKey = translationKey;
        this.firstLetters = firstLetters;
    }

    public String getNameX() {
        return nameX;
    }

    public void setNameX(String nameX) {
        this.nameX = nameX;
    }

    public String getOriginalKey() {
        return originalKey;
    }

    public void setOriginalKey(String originalKey) {
        this.originalKey = originalKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getFirstLetters() {
        return firstLetters;
    }

    public void setFirstLetters(String firstLetters) {
        this.firstLetters = firstLetters;
    }
}
