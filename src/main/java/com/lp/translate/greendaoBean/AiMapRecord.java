/*
 * Plain holder pairing a nullable Long nowTime with a mapLink string. The no-argument constructor
 * leaves both null, and neither constructor nor setters check the values.
 */
package com.lp.translate.greendaoBean;

/**
 * 思维导图
 */
public class AiMapRecord {
    private Long nowTime;
    private String mapLink;

    public AiMapRecord(Long nowTime, String mapLink) {
        this.nowTime = nowTime;
        this.mapLink = mapLink;
    }

    public AiMapRecord() {
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getMapLink() {
        return mapLink;
    }

    public void setMapLink(String mapLink) {
        this.mapLink = mapLink;
    }
}
