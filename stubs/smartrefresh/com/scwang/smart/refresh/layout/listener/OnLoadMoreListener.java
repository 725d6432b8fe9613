// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh): the served 2.0.x AARs are built against the old support library (android.support.*), which does not load here.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
