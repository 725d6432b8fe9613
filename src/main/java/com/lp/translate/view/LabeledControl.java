package com.lp.translate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A control's picture (first child) with its word (second child). The code shows and hides
 * the picture by its id, so the word takes the picture's visibility before each measure and draw.
 */
public class LabeledControl extends LinearLayout {
    public LabeledControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void followControl() {
        int visibility = getChildAt(0).getVisibility();
        if (getChildAt(1).getVisibility() != visibility) getChildAt(1).setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        followControl();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        followControl();
        super.dispatchDraw(canvas);
    }
}
