package com.lp.translate.model;

/**
 * One streamed AI answer piece: code 0 carries data.
 */
public class AiAnswer {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The piece of text.
     */
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
