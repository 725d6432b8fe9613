package com.lp.translate.utils.download;

import java.io.File;

/**
 * Tells whether a file already on disk is the one to download.
 */
public interface FileComparator {
    int compare(String url, File file, String md5, String targetMd5);
}
