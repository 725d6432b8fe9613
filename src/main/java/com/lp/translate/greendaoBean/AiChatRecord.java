/*
 * A plain holder of eight fields, with a full constructor, an empty constructor and one getter and
 * setter per field. It contains no logic or validation.
 */
package com.lp.translate.greendaoBean;

/**
 * A message of the current AI chat, kept until the chat is saved as a session.
 */
public class AiChatRecord {
    /**
     * Boxed, so it can stay null until assigned; it is separate from the string id below.
     */
    private Long idLong;
    private String id;
    private String message;
    /**
     * Primitive, so an instance from the empty constructor has type and messageType 0 until they
     * are set.
     */
    private int type;
    private int messageType;
    private String fileId;
    private String fileName;
    private String imageList;

    /**
     * Arguments are taken in field order; callers passing them positionally must keep that order.
     */
    public AiChatRecord(Long idLong, String id, String message, int type, int messageType, String fileId, String fileName, String imageList) {
        this.idLong = idLong;
        this.id = id;
        this.message = message;
        this.type = type;
        this.messageType = messageType;
        this.fileId = fileId;
        this.fileName = fileName;
        this.imageList = imageList;
    }

    /**
     * Leaves object fields null and int fields 0, so values are filled through the setters.
     */
    public AiChatRecord() {
    }

    public Long getIdLong() {
        return idLong;
    }

    public void setIdLong(Long idLong) {
        this.idLong = idLong;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
