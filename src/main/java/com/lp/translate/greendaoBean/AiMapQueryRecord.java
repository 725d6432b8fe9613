/*
 * Holds a nullable Long id, a record id and an int status, with a full constructor, an empty
 * constructor and accessors. It contains no logic.
 */
package com.lp.translate.greendaoBean;

/**
 * A running AI mind map job of a record (status 1 or 2 while it runs).
 */
public class AiMapQueryRecord {
    /**
     * Boxed, so it can be null before an id is assigned; recordId and status are primitives and
     * default to 0.
     */
    private Long id;
    private long recordId;
    private int status;

    public AiMapQueryRecord(Long id, long recordId, int status) {
        this.id = id;
        this.recordId = recordId;
        this.status = status;
    }

    public AiMapQueryRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
