/*
 * Mutable record of two sides, other and mine, each with three strings: a name, a key and a lan
 * value. The constructor takes the other side first, then the mine side.
 */
package com.lp.translate.model;

public class PrologueBean {
    private String otherName;
    private String otherKey;
    private String otherLan;
    private String mineName;
    private String mineKey;
    private String mineLan;

    /**
     * All six parameters are String, so swapping the sides or the fields compiles silently; the
     * order is otherName, otherKey, otherLan, mineName, mineKey, mineLan.
     */
    public PrologueBean( String otherName, String otherKey, String otherLan, String mineName, String mineKey, String mineLan) {
        this.otherName = otherName;
        this.otherKey = otherKey;
        this.otherLan = otherLan;
        this.mineName = mineName;
        this.mineKey = mineKey;
        this.mineLan = mineLan;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getOtherKey() {
        return otherKey;
    }

    public void setOtherKey(String otherKey) {
        this.otherKey = otherKey;
    }

    public String getOtherLan() {
        return otherLan;
    }

    public void setOtherLan(String otherLan) {
        this.otherLan = otherLan;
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
