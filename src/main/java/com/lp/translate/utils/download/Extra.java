package com.lp.translate.utils.download;

import java.io.File;

/**
 * What a download task was asked to do.
 */
public class Extra {
    String url;
    File file;
    int retry;
    long blockMaxTime;
    boolean forceDownload;

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
