// Stand-in for lib_zxing's ViewfinderView (com.uuzuche.lib_zxing, not served here): the scan frame
// drawn as a plain outlined square over the camera preview.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF22AA44);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
