package com.lp.translate.httpBean;

/**
 * Result of a login: the user id and the session token.
 */
public class LoginBean {
    private long id;
    private String token;

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
