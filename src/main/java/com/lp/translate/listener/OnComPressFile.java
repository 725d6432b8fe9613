/*
 * Callback that receives a File on success, or a failure notice that carries no arguments.
 */
package com.lp.translate.listener;

import java.io.File;

public interface OnComPressFile {
    void onSuccess(File data);
    void onFail();
}
