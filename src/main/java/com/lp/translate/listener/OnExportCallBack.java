/*
 * Callback with a success signal that carries no data and a failure that carries a string code.
 */
package com.lp.translate.listener;

public interface OnExportCallBack {
    void onSuccess();
    void onFail(String code);
}
