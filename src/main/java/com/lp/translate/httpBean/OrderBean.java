/*
 * Wraps one list of orders, each read-only here.
 */
package com.lp.translate.httpBean;

import java.util.List;

/**
 * Page of the user's orders.
 */
public class OrderBean {
    /**
     * Null when the list was never filled.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One order.
     */
    public static class ItemsBean {
        private String name;
        private String createTime;
        /**
         * A double, so amounts are not exact; e.g. String.format("%.2f", 12.5) shows "12.50".
         */
        private double totalMoney;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getTotalMoney() {
            return totalMoney;
        }
    }
}
