package com.lp.translate.utils.download;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Progress of a download.
 */
public interface DownloadingListener {

    /**
     * Marks a callback that runs on the main thread.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD})
    @interface MainThread {
    }

    @MainThread
    void onProgress(String url, long downloaded, long length, long usedTime);
}
