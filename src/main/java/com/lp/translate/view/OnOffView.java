/*
 * A toggle that draws itself. A tap flips a boolean, repaints the track and knob, and then
 * notifies an optional CheckBoxCall. setDefOff changes the state without notifying, for code that
 * restores a saved state. The view takes its 48 by 28 dp minimum size unless the parent sets an
 * exact size.
 */
package com.lp.translate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track, blue when on and grey when off, with the knob at that end.
 * A tap flips it and tells the callback the new state.
 */
public class OnOffView extends View {
    private static final int ON_COLOR = 0xFF3A7AFE;
    private static final int OFF_COLOR = 0xFFBDBDBD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isOn;
    private CheckBoxCall checkBoxCall;

    public interface CheckBoxCall {
        void onCheck(boolean isOn);
    }

    public OnOffView(Context context) {
        this(context, null);
    }

    public OnOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth((int) (48 * getResources().getDisplayMetrics().density));
        setMinimumHeight((int) (28 * getResources().getDisplayMetrics().density));
        // The state is updated before the callback runs, so the callback also reads the new value
        // from isOn().
        setOnClickListener(v -> {
            setDefOff(!isOn);
            if (checkBoxCall != null) checkBoxCall.onCheck(isOn);
        });
    }

    /**
     * Sets the state without calling back.
     */
    public void setDefOff(boolean isOn) {
        this.isOn = isOn;
        // Copying the state to the selected flag lets selector-based drawables follow it.
        setSelected(isOn);
        invalidate();
    }

    public boolean isOn() {
        return isOn;
    }

    public void setCheckBoxCall(CheckBoxCall checkBoxCall) {
        this.checkBoxCall = checkBoxCall;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(isOn ? ON_COLOR : OFF_COLOR);
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = isOn ? getWidth() - h / 2 : h / 2;
        // The knob sits 3 px inside the track. With a height of 56 px, its radius is 25 px and its
        // centre is 28 px from the active end.
        canvas.drawCircle(cx, h / 2, h / 2 - 3, paint);
    }
}
