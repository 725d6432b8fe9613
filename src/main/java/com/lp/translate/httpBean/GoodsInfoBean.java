/*
 * Read-only price and point count of the offer, both 0 when unfilled.
 */
package com.lp.translate.httpBean;

/**
 * The first-purchase offer.
 */
public class GoodsInfoBean {
    private double price;
    private int basicPoint;

    public double getPrice() {
        return price;
    }

    public int getBasicPoint() {
        return basicPoint;
    }
}
