package com.lp.translate.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.Image;
import android.widget.ImageView;

import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Turns camera frames, image views and Base64 text into pictures and back.
 */
public class ImageProcessingUtil {

    /**
     * A JPEG camera frame (the format ImageCapture delivers) as a bitmap.
     */
    public static Bitmap imageToBitmap(Image image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * What the view shows, at its size; null before it is laid out.
     */
    public static Bitmap imageViewToBitmap(ImageView imageView) {
        if (imageView.getWidth() <= 0 || imageView.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A PNG of the bitmap (WeChat's share thumbnail).
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Saves a Base64 picture into the gallery; true when it was saved.
     */
    public static boolean base64ToBitmap(Context context, String base64) {
        return FileUtils.saveBase64PngToGallery(context, base64, String.valueOf(DateUtils.getNowTime()));
    }
}
