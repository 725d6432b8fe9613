package com.lp.translate.httpBean;

/**
 * Envelope of the AI service replies: code 0 is success, msg tells the error, data holds the result.
 */
public class BaseAiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
