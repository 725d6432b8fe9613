/*
 * Holds one boolean, set at construction and later readable through isRefresh or changeable
 * through setRefresh.
 */
package com.lp.translate.model;

public class EventRefreshUser {
    private boolean isRefresh;

    public EventRefreshUser(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
