/*
 * Divides the view's height evenly among letters loaded from a string array resource, draws each
 * letter centred in its band, and maps each touch position to a band. During a gesture, each
 * change of band reports that band's letter once. Lifting or cancelling clears the highlight
 * without calling the listener.
 */
package com.lp.translate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lp.translate.R;

/**
 * The letter index beside a list: touching a letter tells the listener which one, the chosen one
 * drawn in blue.
 */
public class WaveSideBarView extends View {
    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters = context.getResources().getStringArray(R.array.waveSideBarLetters);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getHeight() == 0 || letters.length == 0) return false;
        // For example, 20 letters over 400 px make 20 px bands, so y = 45 falls in index 2. The
        // clamp keeps drags above or below the bar on the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose) {
            choose = index;
            if (listener != null) listener.onLetterChange(letters[index]);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = getHeight() / (float) Math.max(letters.length, 1);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? 0xFF3A7AFE : 0xFF666666);
            // The text baseline sits three quarters of the way down each band, which roughly
            // centres the letters vertically.
            canvas.drawText(letters[i], getWidth() / 2f, item * i + item * 0.75f, paint);
        }
    }
}
