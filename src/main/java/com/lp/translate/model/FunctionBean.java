/*
 * Describes one tile as an int id, a display name and an int image value. The fields are set once
 * in the constructor and are never changed.
 */
package com.lp.translate.model;

/**
 * A tile of the functions tab.
 */
public class FunctionBean {
    private int functionId;
    private String name;
    private int topImage;

    public FunctionBean(int functionId, String name, int topImage) {
        this.functionId = functionId;
        this.name = name;
        this.topImage = topImage;
    }

    public int getFunctionId() {
        return functionId;
    }

    public String getName() {
        return name;
    }

    public int getTopImage() {
        return topImage;
    }
}
