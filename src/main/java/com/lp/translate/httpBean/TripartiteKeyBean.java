package com.lp.translate.httpBean;

/**
 * A value the server keeps for the app (e.g. the share link).
 */
public class TripartiteKeyBean {
    private String value;

    public String getValue() {
        return value;
    }
}
