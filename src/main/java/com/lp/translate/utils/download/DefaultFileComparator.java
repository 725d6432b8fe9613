/*
 * Checks a downloaded file by comparing its MD5 string with the expected one, ignoring case. The
 * nested factory returns a new comparator on each call.
 */
package com.lp.translate.utils.download;

import java.io.File;

public class DefaultFileComparator implements FileComparator {

    static class DefaultFileComparatorFactory implements FileComparatorFactory {

        @Override public FileComparator newFileComparator() {
            return new DefaultFileComparator();
        }
    }

    @Override
    public int compare(String task, File file, String md5, String targetMd5) {
        // A null md5 becomes empty and surrounding spaces are trimmed, so " ABC " matches "abc"; a
        // null targetMd5 always gives 3.
        if (md5 == null) md5 = "";
        md5 = md5.trim();
        // 1 when the checksums match, 3 otherwise
        return md5.equalsIgnoreCase(targetMd5) ?
                1
                : 3;
    }
}
