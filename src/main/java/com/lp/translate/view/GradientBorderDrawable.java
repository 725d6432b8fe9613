/*
 * Draws a rounded-rectangle outline whose stroke follows a horizontal three-colour gradient. The
 * gradient is rebuilt on each bounds change so it spans exactly the left to right edge. Draw then
 * insets the outline so the whole stroke stays inside the bounds.
 */
package com.lp.translate.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class GradientBorderDrawable extends Drawable {
    private final float strokeWidth;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientBorderDrawable(float strokeWidth, float radius) {
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Null positions spread the three colours evenly, so the middle colour sits at the
        // horizontal centre. CLAMP holds the end colours beyond the edges.
        LinearGradient linearGradient = new LinearGradient(
                bounds.left, 0, bounds.right, 0, // 水平渐变
                new int[]{
                        Color.parseColor("#4C87FA"), // 起始色
                        Color.parseColor("#01BFF9"), // 中间色
                        Color.parseColor("#01EA99")  // 结束色
                },
                null,
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
    }

    @Override
    public void draw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the outer edge
        // inside the bounds instead of clipping it.
        RectF rectF = new RectF(
                getBounds().left + strokeWidth / 2,
                getBounds().top + strokeWidth / 2,
                getBounds().right - strokeWidth / 2,
                getBounds().bottom - strokeWidth / 2
        );
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the interior is never painted.
        return PixelFormat.TRANSLUCENT;
    }
}
