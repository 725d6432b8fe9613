/*
 * Image view that works as a vertical drag handle. Dragging reports a damped, clamped height to a
 * listener, and releasing below the minimum animates the height back up. The view only reads the
 * height from the supplied params, so the listener must write each reported height into them for
 * the next move to build on it.
 */
package com.lp.translate.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImage extends androidx.appcompat.widget.AppCompatImageView {
    private  static final int MIN_HEIGHT=690;

    private  static final int MAX_HEIGHT=2000;
    // 阻尼系数（数值越小越"粘"）
    private static final float DAMPING_FACTOR = 0.6f;
    private float lastY;
    private FrameLayout.LayoutParams params;
    private OnScaledListener onScaledListener;

    public interface OnScaledListener {
        void onScaled(int height,MotionEvent event);
    }

    public ScaleImage(Context context) {
        super(context);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置监听器
    public void setOnScaledListener(OnScaledListener listener, FrameLayout.LayoutParams params) {
        this.onScaledListener = listener;
        this.params=params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without both a listener and params, the view acts as a plain image view.
        if (event==null||params == null||onScaledListener==null){
            return super.onTouchEvent(event);
        }
        // Keeps the parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the view's own resizing from distorting the deltas.
                // Returning true keeps the later move events coming.
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getRawY();
                float deltaY = currentY - lastY;
                lastY = currentY; // 单次位移生效

                // 动态阻尼计算（接近最小高度时继续缩小阻尼更大）
                float dampedDeltaY = deltaY* (DAMPING_FACTOR);
                // 动态调整阻尼系数
                if (params.height < MIN_HEIGHT+100 && dampedDeltaY < 0) {
                    float adjustedFactor = DAMPING_FACTOR * 0.4f;
                    dampedDeltaY = deltaY * (adjustedFactor);
                }
                int originalHeight = params.height;

                // 计算目标高度（原高度 + 多层阻尼后的位移）
                int targetHeight = originalHeight + (int)(dampedDeltaY);
                // 阻尼后裁剪高度范围
                targetHeight = Math.max(MIN_HEIGHT, Math.min(targetHeight, MAX_HEIGHT));

                // The listener is called only when the clamped height changes, so dragging past a
                // limit reports nothing.
                if (targetHeight != originalHeight) {
                    onScaledListener.onScaled(targetHeight,event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                checkAndAnimateReturn(event);
                return true;
        }
        return false;
    }
    // 高度回弹动画
    private void checkAndAnimateReturn(MotionEvent event) {
        // Moves report heights clamped at 690, so this runs only if the height went below the
        // minimum some other way. The release event is passed with each frame.
        if (params.height < MIN_HEIGHT) {
            ValueAnimator animator = ValueAnimator.ofInt(params.height, MIN_HEIGHT);
            animator.setDuration(250);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                int animatedHeight = (int) animation.getAnimatedValue();
                onScaledListener.onScaled(animatedHeight,event);
            });
            animator.start();
        }
    }


}
