/*
 * Holds one language choice. Only select has a setter, so it is the one field code may change
 * after filling.
 */
package com.lp.translate.httpBean;

/**
 * A language of on-device translation.
 */
public class LocalLanBean {
    private String title;
    private String originalKey;
    private String translationKey;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getOriginalKey() {
        return originalKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setting select on one item does not clear it on others, so any single-choice rule must be
     * kept by the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
