/*
 * Callbacks for the call translator: token ready, numeric error codes, and partial or final
 * recognized text with its translation.
 */
package com.lp.translate.utils.translate;

import java.math.BigInteger;

public interface OnPhoneMicrosoftResultListener {

    void onTokenSuccess();

    void onError(int errorCode);

    void onRecognizer(BigInteger offset, String message, String result, boolean isMine, boolean isLast);


}
