/*
 * Builds the paths and files the app writes: records and call audio go to per-kind folders under
 * the app's own storage, and pictures go to the cache folder or, through MediaStore, to the shared
 * gallery. File names carry the current time in milliseconds, so two names made in the same
 * millisecond are the same. Base64 inputs pass through stripPrefix before decoding, and both
 * gallery writers end in saveToGallery.
 */
package com.lp.translate.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.lp.translate.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Where the app keeps its files (records, call audio, photos) and the file helpers of the screens.
 */
public class FileUtils {

    /**
     * The external app folder is null when shared storage isn't available, so the internal files
     * folder is used instead; the mkdirs result isn't checked, and it is also false when the
     * folder already exists.
     */
    private static File dir(String name) {
        File base = MyApplication.getInstance().getExternalFilesDir(null);
        if (base == null) base = MyApplication.getInstance().getFilesDir();
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }

    /**
     * A new WAV file for a live translation record, named by the time.
     */
    public static String getWavFilePath() {
        // Only the path is made; the file itself is created by whatever writes the recording.
        return new File(dir("record"), DateUtils.getNowTime() + ".wav").getAbsolutePath();
    }

    /**
     * A new WAV file for a phone call recording.
     */
    public static String getPhoneFilePath() {
        return new File(dir("phone"), DateUtils.getNowTime() + ".wav").getAbsolutePath();
    }

    /**
     * A new, empty picture file for the camera, or null when it can't be created.
     */
    public static File getPhotoFile() {
        File file = new File(dir(Environment.DIRECTORY_PICTURES), "IMG_" + DateUtils.getNowTime() + ".jpg");
        try {
            // createNewFile returns false when the file is already there, so the exists check
            // still hands back a file in that case.
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * The file's size in whole megabytes.
     */
    public static long isFileGreaterMB(File file) {
        // Integer division truncates: a 1.5 MiB file (1,572,864 bytes) gives 1, and anything under
        // 1 MiB gives 0, as null does.
        return file == null ? 0 : file.length() / (1024 * 1024);
    }

    public static String readFileTex(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error and an empty file both give "", so callers can't tell them apart.
            return "";
        }
    }

    public static boolean writeTxtToFile(String text, File file) {
        // FileOutputStream truncates an existing file, so the text replaces what was there.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static File saveBitmap2File(Bitmap bitmap) {
        return saveBitmap2File(MyApplication.getInstance(), bitmap);
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder.
     */
    public static File saveBitmap2File(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "IMG_" + DateUtils.getNowTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A Base64 picture written into the cache folder; its path, or "" when it can't be decoded.
     */
    public static String base64ToPath(Context context, String base64) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed text, which is caught
            // below along with write errors.
            byte[] bytes = Base64.decode(stripPrefix(base64), Base64.DEFAULT);
            File file = new File(context.getCacheDir(), "IMG_" + DateUtils.getNowTime() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file.getAbsolutePath();
        } catch (IllegalArgumentException | IOException e) {
            return "";
        }
    }

    private static String stripPrefix(String base64) {
        // Removes a data-URL head such as data:image/png;base64, by cutting after "base64," (7
        // characters); text without that marker is returned unchanged.
        int comma = base64 == null ? -1 : base64.indexOf("base64,");
        return comma >= 0 ? base64.substring(comma + 7) : base64;
    }

    /**
     * Saves a Base64 PNG into the gallery.
     */
    public static boolean saveBase64PngToGallery(Context context, String base64, String name) {
        try {
            byte[] bytes = Base64.decode(stripPrefix(base64), Base64.DEFAULT);
            // decodeByteArray gives null when the bytes aren't an image, and that becomes false.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap != null && saveToGallery(context, bitmap, name);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Saves what the view shows into the gallery, named prefix + time.
     */
    public static boolean saveViewToFile(View view, Context context, String prefix) {
        // A view that hasn't been laid out yet has zero size and can't back a bitmap, so it is
        // refused.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return saveToGallery(context, bitmap, prefix + DateUtils.getNowTime());
    }

    private static boolean saveToGallery(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH is a MediaStore column from API 29 on; it places the picture in the shared
        // Pictures folder.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality of 100 is ignored; a null stream from the resolver
            // counts as a failure.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
