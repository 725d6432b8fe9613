// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh): the served 2.0.x AARs are built against the old support library (android.support.*), which does not load here.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
    /** Shows whether a refresh is running; finished with the given outcome. */
    void onStateChanged(boolean refreshing, boolean success);
}
