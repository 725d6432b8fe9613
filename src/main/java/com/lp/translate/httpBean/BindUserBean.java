package com.lp.translate.httpBean;

import java.util.List;

/**
 * Page of the accounts bound to the user's study code.
 */
public class BindUserBean {
    private int totalCount;
    private List<ItemsDTO> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * One bound account.
     */
    public static class ItemsDTO {
        private String account;
        private String bindStudentCodeTime;

        public String getAccount() {
            return account;
        }

        public String getBindStudentCodeTime() {
            return bindStudentCodeTime;
        }
    }
}
