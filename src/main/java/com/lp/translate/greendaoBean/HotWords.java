/*
 * Holds one hot word row for a user, with every field set through the constructor or setters;
 * nothing here checks or combines them.
 */
package com.lp.translate.greendaoBean;

/**
 * A hot word of a recognition language, of one user.
 */
public class HotWords {
    /**
     * The only boxed number, so it stays null after the no-argument constructor.
     */
    private Long nowTime;
    private String content;
    private String name;
    private String key;
    private String userId;

    /**
     * The last four parameters are all Strings and must come in content, name, key, userId order;
     * a swap still compiles.
     */
    public HotWords(Long nowTime, String content, String name, String key, String userId) {
        this.nowTime = nowTime;
        this.content = content;
        this.name = name;
        this.key = key;
        this.userId = userId;
    }

    public HotWords() {
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
