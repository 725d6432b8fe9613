/*
 * Implements all three download callback interfaces with empty bodies, so a subclass overrides
 * only the callbacks it needs.
 */
package com.lp.translate.utils.download;

import android.net.Uri;

public class DownloadListenerAdapter implements DownloadListener, DownloadingListener, DownloadStatusListener {

    @Override
    @MainThread
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }

    /**
     * Arguments bind by position, so the second parameter holds what the interface calls userAgent
     * and the fourth holds its mimeType.
     */
    @Override
    @MainThread
    public void onStart(String url, String mimeType, String contentDisposition, String userAgent, long contentLength, Extra extra) {

    }

    @Override
    public void onProgress(String url, long downloaded, long length, long useTime) {

    }

    @Override
    public void onDownloadStatusChanged(Extra extra, int taskStatus) {

    }
}
