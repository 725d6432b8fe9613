/*
 * Pairs an original and a translated line with two flags, executed and select. The texts are fixed
 * at construction, while both flags can be flipped later through their setters.
 */
package com.lp.translate.model;

/**
 * A transcript line of an old history file.
 */
public class LrcHistoryBean {
    private String originalText;
    private String translatedText;
    private boolean executed;
    /**
     * The constructor does not set this flag, so it starts false until setSelect is called.
     */
    private boolean select;

    public LrcHistoryBean(String originalText, String translatedText, boolean executed) {
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.executed = executed;
    }

    public String getOriginalText() {
        return originalText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
