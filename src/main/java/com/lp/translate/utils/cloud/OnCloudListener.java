package com.lp.translate.utils.cloud;

/**
 * 上传状态监听接口
 */
public interface OnCloudListener {
    /**
     * 上传状态回调
     *
     * @param status 上传状态
     */
    void onUploadStatus(int status);
}
