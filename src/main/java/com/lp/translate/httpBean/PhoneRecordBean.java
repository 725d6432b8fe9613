/*
 * Wraps one list of calls, and each call's fields are read-only here.
 */
package com.lp.translate.httpBean;

import java.util.List;

/**
 * Page of phone translation calls.
 */
public class PhoneRecordBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One call.
     */
    public static class ItemsBean {
        private String callNumber;
        private String countryName;
        /**
         * point is a String while duration is an int, so totals of points need parsing but
         * durations can be summed, e.g. 30 + 45 = 75.
         */
        private String point;
        private String startTime;
        private int duration;

        public String getCallNumber() {
            return callNumber;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getPoint() {
            return point;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getDuration() {
            return duration;
        }
    }
}
