/*
 * Overlays a Base64-encoded image on a host ViewGroup, sizing and placing it from rectangle
 * coordinates scaled against a 1080 by 1920 reference screen. A caller gets an instance through
 * Builder or directly, sets the anchor, then calls showCenterView for each image. Every call adds
 * another ImageView to the anchor, and nothing here removes them.
 */
package com.lp.translate.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lp.translate.utils.Base64BitmapUtil;
import com.lp.translate.utils.Logger;

/** 悬浮窗口控制类 */
public class FloatingManager {
    /**
     * Container that receives the overlay images. Its context must be an Activity, and it must
     * give its children FrameLayout.LayoutParams, because showCenterView casts both.
     */
    private ViewGroup mAnchorView;

    public static FloatingManager.Builder getBuilder() {
        return new FloatingManager.Builder();
    }

    public void setAnchorView(ViewGroup rootView) {
        this.mAnchorView = rootView;
    }

    /**
     * Does nothing while no anchor is set. The image is added first so the anchor gives it layout
     * params, which are then resized and positioned. Example on a 1440 by 2560 display, where both
     * factors are 1.333: left 100 and right 400 give a width of 400 and an x of 133.3.
     */
    public void showCenterView(
            String imageBase64, int left, int top, int right, int bottom, int statusBarHeight, boolean top1) {
        if ( mAnchorView==null) {
            return;
        }
        Activity anchorAct =(Activity) mAnchorView.getContext();//虚拟父布局的Activity
        Rect rect = new Rect();
        mAnchorView.getGlobalVisibleRect(rect);
        // 截屏的Imageview
        ImageView resultImageView = new ImageView(anchorAct);
        Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(imageBase64);
        resultImageView.setImageBitmap(bitmap);
        // 添加到父布局
        mAnchorView.addView(resultImageView);

        //适合不同分辨率的缩放系数
        float scaleX = getScaleFactorWidth(anchorAct);
        float scaleY = getScaleFactorHeight(anchorAct);

        // 根据图片大小重设ImageView的大小
        int realWidth = (int) (Math.abs((right - left)) * scaleX);
        int realHeight = (int) (Math.abs((bottom - top)) * scaleY);
        float realX;
        float realY;
        if (top1) {
            realX =left*scaleX;
            // Shifts top by the difference between the passed status bar height and the device's
            // own. For example, top 500, device bar 96 and passed 72 give 476, which is about
            // 634.7 after scaling.
            realY = Math.abs(top - getStatusBarHeight(anchorAct) +statusBarHeight)*scaleY;
        } else {
            realX =left*scaleX;
            // Positions from the rectangle's bottom rather than its top. Bottom 800 and bar 72
            // give 718, which is about 957.3 after scaling.
            realY = Math.abs(bottom - statusBarHeight-10)*scaleY;
        }
        Logger.e("屏幕翻译", "宽:" + realWidth);
        Logger.e("屏幕翻译", "高:" + realHeight);
        Logger.e("屏幕翻译", "距离x的距离:" + realX );
        Logger.e("屏幕翻译", "距离Y的距离:" + realY);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) resultImageView.getLayoutParams();
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        // 设置图片位置
        resultImageView.setLayoutParams(layoutParams);
        resultImageView.setX(realX);
        resultImageView.setY(realY);
    }


    /**
     * 获取状态栏高度
     */
    @SuppressLint("InternalInsetResource")
    private int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Zero is returned when the platform does not define this dimen.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取界面上x的缩放系数
     */
    private float getScaleFactorWidth(Activity activity) {
        return (float) activity.getResources().getDisplayMetrics().widthPixels / 1080f;
    }

    /**
     * 获取界面上y的缩放系数
     */
    private float getScaleFactorHeight(Activity activity) {
        return (float) activity.getResources().getDisplayMetrics().heightPixels / 1920f;
    }

    /**
     * 获取界面上x的宽度
     */
    private int getScreenX(Activity activity) {
        return activity.getWindow().getDecorView().getWidth();
    }

    /**
     * 获取界面上Y的高度
     */
    private int getScreenY(Activity activity) {
        return activity.getWindow().getDecorView().getHeight() - getStatusBarHeight(activity);
    }


    /** 使用建造者模式创建FloatingManager对象 */
    public static class Builder {
        /**
         * Every build call returns this same instance.
         */
        private final FloatingManager mManager = new FloatingManager();

        public FloatingManager build() {
            return mManager;
        }

        public void setAnchorView(ViewGroup anchorView) {
            this.mManager.setAnchorView(anchorView);
        }
    }
}
