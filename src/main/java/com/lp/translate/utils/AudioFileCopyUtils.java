package com.lp.translate.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked file into the app's own folder, so it can be read by path.
 */
public class AudioFileCopyUtils {

    /**
     * The copy, under its own display name, or null when it can't be read.
     */
    public static File copyToAppDir(Context context, Uri uri) {
        String name = "file_" + DateUtils.getNowTime();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) name = c.getString(0);
        } catch (Exception ignored) {
            if (uri.getLastPathSegment() != null) name = uri.getLastPathSegment();
        }
        name = new File(name).getName();
        File dir = new File(context.getFilesDir(), "media");
        dir.mkdirs();
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) return null;
            in.transferTo(out);
            return target;
        } catch (Exception e) {
            return null;
        }
    }
}
