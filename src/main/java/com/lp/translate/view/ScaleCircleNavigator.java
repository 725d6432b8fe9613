/*
 * Draws one dot per page in a centred horizontal row. It follows the pager only through
 * onPageSelected, which moves the highlight; scroll offsets are ignored, so the highlight jumps
 * instead of sliding. Touches are mapped to the nearest dot and reported to an optional listener,
 * and a touch does not move the highlight.
 */
package com.lp.translate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: the current page's dot is larger and in the selected colour;
 * tapping a dot tells the listener its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int circleCount;
    private int normalCircleColor = 0xFFCCCCCC;
    private int selectedCircleColor = 0xFF666666;
    private int current;
    private OnCircleClickListener circleClickListener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        // The dot radius is 4 dp, and both the spacing and the enlarged dot are derived from it.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    private float spacing() {
        return radius * 4;
    }

    /**
     * Centres the row. With a width of 200 px, a radius of 8 px (so spacing is 32) and three dots,
     * the first centre is (200 - 64) / 2 = 68, which puts the dots at 68, 100 and 132.
     */
    private float startX() {
        return (getWidth() - spacing() * (circleCount - 1)) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && circleClickListener != null && circleCount > 0) {
            // Rounding picks the nearest centre. In the example above, x = 95 gives 0.84, which
            // rounds to dot 1. Taps past either end of the row fall outside 0 to count - 1 and are
            // ignored.
            int index = Math.round((event.getX() - startX()) / spacing());
            if (index >= 0 && index < circleCount) circleClickListener.onClick(index);
        }
        // The view consumes every event, including ACTION_DOWN, so the later ACTION_UP is
        // delivered to it.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == current ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(startX() + i * spacing(), getHeight() / 2f, i == current ? radius * 1.5f : radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
