/*
 * Mutable record of a display name, two key strings and a boolean flag, all required by the only
 * constructor.
 */
package com.lp.translate.model;

public class EventSelectLan {
    private String name;
    private String originalKey;
    private String translationKey;
    /**
     * The flag is passed last to the constructor; its accessors are isFrom and setFrom, so
     * JavaBeans naming calls the property from.
     */
    private boolean isFrom;

    public EventSelectLan(String name, String originalKey, String translationKey, boolean isFrom) {
        this.name = name;
        this.originalKey = originalKey;
        this.translationKey = translationKey;
        this.isFrom = isFrom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFrom() {
        return isFrom;
    }

    public void setFrom(boolean from) {
        isFrom = from;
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
}
