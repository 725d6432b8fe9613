/*
 * Single-method callback that signals success with no data and has no failure case.
 */
package com.lp.translate.listener;

public interface OnFinishCallBack {
    void onSuccess();
}
