/*
 * Holds a cloud record's details as parsed from GetCloudDetailsApi: a path string plus the
 * UploadHistoryBean record itself, with plain accessors and no logic.
 */
package com.lp.translate.httpBean;

import com.lp.translate.model.UploadHistoryBean;

public class CloudDetailsBean {
    private String path;
    private UploadHistoryBean record;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public UploadHistoryBean getRecord() {
        return record;
    }

    public void setRecord(UploadHistoryBean record) {
        this.record = record;
    }
}
