/*
 * Holds a transcript nested as value then phrases. PhrasesBean sits beside ValueBean, not inside
 * it, yet ValueBean's list holds it.
 */
package com.lp.translate.model;

import java.util.List;

/**
 * Result of an audio/video file translation.
 */
public class AudioResultBean {
    private String key;
    private ValueBean value;

    public String getKey() {
        return key;
    }

    public ValueBean getValue() {
        return value;
    }

    /**
     * The transcript.
     */
    public static class ValueBean {
        private List<PhrasesBean> phrases;

        public List<PhrasesBean> getPhrases() {
            return phrases;
        }
    }

    /**
     * A phrase with its time.
     */
    public static class PhrasesBean {
        /**
         * Offset and duration are Strings. Long.parseLong turns "1500" and "2000" into numbers,
         * and the phrase ends at 1500 + 2000 = 3500 ms. A null or non-numeric value makes
         * parseLong throw NumberFormatException.
         */
        private String offsetMilliseconds;
        private String durationMilliseconds;
        private String originalText;
        private String text;

        public String getOffsetMilliseconds() {
            return offsetMilliseconds;
        }

        public String getDurationMilliseconds() {
            return durationMilliseconds;
        }

        public String getOriginalText() {
            return originalText;
        }

        public String getText() {
            return text;
        }
    }
}
