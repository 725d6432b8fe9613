package com.lp.translate.model;

/**
 * A text waiting to be spoken, on the top or bottom speaker.
 */
public class TtsPlayTask {
    private String text;
    private boolean top;

    public TtsPlayTask(String text, boolean top) {
        this.text = text;
        this.top = top;
    }

    public String getText() {
        return text;
    }

    public boolean isTop() {
        return top;
    }
}
