/*
 * Entity stored by TranslationRecordDao, one field per table column, with nowTime as the key held
 * in "_id". The DAO builds instances through the eight-argument constructor when reading rows. It
 * reads fields back through the getters when binding insert and update statements, and it writes
 * the assigned row id into nowTime after insert. Nullable reference fields map to nullable
 * columns; translateType maps to the only NOT NULL one.
 */
package com.lp.translate.greendaoBean;

/**
 * 翻译记录
 */
public class TranslationRecord {
    /**
     * Null until a key exists; after an insert with a null key, the DAO sets it to the row id
     * SQLite assigned.
     */
    private Long nowTime;
    private String totalTime;
    private String name;
    /**
     * A primitive int, so it defaults to 0 and is always written, matching the NOT NULL
     * TRANSLATE_TYPE column.
     */
    private int translateType;
    private String recordJson;
    private String filePath;
    private String fromName;
    private String toName;

    /**
     * The order must match TranslationRecordDao.readEntity: nowTime, totalTime, name,
     * translateType, then four strings. Two adjacent String arguments swapped there would still
     * compile but misplace data.
     */
    public TranslationRecord(Long nowTime, String totalTime, String name, int translateType, String recordJson, String filePath, String fromName, String toName) {
        this.nowTime = nowTime;
        this.totalTime = totalTime;
        this.name = name;
        this.translateType = translateType;
        this.recordJson = recordJson;
        this.filePath = filePath;
        this.fromName = fromName;
        this.toName = toName;
    }

    public TranslationRecord() {
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTranslateType() {
        return translateType;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }
}
