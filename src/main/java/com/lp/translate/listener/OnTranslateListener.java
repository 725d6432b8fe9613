/*
 * Listener with start and finish hooks, two text callbacks that share the same id, source text,
 * translation and time parameters, and one extra notice that takes no arguments.
 */
package com.lp.translate.listener;

import java.math.BigInteger;

public interface OnTranslateListener {
    void onStart();
    void onFinish();
    void onRecognizing(BigInteger id, String str, String translate, long time);
    void onRecognized(BigInteger id, String str, String translate, long time);
    void onBalance();//余额不足
}
