/*
 * Plain holder pairing a nullable Long nowTime with a recordJson string kept as raw text. Nothing
 * here parses or checks that text, and the no-argument constructor leaves both fields null.
 */
package com.lp.translate.greendaoBean;

/**
 * AI
 */
public class AiRecord {
    private Long nowTime;
    private String recordJson;

    public AiRecord(Long nowTime, String recordJson) {
        this.nowTime = nowTime;
        this.recordJson = recordJson;
    }

    public AiRecord() {
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }
}
