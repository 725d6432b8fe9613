/*
 * Listens to layout passes of the content's first child and sets that child's height to the
 * visible part of the window while a keyboard is up, or back to full height otherwise.
 */
package com.lp.translate.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's input fields above the soft keyboard: the content is shortened
 * to the part of the window the keyboard leaves visible.
 */
public class SoftHideKeyBoardUtil {
    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // getChildAt(0) needs setContentView to have run first; the cast holds because the content
        // frame is a FrameLayout.
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int fullHeight = childOfContent.getRootView().getHeight();
            int keyboard = fullHeight - usableHeightNow;
            // A drop of more than a quarter of the root counts as a keyboard: with a root of 2400,
            // a bottom of 1500 gives 900 > 600 and a height of 1500, while a bottom of 2300 gives
            // 100 and MATCH_PARENT.
            layoutParams.height = keyboard > fullHeight / 4 ? usableHeightNow : FrameLayout.LayoutParams.MATCH_PARENT;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
