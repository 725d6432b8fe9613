/*
 * Holds totals for the invited users' recharges plus one page of them, nested as pagedList then
 * items. All fields are read-only here.
 */
package com.lp.translate.httpBean;

import java.util.List;

/**
 * Recharges of the users the user invited.
 */
public class RechargeUserBean {
    private double point;
    private int num;
    /**
     * Null when no page was filled, so getPagedList().getItems() needs a check at each level.
     */
    private PagedListDTO pagedList;

    public double getPoint() {
        return point;
    }

    public int getNum() {
        return num;
    }

    public PagedListDTO getPagedList() {
        return pagedList;
    }

    /**
     * A page of recharges.
     */
    public static class PagedListDTO {
        /**
         * Kept apart from items.size(). For example, with 45 in total and 20 per page, (45 + 20 -
         * 1) / 20 = 3 pages are needed.
         */
        private int totalCount;
        private List<ItemsDTO> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        /**
         * One recharge.
         */
        public static class ItemsDTO {
            private String account;
            private double rechargePoint;
            private double rebatePoint;
            private String createTime;

            public String getAccount() {
                return account;
            }

            public double getRechargePoint() {
                return rechargePoint;
            }

            public double getRebatePoint() {
                return rebatePoint;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
