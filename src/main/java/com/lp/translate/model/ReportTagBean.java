/*
 * Holds one report reason and whether the user has picked it.
 */
package com.lp.translate.model;

/**
 * A reason to report an AI answer.
 */
public class ReportTagBean {
    private String name;
    /**
     * Starts false, because the constructor never sets it.
     */
    private boolean selected;

    public ReportTagBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
