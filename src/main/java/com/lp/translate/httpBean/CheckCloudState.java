package com.lp.translate.httpBean;

/**
 * Processing state of an uploaded cloud record.
 */
public class CheckCloudState {
    private String id;
    private int status;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
