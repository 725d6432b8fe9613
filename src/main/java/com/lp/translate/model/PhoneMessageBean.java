/*
 * Mutable message record of a BigInteger id, original and translated text, and an isMine flag, all
 * set by the only constructor.
 */
package com.lp.translate.model;

import java.math.BigInteger;

public class PhoneMessageBean {
    private BigInteger id;
    private String originalText;
    private String translatedText;
    private boolean isMine;

    public PhoneMessageBean(BigInteger id, String originalText, String translatedText, boolean isMine) {
        this.id = id;
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.isMine = isMine;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    /**
     * The id is the first constructor argument even though its accessors come last; as a
     * BigInteger, compare it with equals rather than ==.
     */
    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }
}
