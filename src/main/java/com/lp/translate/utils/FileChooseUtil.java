package com.lp.translate.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The file path behind a picked document: a file: address as it is, any other a copy in the app's
 * folder.
 */
public class FileChooseUtil {

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = AudioFileCopyUtils.copyToAppDir(context, uri);
        return copy == null ? null : copy.getAbsolutePath();
    }
}
