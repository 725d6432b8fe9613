package com.lp.translate.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Pictures the server sends as Base64 text.
 */
public class Base64BitmapUtil {

    /**
     * The picture, or null when the text is no picture.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        int comma = base64.indexOf("base64,");
        try {
            byte[] bytes = Base64.decode(comma >= 0 ? base64.substring(comma + 7) : base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
