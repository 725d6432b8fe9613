// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh): the served 2.0.x AARs are built against the old support library (android.support.*), which does not load here.
// A vertical layout with the header above and the footer below its content. A pull down stands as
// autoRefresh() and a pull up at the end as autoLoadMore(); each calls its listener once until
// the matching finish call.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lays out the header, the content and the footer as a vertical LinearLayout, whereas the
 * library's SmartRefreshLayout extends ViewGroup and places them itself. It also has no touch
 * handling, so refresh and load-more start only through autoRefresh() and autoLoadMore(), and the
 * finish calls clear the flag and update the header or footer text at once.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header instanceof View) removeView((View) this.header);
        this.header = header;
        if (header instanceof View) addView((View) header, 0);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer instanceof View) removeView((View) this.footer);
        this.footer = footer;
        if (footer instanceof View) addView((View) footer);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        if (header != null) header.onStateChanged(true, true);
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading || loadMoreListener == null) return false;
        loading = true;
        if (footer != null) footer.onStateChanged(true, true);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        if (header != null) header.onStateChanged(false, success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        if (footer != null) footer.onStateChanged(false, success);
        return this;
    }
}
