/*
 * Holds one chat message row, and messages of one session share the same keyId. Each field is read
 * and written through its plain getter and setter.
 */
package com.lp.translate.greendaoBean;

/**
 * A message of a saved AI chat session (keyId names the session).
 */
public class AiSessionRecord {
    private String id;
    private String keyId;
    private String message;
    /**
     * type and messageType are separate ints, both 0 when the no-argument constructor is used.
     */
    private int type;
    private int messageType;
    private String fileId;
    private String fileName;
    /**
     * Any list of images is held in this single String, not a List; its layout is not set here.
     */
    private String imageList;

    /**
     * Arguments follow field order. fileId, fileName and imageList are all Strings, so swapping
     * two of them still compiles and only shows up as wrong data.
     */
    public AiSessionRecord(String id, String keyId, String message, int type, int messageType, String fileId, String fileName, String imageList) {
        this.id = id;
        this.keyId = keyId;
        this.message = message;
        this.type = type;
        this.messageType = messageType;
        this.fileId = fileId;
        this.fileName = fileName;
        this.imageList = imageList;
    }

    public AiSessionRecord() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }
}
