/*
 * Holds a phrase entry made of a nullable Long createTime and three strings, with plain accessors.
 * Nothing is validated, and the no-argument constructor leaves all four fields null.
 */
package com.lp.translate.greendaoBean;

/**
 * 快捷短语
 */
public class QuickPhrases {
    private Long createTime;
    private String mineName;
    private String mineKey;
    private String mineLan;

    /**
     * Arguments are stored in order. The three adjacent Strings can be swapped without a compile
     * error.
     */
    public QuickPhrases(Long createTime, String mineName, String mineKey, String mineLan) {
        this.createTime = createTime;
        this.mineName = mineName;
        this.mineKey = mineKey;
        this.mineLan = mineLan;
    }

    public QuickPhrases() {
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getMineName() {
        return mineName;
    }

    public void setMineName(String mineName) {
        this.mineName = mineName;
    }

    public String getMineKey() {
        return mineKey;
    }

    public void setMineKey(String mineKey) {
        this.mineKey = mineKey;
    }

    public String getMineLan() {
        return mineLan;
    }

    public void setMineLan(String mineLan) {
        this.mineLan = mineLan;
    }
}
