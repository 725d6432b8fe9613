package com.lp.translate.model;

/**
 * Posted with the code of a WeChat login.
 */
public class EventLoginWechat {
    private String code;

    public EventLoginWechat(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
