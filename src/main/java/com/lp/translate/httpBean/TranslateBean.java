/*
 * Pairs a source text with its translated_text as parsed from TranslateText's unwrapped reply;
 * under Gson's default naming, each JSON key is the field name, snake case included.
 */
package com.lp.translate.httpBean;

public class TranslateBean {

    private String text;
    private String translated_text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslated_text() {
        return translated_text;
    }

    public void setTranslated_text(String translated_text) {
        this.translated_text = translated_text;
    }
}
