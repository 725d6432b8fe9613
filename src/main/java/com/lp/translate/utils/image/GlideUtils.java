/*
 * Static helpers that hand an image to Glide, bound to the given Context, and show it in an
 * ImageView. The source can be a path-or-address string, a resource id, a file path, base64 text
 * or a Bitmap. Most methods apply CenterCrop, and several then round the corners with
 * GlideRoundTransform. The string-based methods check whether the string names an existing file
 * and load that File, and otherwise pass the string itself to Glide. No state is shared between
 * calls, and exceptions thrown while a request is being built are caught and printed, never
 * rethrown.
 */
package com.lp.translate.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lp.translate.R;
import com.lp.translate.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class GlideUtils {

    //加载网络图片 本地图片
    public static void into(Context mContext, String url, ImageView imageView, int defaultImg){
        try {
            // A null url becomes the empty string so that new File does not throw; new
            // File("").exists() is false, so the request takes the else branch.
            if (url == null) url = "";
            File file = new File(url);
            // The existence check picks the model: a path such as /sdcard/a.jpg that exists loads
            // as a File, while a web address is not a file and is handed to Glide as a string.
            if (file.exists()) {
                Glide.with(mContext)
                        .load(file)
                        .transform(new CenterCrop())
                        .error(defaultImg)
                        .into(imageView);
            } else {
                Glide.with(mContext)
                        .load(url)
                        .transform(new CenterCrop())
                        .error(defaultImg)
                        .into(imageView);
            }
        }catch (Exception e){
            // Only printed here; unlike the resource and base64 helpers, nothing goes to Logger.
            e.printStackTrace();
        }
    }

    /**
     * CenterCrop runs before GlideRoundTransform, so the corners are cut on the already cropped
     * image; in the reverse order the crop could cut the rounded corners away.
     */
    public static void intoRadius(Context mContext, String url, ImageView imageView, int radius){
        try {
            if (url == null) url = "";
            File file = new File(url);
            if (file.exists()) {
                Glide.with(mContext)
                        .load(file)
                        .transform(new CenterCrop(), new GlideRoundTransform(radius))
                        .dontAnimate()
                        .placeholder(R.mipmap.default_load_ig)
                        .error(R.mipmap.default_load_ig)
                        .into(imageView);
            } else {
                Glide.with(mContext)
                        .load(url)
                        .transform(new CenterCrop(), new GlideRoundTransform(radius))
                        .dontAnimate()
                        .placeholder(R.mipmap.default_load_ig)
                        .error(R.mipmap.default_load_ig)
                        .into(imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * override asks Glide to decode at width by height pixels instead of the ImageView's measured
     * size, for example a thumbnail of 200 by 200.
     */
    public static void intoRadius(Context mContext, String url, ImageView imageView, int radius, int width, int height){
        try {
            if (url == null) url = "";
            File file = new File(url);
            if (file.exists()) {
                Glide.with(mContext)
                        .load(file)
                        .transform(new CenterCrop(), new GlideRoundTransform(radius))
                        .dontAnimate()
                        .placeholder(R.mipmap.default_load_ig)
                        .error(R.mipmap.default_load_ig)
                        .override(width,height)
                        .into(imageView);
            } else {
                Glide.with(mContext)
                        .load(url)
                        .transform(new CenterCrop(), new GlideRoundTransform(radius))
                        .dontAnimate()
                        .placeholder(R.mipmap.default_load_ig)
                        .error(R.mipmap.default_load_ig)
                        .override(width,height)
                        .into(imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //加载本地图片
    public static void intoRadius(Context mContext, int resourceId, ImageView imageView, int radius){
        try {
            Glide.with(mContext)
                    .load(resourceId)
                    .transform(new CenterCrop(), new GlideRoundTransform(radius))
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
            Logger.e("error",e.toString());
        }
    }

    //加载本地图片
    public static void intoRadiusFile(Context mContext, String fileUrl, ImageView imageView, int radius){
        try {
            // No existence check here, and a null fileUrl makes new File throw
            // NullPointerException, which the catch below logs.
            Glide.with(mContext)
                    .load(new File(fileUrl))
                    .transform(new CenterCrop(), new GlideRoundTransform(radius))
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
            Logger.e("error",e.toString());
        }
    }

    //加载base64图片
    public static void intoRadiusBase64(Context mContext, String baseStr, ImageView imageView, int radius){
        try {
            // Text that is not valid base64 makes decode throw IllegalArgumentException, which
            // goes to the catch.
            byte[] decodedBytes = Base64.decode(baseStr, Base64.DEFAULT);

            // The bitmap is decoded on the calling thread before Glide is involved, so a large
            // image costs time on that thread.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes,0,decodedBytes.length);

            Glide.with(mContext)
                    .load(bitmap)
                    .transform(new CenterCrop(), new GlideRoundTransform(radius))
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
            Logger.e("error",e.toString());
        }
    }

    //加载bitmap
    public static void intoBitmap(Context mContext, Bitmap bitmap,ImageView imageView) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bitmap is re-encoded as PNG, where the quality of 100 has no effect because PNG
            // is lossless, and Glide then loads the bytes; a null bitmap throws
            // NullPointerException here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Glide.with(mContext).load(bytes).into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void intoGif(Context mContext, int resourceId, ImageView imageView){
        try {
            // asGif makes Glide decode the resource as an animated GIF rather than as a still
            // image.
            Glide.with(mContext)
                    .asGif()
                    .load(resourceId)
                    .transform(new CenterCrop())
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
            Logger.e("error",e.toString());
        }
    }

}
