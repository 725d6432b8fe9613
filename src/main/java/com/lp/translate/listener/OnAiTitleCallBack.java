/*
 * Single-method callback that receives one string on success and has no failure method.
 */
package com.lp.translate.listener;

public interface OnAiTitleCallBack {
    void onSuccess(String str);
}
