/*
 * Wraps one list of charges, and each charge is read-only here.
 */
package com.lp.translate.httpBean;

import java.util.List;

/**
 * Page of the user's spending records.
 */
public class ConsumeRecordBean {
    /**
     * Null when the list was never filled.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One charge.
     */
    public static class ItemsBean {
        private String function;
        /**
         * Points come as a String but duration as an int, so summing points needs parsing while
         * durations can be added directly.
         */
        private String consumptionPoint;
        private String start;
        private int duration;

        public String getFunction() {
            return function;
        }

        public String getConsumptionPoint() {
            return consumptionPoint;
        }

        public String getStart() {
            return start;
        }

        public int getDuration() {
            return duration;
        }
    }
}
