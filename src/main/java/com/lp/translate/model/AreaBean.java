/*
 * Holds a screen rectangle as four fixed floats set once in the constructor.
 */
package com.lp.translate.model;

/**
 * A screen area chosen for real-time translation.
 */
public class AreaBean {
    private float rectLeft;
    private float rectTop;
    private float rectRight;
    private float rectBottom;

    /**
     * Arguments go left, top, right, bottom, and nothing checks that right exceeds left. Width is
     * getRectRight() - getRectLeft(), e.g. 110 - 10 = 100.
     */
    public AreaBean(float rectLeft, float rectTop, float rectRight, float rectBottom) {
        this.rectLeft = rectLeft;
        this.rectTop = rectTop;
        this.rectRight = rectRight;
        this.rectBottom = rectBottom;
    }

    public float getRectLeft() {
        return rectLeft;
    }

    public float getRectTop() {
        return rectTop;
    }

    public float getRectRight() {
        return rectRight;
    }

    public float getRectBottom() {
        return rectBottom;
    }
}
