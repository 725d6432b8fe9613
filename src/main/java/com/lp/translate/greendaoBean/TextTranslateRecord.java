/*
 * Entity read and written by TextTranslateRecordDao. nowTime is its key in the "_id" column, and
 * the DAO fills it with the new row id after an insert that left it null. isCollect is stored as 1
 * or 0.
 */
package com.lp.translate.greendaoBean;

/**
 * 文本翻译记录
 */
public class TextTranslateRecord {
    private Long nowTime;
    private String originalText;
    private String translateText;
    private boolean isCollect;

    /**
     * The parameter order matches the column order TextTranslateRecordDao.readEntity passes, so
     * reordering parameters breaks every read.
     */
    public TextTranslateRecord(Long nowTime, String originalText, String translateText, boolean isCollect) {
        this.nowTime = nowTime;
        this.originalText = originalText;
        this.translateText = translateText;
        this.isCollect = isCollect;
    }

    public TextTranslateRecord() {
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

    /**
     * TextTranslateRecordDao calls this getter and setIsCollect by these exact names.
     */
    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean collect) {
        isCollect = collect;
    }
}
