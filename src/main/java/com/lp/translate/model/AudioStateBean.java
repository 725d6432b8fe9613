package com.lp.translate.model;

/**
 * An audio/video file being translated.
 */
public class AudioStateBean {
    private String id;
    private long nowTime;
    private String fileName;
    private String state;
    private String filePath;
    private long fileId;
    private long duration;

    /** fileSize is the file's length in ms: OssManager hands its time in that slot. */
    public AudioStateBean(String id, long nowTime, String fileName, String state, long fileSize, String filePath) {
        this.id = id;
        this.nowTime = nowTime;
        this.fileName = fileName;
        this.state = state;
        this.filePath = filePath;
        this.fileId = nowTime; // its record is keyed by the upload's time, as the live records are
        this.duration = fileSize;
    }

    public String getId() {
        return id;
    }

    public long getNowTime() {
        return nowTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileId() {
        return fileId;
    }

    public long getDuration() {
        return duration;
    }
}
