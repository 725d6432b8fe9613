/*
 * Holds one comment as an int head value, a name and a desc text. All three are set once in the
 * constructor and are only read afterwards.
 */
package com.lp.translate.model;

/**
 * A user comment on the marketing page.
 */
public class MarketingComment {
    private int icHead;
    private String name;
    private String desc;

    public MarketingComment(int icHead, String name, String desc) {
        this.icHead = icHead;
        this.name = name;
        this.desc = desc;
    }

    public int getIcHead() {
        return icHead;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
