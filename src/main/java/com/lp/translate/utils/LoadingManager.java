/*
 * Holds at most one LoadingDialog for the whole app and posts every show, update and dismiss to
 * the main looper. Because all posts go to one Handler in order, a setMsg called right after show
 * runs after the dialog has been created.
 */
package com.lp.translate.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lp.translate.dialog.LoadingDialog;

public class LoadingManager {
    private static LoadingManager instance;
    /**
     * This field is only read or written inside runnables on the main thread.
     */
    private LoadingDialog mLoadingDialog;

    // 确保在 UI 线程操作 Dialog
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    public void setMsg(String msg) {
        mainHandler.post(() -> {
            // Updates made while no dialog is showing are dropped, not queued.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.setHintMsg(msg);
            }
        });
    }

    public void show(Context context, String msg) {
        mainHandler.post(() -> {
            // 如果已经在显示，直接返回
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                // A second show keeps the existing dialog and its old message, ignoring the new
                // context and msg.
                return;
            }

            mLoadingDialog = new LoadingDialog(context);
            mLoadingDialog.setHintMsg(msg);
            mLoadingDialog.show();
        });
    }

    public void show(Context context) {
        mainHandler.post(() -> {
            // 如果已经在显示，直接返回
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                return;
            }
            mLoadingDialog = new LoadingDialog(context);
            mLoadingDialog.show();
        });
    }

    public void dismiss() {
        mainHandler.post(() -> {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                // The reference is cleared only when the dialog was showing.
                mLoadingDialog.dismiss();
                // 取消引用
                mLoadingDialog = null;
            }
        });
    }

    // 关闭并释放 Dialog
    public void destroy() {
        mainHandler.post(() -> {
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Unlike dismiss, this also cancels and clears a dialog that is not showing.
                mLoadingDialog.cancel(); // 彻底取消 Dialog
                mLoadingDialog = null;   // 断开引用，防止泄漏
            }
        });
    }
}
