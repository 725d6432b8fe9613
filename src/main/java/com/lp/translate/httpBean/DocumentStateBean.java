/*
 * Holds a document's translation state from a reply, and every field is read-only here.
 */
package com.lp.translate.httpBean;

/**
 * Translation state of an uploaded document.
 */
public class DocumentStateBean {
    private String status;
    private String url;
    private String price;
    private String data;
    /**
     * status is a String but resultCode is an int, so the two are compared in different ways.
     */
    private int resultCode;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public String getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
