/*
 * Holds a document entry made of a String id, a nullable Long nowTime and five further strings,
 * with plain accessors and no validation. price is kept as text, so no numeric parsing or rounding
 * happens here. The no-argument constructor leaves every field null.
 */
package com.lp.translate.greendaoBean;

public class DocumentHistory {
    /**
     * The identifier is a String kept apart from nowTime, unlike the holders whose only key-like
     * field is a Long time.
     */
    private String id;
    private Long nowTime;
    private String name;
    private String state;
    private String translateLan;
    private String price;
    private String translateUrl;

    /**
     * Fields are stored in the order given. The five consecutive String parameters after nowTime
     * mean a swapped pair compiles without complaint.
     */
    public DocumentHistory(String id, Long nowTime, String name, String state, String translateLan, String price, String translateUrl) {
        this.id = id;
        this.nowTime = nowTime;
        this.name = name;
        this.state = state;
        this.translateLan = translateLan;
        this.price = price;
        this.translateUrl = translateUrl;
    }

    public DocumentHistory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTranslateLan() {
        return translateLan;
    }

    public void setTranslateLan(String translateLan) {
        this.translateLan = translateLan;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTranslateUrl() {
        return translateUrl;
    }

    public void setTranslateUrl(String translateUrl) {
        this.translateUrl = translateUrl;
    }
}
