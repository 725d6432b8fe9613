/*
 * Mutable entry with a name, two key strings and two boolean flags, isDownload and isSelect, all
 * set by the only constructor.
 */
package com.lp.translate.model;

public class LocalLanguageBean {
    private String name;
    private String originalKey;
    private String translationKey;
    /**
     * This class does not tie the two flags together; any combination of values can be stored.
     */
    private boolean isDownload;
    private boolean isSelect;

    public LocalLanguageBean(String name, String originalKey, String translationKey, boolean isDownload, boolean isSelect) {
        this.name = name;
        this.originalKey = originalKey;
        this.translationKey = translationKey;
        this.isDownload = isDownload;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Under JavaBeans naming, the boolean accessors expose properties named download and select.
     */
    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
