/*
 * Callbacks for one download: onStart receives the response details and onResult receives the
 * outcome.
 */
package com.lp.translate.utils.download;

import android.net.Uri;

public interface DownloadListener {

    boolean onResult(Throwable throwable, Uri uri, String path, Extra extra);

    void onStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, Extra extra);
}
