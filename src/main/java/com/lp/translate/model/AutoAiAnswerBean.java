/*
 * Holds one AI answer as an id, a position and a text. Only the text can change after
 * construction, through setText, while the id and the position stay as given.
 */
package com.lp.translate.model;

/**
 * An AI answer in the interview.
 */
public class AutoAiAnswerBean {
    private String answerId;
    private int position;
    private String text;

    public AutoAiAnswerBean(String answerId, int position, String text) {
        this.answerId = answerId;
        this.position = position;
        this.text = text;
    }

    public String getAnswerId() {
        return answerId;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
