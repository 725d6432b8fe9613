package com.lp.translate.model;

/**
 * A line of the two-person dialogue: what was said, its translation and whose side.
 */
public class BilingualData {
    private String originalText;
    private String translateText;
    private boolean mine;

    public BilingualData(String originalText, String translateText, boolean mine) {
        this.originalText = originalText;
        this.translateText = translateText;
        this.mine = mine;
    }

    public String getOriginalText() {
        return originalText;
    }

    public String getTranslateText() {
        return translateText;
    }

    public boolean isMine() {
        return mine;
    }
}
