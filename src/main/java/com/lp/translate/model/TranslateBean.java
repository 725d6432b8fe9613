package com.lp.translate.model;

/**
 * A line of an old translation file.
 */
public class TranslateBean {
    private String text;
    private String translatedText;

    public String getText() {
        return text;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
