package com.lp.translate.httpBean;

/**
 * State of an AI summary or mind map job.
 */
public class QueryAiBean {
    private int status;
    private String response;
    private String link;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getLink() {
        return link;
    }
}
