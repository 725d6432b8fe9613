/*
 * Callbacks through which the call-charging code reports elapsed seconds, start, stop and numeric
 * error codes.
 */
package com.lp.translate.utils.translate;

public interface OnPhoneDeductionResultListener {

    void onTime(int times);

    void onStart();

    void onStop();

    void onPause();

    void onError(int errorCode, String errorMessage);

}
