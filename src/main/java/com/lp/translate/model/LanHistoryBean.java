/*
 * Mutable record of two entries, from and to, each described by three strings: a name, an original
 * key and a translation key. The constructor takes the whole from group first, then the whole to
 * group.
 */
package com.lp.translate.model;

public class LanHistoryBean {
    private String fromName;
    private String fromOriginalKey;
    private String fromTranslationKey;
    /**
     * The to group mirrors the from group field for field.
     */
    private String toName;
    private String toOriginalKey;
    private String toTranslationKey;

    /**
     * All six parameters are String, so the compiler cannot catch swapped groups or fields; for
     * each side, keep the order name, original key, translation key.
     */
    public LanHistoryBean(String fromName, String fromOriginalKey, String fromTranslationKey, String toName, String toOriginalKey, String toTranslationKey) {
        this.fromName = fromName;
        this.fromOriginalKey = fromOriginalKey;
        this.fromTranslationKey = fromTranslationKey;
        this.toName = toName;
        this.toOriginalKey = toOriginalKey;
        this.toTranslationKey = toTranslationKey;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromOriginalKey() {
        return fromOriginalKey;
    }

    public void setFromOriginalKey(String fromOriginalKey) {
        this.fromOriginalKey = fromOriginalKey;
    }

    public String getFromTranslationKey() {
        return fromTranslationKey;
    }

    public void setFromTranslationKey(String fromTranslationKey) {
        this.fromTranslationKey = fromTranslationKey;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToOriginalKey() {
        return toOriginalKey;
    }

    public void setToOriginalKey(String toOriginalKey) {
        this.toOriginalKey = toOriginalKey;
    }

    public String getToTranslationKey() {
        return toTranslationKey;
    }

    public void setToTranslationKey(String toTranslationKey) {
        this.toTranslationKey = toTranslationKey;
    }
}
