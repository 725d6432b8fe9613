package com.lp.translate.httpBean;

/**
 * Speech service token: the key, its area and how many seconds it lasts.
 */
public class MicrosoftTokenBean {
    private String key;
    private String area;
    private long expires;

    public String getKey() {
        return key;
    }

    public String getArea() {
        return area;
    }

    public long getExpires() {
        return expires;
    }
}
