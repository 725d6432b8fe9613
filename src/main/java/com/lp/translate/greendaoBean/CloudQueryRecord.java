/*
 * Holds one cloud upload row: which user, which local record, and its status, all mutable through
 * setters.
 */
package com.lp.translate.greendaoBean;

/**
 * An upload to the cloud that is still being processed (status 1: uploading).
 */
public class CloudQueryRecord {
    private String id;
    private String userId;
    /**
     * A primitive long, so a record built with the no-argument constructor points at record 0
     * until setRecordId is called.
     */
    private long recordId;
    private int status;

    /**
     * id and userId are both Strings, so passing them in the wrong order still compiles.
     */
    public CloudQueryRecord(String id, String userId, long recordId, int status) {
        this.id = id;
        this.userId = userId;
        this.recordId = recordId;
        this.status = status;
    }

    public CloudQueryRecord() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
