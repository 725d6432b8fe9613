/*
 * Read-only settings of the pop-up.
 */
package com.lp.translate.httpBean;

/**
 * The activity pop-up.
 */
public class HdBean {
    /**
     * Boxed Booleans, so they can be null, and unboxing a null into boolean throws
     * NullPointerException.
     */
    private Boolean isForce;
    private Boolean isClose;
    private String imgUrl;
    private int goodId;

    public Boolean getIsForce() {
        return isForce;
    }

    public Boolean getIsClose() {
        return isClose;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getGoodId() {
        return goodId;
    }
}
