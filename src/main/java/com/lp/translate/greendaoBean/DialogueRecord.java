/*
 * Holds one exchange as original and translated text, a side flag, a file path string and a
 * nullable Long nowTime. Constructors and setters store values without checks. The no-argument
 * constructor leaves the references null and isLeft false.
 */
package com.lp.translate.greendaoBean;

/**
 * 对话记录
 */
public class DialogueRecord {
    private Long nowTime;
    private String originalText;
    private String translateText;
    /**
     * A primitive boolean, so it has only two states and defaults to false.
     */
    private boolean isLeft;
    private String filePath;

    /**
     * The two text parameters are adjacent Strings in the order original, then translated, so
     * swapping them still compiles.
     */
    public DialogueRecord(Long nowTime, String originalText, String translateText, boolean isLeft, String filePath) {
        this.nowTime = nowTime;
        this.originalText = originalText;
        this.translateText = translateText;
        this.isLeft = isLeft;
        this.filePath = filePath;
    }

    public DialogueRecord() {
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public boolean getIsLeft() {
        return isLeft;
    }

    public void setIsLeft(boolean left) {
        isLeft = left;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
