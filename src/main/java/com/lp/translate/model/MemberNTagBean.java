package com.lp.translate.model;

/**
 * A benefit tag of the member page.
 */
public class MemberNTagBean {
    private int icon;
    private String name;

    public MemberNTagBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
