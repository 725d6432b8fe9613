/*
 * Mutable pair of a boolean flag and an int type, both set in the constructor.
 */
package com.lp.translate.model;

public class EventGoView {
    private boolean isGO;
    /**
     * Plain int with no range check; any value is accepted.
     */
    private int type;

    public EventGoView(boolean isGO, int type) {
        this.isGO = isGO;
        this.type = type;
    }

    public boolean isGO() {
        return isGO;
    }

    public void setGO(boolean GO) {
        isGO = GO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
