package com.lp.translate.httpBean;

/**
 * A token of the real-time call service.
 */
public class YdTokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
