/*
 * Holds four strings and a selection flag with plain accessors. Unlike the time-keyed holders it
 * has no Long field, and identity rests on the keyId string. The no-argument constructor leaves
 * the strings null and isSelect false.
 */
package com.lp.translate.greendaoBean;

public class AiSession {
    private String keyId;
    private String sessionId;
    private String reName;
    private String aiName;
    /**
     * A primitive, so it can never be null and defaults to false.
     */
    private boolean isSelect;

    public AiSession(String keyId, String sessionId, String reName, String aiName, boolean isSelect) {
        this.keyId = keyId;
        this.sessionId = sessionId;
        this.reName = reName;
        this.aiName = aiName;
        this.isSelect = isSelect;
    }

    public AiSession() {
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getReName() {
        return reName;
    }

    public void setReName(String reName) {
        this.reName = reName;
    }

    public String getAiName() {
        return aiName;
    }

    public void setAiName(String aiName) {
        this.aiName = aiName;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    /**
     * Because the parameter is named select, the bare assignment reaches the field isSelect
     * without needing this.
     */
    public void setIsSelect(boolean select) {
        isSelect = select;
    }
}
