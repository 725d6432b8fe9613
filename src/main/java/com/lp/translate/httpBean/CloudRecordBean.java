/*
 * Holds a cloud record as read from a reply. It has only getters, so nothing in this class sets
 * its fields.
 */
package com.lp.translate.httpBean;

/**
 * A record kept in the cloud.
 */
public class CloudRecordBean {
    private String id;
    private String name;
    /**
     * createDate and duration arrive as Strings, so any date or time arithmetic needs the caller
     * to parse them first.
     */
    private String createDate;
    private String duration;
    /**
     * The only numeric field, 0 when the value was never filled.
     */
    private int typeid;
    private String userid;
    private String originalid;
    private String originalkeyname;
    private String translatekeyname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDuration() {
        return duration;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getUserid() {
        return userid;
    }

    public String getOriginalid() {
        return originalid;
    }

    public String getOriginalkeyname() {
        return originalkeyname;
    }

    public String getTranslatekeyname() {
        return translatekeyname;
    }
}
