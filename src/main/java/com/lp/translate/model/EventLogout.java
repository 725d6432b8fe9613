/*
 * Wraps one boolean that is set at construction and can be changed later through setLogout.
 */
package com.lp.translate.model;

public class EventLogout {
    private boolean isLogout;

    public EventLogout(boolean isLogout) {
        this.isLogout = isLogout;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public void setLogout(boolean logout) {
        isLogout = logout;
    }
}
