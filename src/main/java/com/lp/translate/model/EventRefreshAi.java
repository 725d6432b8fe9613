/*
 * Carries a refresh flag, an int type and a string payload, all set in the constructor and each
 * replaceable. No field is validated, so type may be any int and aiData may be null.
 */
package com.lp.translate.model;

public class EventRefreshAi {
    private boolean isRefresh;
    private int type;
    private String aiData;

    public EventRefreshAi(boolean isRefresh, int type, String aiData) {
        this.isRefresh = isRefresh;
        this.type = type;
        this.aiData = aiData;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAiData() {
        return aiData;
    }

    public void setAiData(String aiData) {
        this.aiData = aiData;
    }
}
