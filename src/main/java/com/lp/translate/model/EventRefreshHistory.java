/*
 * Wraps a single boolean that is passed in the constructor, exposed by isRefresh and overwritten
 * by setRefresh.
 */
package com.lp.translate.model;

public class EventRefreshHistory {
    private boolean isRefresh;

    public EventRefreshHistory(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
