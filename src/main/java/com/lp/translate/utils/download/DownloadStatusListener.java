package com.lp.translate.utils.download;

/**
 * Status changes of a download task (DownloadImpl.STATUS_*).
 */
public interface DownloadStatusListener {
    void onDownloadStatusChanged(Extra extra, int status);
}
