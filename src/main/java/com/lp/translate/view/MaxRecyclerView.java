/*
 * RecyclerView whose height grows to fit all of its content, ignoring the height limit set by its
 * parent.
 */
package com.lp.translate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxRecyclerView extends RecyclerView {
    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(@NonNull Context context) {
        super(context);
    }

    // 高度按内容完全展开，不限制最大高度
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit. AT_MOST with this huge bound lets every item be laid out.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
