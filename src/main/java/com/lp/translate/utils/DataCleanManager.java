/*
 * Measures and empties the internal and external cache folders, walking each tree recursively. The
 * total size comes back as a formatted string.
 */
package com.lp.translate.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // A null external cache folder counts as zero, because folderSize returns 0 for null.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) size += folderSize(f);
        return size;
    }

    /**
     * Deletes children depth-first, so each folder is empty before its own delete. The top folder
     * itself is kept.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteContents(f);
            f.delete();
        }
    }

    /**
     * e.g. 0.0Byte, 12.0KB, 3.25MB.
     */
    public static String formatSize(long size) {
        double kb = size / 1024.0;
        // Below 1024 bytes the raw byte count is shown. For example, 3407872 bytes is 3328 KB,
        // which shows as 3.25MB.
        if (kb < 1) return size + ".0Byte";
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
