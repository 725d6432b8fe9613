/*
 * A minimal content provider that backs each insert with an empty file in a cache subfolder and
 * serves that file through openFile by its position. Queries, types, updates and deletes return
 * null or 0. FILES is static, so its entries outlive any one provider instance until a caller
 * clears it.
 */
package com.lp.translate;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone's media store, as far as the app writes to it: each insert becomes a file that can
 * be opened for writing and read back by its name. Register with
 * Robolectric.setupContentProvider(DeviceMediaStore.class, "media").
 */
public class DeviceMediaStore extends ContentProvider {
    public static final Map<String, File> FILES = new LinkedHashMap<>();
    private File dir;

    @Override
    public boolean onCreate() {
        dir = new File(getContext().getCacheDir(), "media-store");
        dir.mkdirs();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString("_display_name");
        // The count prefix keeps the files on disk distinct. For example, the first insert of
        // a.pdf creates 0-a.pdf.
        File file = new File(dir, FILES.size() + "-" + name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        FILES.put(name, file);
        // The returned uri ends with the new count, which is a 1-based position, so the first
        // insert yields /1.
        return uri.buildUpon().appendPath(String.valueOf(FILES.size())).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Converts that position back into an index in insertion order, so /1 opens the first
        // file.
        int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
        File file = FILES.values().toArray(new File[0])[index];
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
