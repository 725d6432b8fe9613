/*
 * Mutable record holding a BigInteger id, original and translated text, an isLast flag, a long
 * time and a target language string. All six are given to the only constructor, and each can be
 * replaced through its setter.
 */
package com.lp.translate.model;

import java.math.BigInteger;

public class RecognizerData {
    private BigInteger id;
    private String originalText;
    private String translateText;
    /**
     * Plain boolean; this class only stores and returns it and never decides when it becomes true.
     */
    private boolean isLast;
    /**
     * Stored as a long, so values beyond the int range fit without overflow; this class fixes no
     * unit.
     */
    private long time;
    private String targetLanguage;

    public RecognizerData(BigInteger id, String originalText, String translateText, boolean isLast, long time,String targetLanguage) {
        this.id = id;
        this.originalText = originalText;
        this.translateText = translateText;
        this.isLast = isLast;
        this.time = time;
        this.targetLanguage = targetLanguage;
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }
}
