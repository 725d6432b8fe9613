// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh): the served 2.0.x AARs are built against the old support library (android.support.*), which does not load here.
// A line of text telling the state.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        onStateChanged(false, true);
    }

    @Override
    public void onStateChanged(boolean busy, boolean success) {
        setText(busy ? "Loading..." : success ? "" : "Failed");
    }
}
