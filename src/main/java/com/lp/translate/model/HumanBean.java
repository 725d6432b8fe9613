/*
 * Holds one translator's card data: two int values for image and background, plus name and state
 * strings. All of them are fixed at construction and exposed only through getters.
 */
package com.lp.translate.model;

/**
 * A human translator.
 */
public class HumanBean {
    private int image;
    private String name;
    private String state;
    private int background;

    public HumanBean(int image, String name, String state, int background) {
        this.image = image;
        this.name = name;
        this.state = state;
        this.background = background;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public int getBackground() {
        return background;
    }
}
