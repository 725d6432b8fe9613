/*
 * Holds one chat message, with id and answer fixed at construction.
 */
package com.lp.translate.model;

/**
 * A message of the older AI chat.
 */
public class AiChatBean {
    private String id;
    private String content;
    private boolean answer;

    public AiChatBean(String id, String content, boolean answer) {
        this.id = id;
        this.content = content;
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * The only setter, so content is the one part that can be replaced after the message exists.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public boolean isAnswer() {
        return answer;
    }
}
