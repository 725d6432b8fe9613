package com.lp.translate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A control's picture (first child) with its word (second child). The code shows and hides
 * the picture by its id (GONE or VISIBLE, which asks for a new layout), so the word takes the
 * picture's visibility before each measure, and a tap on the word is a tap on the picture, or,
 * where the picture answers no tap, on the row that holds it.
 */
public class LabeledControl extends LinearLayout {
    public LabeledControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setOnClickListener(v -> {
            if (getChildAt(0).hasOnClickListeners()) {
                if (getChildAt(0).isEnabled()) getChildAt(0).performClick();
                return;
            }
            View row = this;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            row.performClick();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visibility = getChildAt(0).getVisibility();
        if (getChildAt(1).getVisibility() != visibility) getChildAt(1).setVisibility(visibility);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
