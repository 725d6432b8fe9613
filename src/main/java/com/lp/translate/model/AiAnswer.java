package com.lp.translate.model;

/**
 * One streamed AI answer piece: code 0 carries data.
 */
public class AiAnswer {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
