/*
 * Holds a phone recording entry: a nullable Long nowTime plus seven strings for country, number,
 * duration, record text, file path and the two names. Constructors and setters store values
 * unchanged, with no parsing or checks. totalTime and recordJson stay as text. The no-argument
 * constructor leaves every field null.
 */
package com.lp.translate.greendaoBean;

/**
 * PhoneRecord:电话的录音
 */
public class PhoneRecord {
    /**
     * Boxed Long, so null is a possible value, and the no-argument constructor leaves it null.
     */
    private Long nowTime;
    private String country;
    private String phoneNum;
    /**
     * Stored as text rather than a number, so whatever duration format the caller supplies is kept
     * exactly.
     */
    private String totalTime;
    private String recordJson;
    private String filePath;
    private String fromName;
    private String toName;

    /**
     * Seven String parameters follow nowTime in this fixed order. Swapped adjacent arguments, such
     * as fromName and toName, compile and silently land in the wrong fields.
     */
    public PhoneRecord(Long nowTime, String country, String phoneNum, String totalTime, String recordJson, String filePath, String fromName, String toName) {
        this.nowTime = nowTime;
        this.country = country;
        this.phoneNum = phoneNum;
        this.totalTime = totalTime;
        this.recordJson = recordJson;
        this.filePath = filePath;
        this.fromName = fromName;
        this.toName = toName;
    }

    public PhoneRecord() {
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }
}
