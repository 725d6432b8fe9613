/*
 * Callback contract that delivers either a result of type T through onSuccess or an integer code
 * with a message through onCodeError.
 */
package com.lp.translate.listener;

public interface HttpCallBack<T> {
    void onSuccess(T data);
    void onCodeError(int code,String message);
}
