/*
 * Holds three result strings next to a nullable Long nowTime, with no validation in constructors
 * or setters. The no-argument constructor leaves every field null.
 */
package com.lp.translate.greendaoBean;

/**
 * AI
 */
public class AiResultRecord {
    private Long nowTime;
    private String aiSummary;
    private String aiMap;
    private String aiToDo;

    /**
     * The strings are stored in the order given. Three adjacent String parameters mean a swapped
     * pair still compiles and lands in the wrong fields.
     */
    public AiResultRecord(Long nowTime, String aiSummary, String aiMap, String aiToDo) {
        this.nowTime = nowTime;
        this.aiSummary = aiSummary;
        this.aiMap = aiMap;
        this.aiToDo = aiToDo;
    }

    public AiResultRecord() {
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getAiSummary() {
        return aiSummary;
    }

    public void setAiSummary(String aiSummary) {
        this.aiSummary = aiSummary;
    }

    public String getAiMap() {
        return aiMap;
    }

    public void setAiMap(String aiMap) {
        this.aiMap = aiMap;
    }

    public String getAiToDo() {
        return aiToDo;
    }

    public void setAiToDo(String aiToDo) {
        this.aiToDo = aiToDo;
    }
}
