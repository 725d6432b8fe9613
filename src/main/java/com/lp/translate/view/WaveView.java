/*
 * Draws three translucent filled sine waves across the view and animates them by shifting a shared
 * phase on every display frame. A Choreographer frame callback lowers the phase and invalidates
 * while the running flag is set, and onDraw rebuilds each wave's path from that phase. Window
 * visibility and detachment start or pause the loop. Amplitude changes run through ValueAnimators,
 * which also request layout because the measured height depends on the largest amplitude.
 */
package com.lp.translate.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {
    /**
     * List order matters: waves are drawn in this order, so later ones paint over earlier ones,
     * and index i pairs with targetAmplitudes[i] in animateToTargetAmplitudes.
     */
    private final List<Wave> waves = new ArrayList<>();
    private final List<ValueAnimator> runningAnimators = new ArrayList<>();
    /**
     * Shared by all waves; each multiplies it by its own speed, so waves drift at different rates.
     */
    private float phase = 0f;
    private boolean isAnimating = false;
    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // The callback re-posts itself only while the flag is set, so clearing the flag ends
            // the loop after at most one more frame.
            if (isAnimating) {
                phase -= 0.05f;
                invalidate();
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };
    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        waves.add(new Wave(10f, 1.2f, 0.5f, 0f, Color.argb(128, 15, 227, 189)));
        waves.add(new Wave(10f, 1.2f, 0.7f, 2.8559933f, Color.argb(27, 15, 227, 189)));
        waves.add(new Wave(10f, 1.2f, 0.6f, 2.0943952f, Color.argb(57, 15, 227, 189)));
        // Animation starts at construction, before the view is attached; the visibility callback
        // later pauses or resumes it.
        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The baseline is the full view's middle and ignores padding.
        float midY = getHeight() / 2f;
        float width = getWidth();

        for (Wave wave : waves) {
            Path path = wave.path;
            path.reset();
            path.moveTo(0, midY);

            // Samples every 3 px. With width 100, the last sample is x = 99, and the edge lineTo
            // below covers the remaining pixel.
            for (float x = 0; x <= width; x += 3) {
                // Maps x across the width onto 2π·frequency radians, so frequency 1.2 gives 1.2
                // full cycles across the view.
                float angle = (x / width) * (float) (2f * Math.PI * wave.frequency);
                // With amplitude 10, y stays within ±10 px of midY. With speed 0.5 and phase −1,
                // the wave shifts by −0.5 rad plus its fixed offset.
                float y = (float) (wave.amplitude * Math.sin(angle + phase * wave.speed + wave.phaseOffset));
                path.lineTo(x, midY + y);
            }

            // Drops to the bottom corners and closes the path so the FILL paint covers everything
            // below the curve.
            path.lineTo(width, getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, wave.paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec size in every mode, including UNSPECIFIED.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 最大振幅
        float maxAmplitude = 0f;
        for (Wave wave : waves) {
            maxAmplitude = Math.max(maxAmplitude, wave.amplitude);
        }

        // 上下各一个最大振幅加上内边距
        int desiredHeight = (int) (maxAmplitude * 2 + getPaddingTop() + getPaddingBottom());

        int finalHeight;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                finalHeight = heightSize; // 固定死了
                break;
            case MeasureSpec.AT_MOST:
                finalHeight = Math.min(desiredHeight, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                finalHeight = desiredHeight;
                break;
        }

        setMeasuredDimension(desiredWidth, finalHeight);
    }

    private static class Wave {
        float amplitude;
        float frequency;
        float speed;
        float phaseOffset;
        int color;
        Paint paint;
        Path path;
        /**
         * Only records the last requested target; drawing always uses amplitude.
         */
        float targetAmplitude;

        Wave(float amplitude, float frequency, float speed, float phaseOffset, int color) {
            this.amplitude = amplitude;
            this.targetAmplitude = amplitude;
            this.frequency = frequency;
            this.speed = speed;
            this.phaseOffset = phaseOffset;
            this.color = color;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            path = new Path();
        }
    }

    public void startAnimation() {
        if (!isAnimating) {
            isAnimating = true;
            // The isAnimating guard prevents posting the same callback twice, which would double
            // the phase speed.
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }

    public void pauseAnimation() {
        if (isAnimating) {
            isAnimating = false;
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }
    }

    public void toggleAnimation() {
        if (isAnimating) {
            pauseAnimation();
        } else {
            startAnimation();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            pauseAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseAnimation();
    }

    public void animateToTargetAmplitudes(float[] targetAmplitudes, long duration) {
        // Mismatched lengths are ignored without any change.
        if (targetAmplitudes.length != waves.size()) return;
        // Cancelling first keeps two animators from writing the same wave. New animators start
        // from the current, possibly mid-animation, amplitude.
        for (ValueAnimator animator : runningAnimators) {
            animator.cancel();
        }
        runningAnimators.clear();

        for (int i = 0; i < waves.size(); i++) {
            Wave wave = waves.get(i);
            wave.targetAmplitude = targetAmplitudes[i];
            ValueAnimator animator = ValueAnimator.ofFloat(wave.amplitude, wave.targetAmplitude);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> {
                wave.amplitude = (float) animation.getAnimatedValue();
                invalidate();
                // Layout is requested because onMeasure derives the height from the largest
                // amplitude under AT_MOST and UNSPECIFIED.
                requestLayout();
            });
            animator.start();
            runningAnimators.add(animator);
        }
    }
}
