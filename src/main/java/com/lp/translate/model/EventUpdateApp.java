/*
 * Wraps a single boolean, given in the constructor, that isUpdate reads and setUpdate replaces.
 */
package com.lp.translate.model;

public class EventUpdateApp {
    private boolean isUpdate;

    public EventUpdateApp(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
