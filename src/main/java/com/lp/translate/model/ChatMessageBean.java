/*
 * Mutable message record of original text, translated text and a string uid, with an optional
 * offset string and a boolean flag. With the three-argument constructor, offset is null and isOne
 * is false, by Java field defaults.
 */
package com.lp.translate.model;

public class ChatMessageBean {
    private String originalText;
    private String translatedText;
    private String uid;
    private String offset;
    private boolean isOne;

    public ChatMessageBean(String originalText, String translatedText, String uid) {
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.uid = uid;
    }

    /**
     * Full constructor; use it when the offset or the flag must be set at creation.
     */
    public ChatMessageBean(String originalText, String translatedText, String uid, String offset, boolean isOne) {
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.uid = uid;
        this.offset = offset;
        this.isOne = isOne;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Under JavaBeans naming, isOne and setOne expose the property as one, not isOne.
     */
    public boolean isOne() {
        return isOne;
    }

    public void setOne(boolean one) {
        isOne = one;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
