/*
 * Holds a summary with an overall text and a list of paragraphs, each with plain and original_
 * variants. Only a paragraph's select flag can change.
 */
package com.lp.translate.model;

import java.util.List;

/**
 * An AI summary: overall text and its paragraphs.
 */
public class AiSummary {
    private String summarize;
    private String original_summarize;
    /**
     * Null when no paragraphs were filled, so check before iterating.
     */
    private List<ParagraphBean> paragraph;

    public String getSummarize() {
        return summarize;
    }

    public String getOriginal_summarize() {
        return original_summarize;
    }

    public List<ParagraphBean> getParagraph() {
        return paragraph;
    }

    /**
     * A summary paragraph.
     */
    public static class ParagraphBean {
        private String title;
        private String content;
        private String original_title;
        private String original_content;
        /**
         * A String, so any time math needs parsing first.
         */
        private String timestamp;
        private boolean select;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getOriginal_title() {
            return original_title;
        }

        public String getOriginal_content() {
            return original_content;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Setting select on one paragraph leaves the others untouched, so a single-choice rule is
         * up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
