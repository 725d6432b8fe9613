/*
 * Callback that delivers two strings on success, or a failure notice that takes no arguments.
 */
package com.lp.translate.listener;

public interface OnWrTokenCallBack {
    void onSuccess(String appKey,String accessTokenStr);
    void onFail();

}
