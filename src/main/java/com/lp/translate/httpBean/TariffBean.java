/*
 * Holds one function's price, read-only here.
 */
package com.lp.translate.httpBean;

/**
 * A price of a function.
 */
public class TariffBean {
    private int type;
    private String name;
    private String description;
    /**
     * count is a double and unit a String, and neither is checked or converted here.
     */
    private double count;
    private String unit;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }
}
