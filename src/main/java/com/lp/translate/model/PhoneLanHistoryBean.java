/*
 * Mutable record of fourteen values. A mine side and an other side each hold a name and two key
 * strings. Then come two area strings, a pid, three double prices, and a speak key and name. The
 * single constructor takes all fourteen by position, and each value has its own getter and setter
 * with no validation.
 */
package com.lp.translate.model;

public class PhoneLanHistoryBean {
    private String mineName;
    private String mineSlKey;
    private String mineTlKey;
    private String otherName;
    private String otherSlKey;
    private String otherTlKey;
    /**
     * areaNumber is a String, so its characters are kept exactly as given rather than parsed as a
     * number.
     */
    private String areaNumber;
    private String areaS;
    private String pid;
    /**
     * The prices are binary doubles, so for example 0.1 + 0.2 gives 0.30000000000000004; round
     * before you display or compare them.
     */
    private double price;
    private double noTranslatePrice;
    private double oneWayPrice;
    private String speakKey;
    private String speakName;

    /**
     * The constructor takes eleven String parameters and three doubles in a fixed order. The three
     * doubles sit together between pid and speakKey, so passing them out of order, for example
     * swapping price and oneWayPrice, still compiles and quietly stores the wrong amounts.
     */
    public PhoneLanHistoryBean(String mineName, String mineSlKey, String mineTlKey, String otherName,
                               String otherSlKey, String otherTlKey, String areaNumber, String areaS,
                               String pid, double price,double noTranslatePrice,double oneWayPrice, String speakKey,String speakName) {
        this.mineName = mineName;
        this.mineSlKey = mineSlKey;
        this.mineTlKey = mineTlKey;
        this.otherName = otherName;
        this.otherSlKey = otherSlKey;
        this.otherTlKey = otherTlKey;
        this.areaNumber = areaNumber;
        this.areaS = areaS;
        this.pid = pid;
        this.price = price;
        this.noTranslatePrice = noTranslatePrice;
        this.oneWayPrice = oneWayPrice;
        this.speakKey = speakKey;
        this.speakName = speakName;
    }

    public String getMineName() {
        return mineName;
    }

    public void setMineName(String mineName) {
        this.mineName = mineName;
    }

    public String getMineSlKey() {
        return mineSlKey;
    }

    public void setMineSlKey(String mineSlKey) {
        this.mineSlKey = mineSlKey;
    }

    public String getMineTlKey() {
        return mineTlKey;
    }

    public void setMineTlKey(String mineTlKey) {
        this.mineTlKey = mineTlKey;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getOtherSlKey() {
        return otherSlKey;
    }

    public void setOtherSlKey(String otherSlKey) {
        this.otherSlKey = otherSlKey;
    }

    public String getOtherTlKey() {
        return otherTlKey;
    }

    public void setOtherTlKey(String otherTlKey) {
        this.otherTlKey = otherTlKey;
    }

    public String getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(String areaNumber) {
        this.areaNumber = areaNumber;
    }

    public String getAreaS() {
        return areaS;
    }

    public void setAreaS(String areaS) {
        this.areaS = areaS;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSpeakKey() {
        return speakKey;
    }

    public void setSpeakKey(String speakKey) {
        this.speakKey = speakKey;
    }

    public String getSpeakName() {
        return speakName;
    }

    public void setSpeakName(String speakName) {
        this.speakName = speakName;
    }

    /**
     * The price accessors come after the speak accessors here, unlike the field order; nothing
     * depends on the order of members.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getNoTranslatePrice() {
        return noTranslatePrice;
    }

    public void setNoTranslatePrice(double noTranslatePrice) {
        this.noTranslatePrice = noTranslatePrice;
    }

    public double getOneWayPrice() {
        return oneWayPrice;
    }

    public void setOneWayPrice(double oneWayPrice) {
        this.oneWayPrice = oneWayPrice;
    }
}
