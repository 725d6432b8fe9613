package com.lp.translate.httpBean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every API reply: succeed tells whether the call worked, message says why not, result holds the data.
 */
public class BaseResponse<T> {
    @SerializedName("isSucceed")
    private boolean succeed;
    private String message;
    private T result;

    public boolean isSucceed() {
        return succeed;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
