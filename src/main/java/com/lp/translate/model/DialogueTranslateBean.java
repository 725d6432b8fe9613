/*
 * Mutable record of a BigInteger id and three strings, all given at construction and each
 * replaceable through its setter.
 */
package com.lp.translate.model;

import java.math.BigInteger;

public class DialogueTranslateBean {
    /**
     * BigInteger allows ids beyond the long range; because these are objects, compare them with
     * equals rather than ==.
     */
    private BigInteger id;
    private String text;
    private String textName;
    private String textKey;

    public DialogueTranslateBean(BigInteger id, String text, String textName, String textKey) {
        this.id = id;
        this.text = text;
        this.textName = textName;
        this.textKey = textKey;
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public String getTextKey() {
        return textKey;
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
    }
}
