/*
 * Callback pair for the outcome of an upload: one method for success and one for failure.
 */
package com.lp.translate.utils.cloud;

/**
 * 上传监听接口
 * 用于监听上传结果
 */
public interface OnUploadListener {
    void onUploadSuccess();
    void onUploadFailed();
}
