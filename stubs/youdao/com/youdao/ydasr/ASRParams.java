// Stand-in for the Youdao real-time speech translation SDK (com.youdao.ydasr; private, not in any registry): its service is out of reach.
package com.youdao.ydasr;

/**
 * Fields are fixed at build time from the Builder; unset values default to pattern "stream",
 * timeouts of 5000 (start), 10000 (end), 3000 (sentence) and 10000 (connect) ms, and no wait for
 * server disconnect.
 */
public class ASRParams {
    public final String transPattern;
    public final long timeoutStart;
    public final long timeoutEnd;
    public final long sentenceTimeout;
    public final long connectTimeout;
    public final boolean waitServerDisconnect;

    private ASRParams(Builder b) {
        transPattern = b.transPattern;
        timeoutStart = b.timeoutStart;
        timeoutEnd = b.timeoutEnd;
        sentenceTimeout = b.sentenceTimeout;
        connectTimeout = b.connectTimeout;
        waitServerDisconnect = b.waitServerDisconnect;
    }

    public static class Builder {
        private String transPattern = "stream";
        private long timeoutStart = 5000;
        private long timeoutEnd = 10000;
        private long sentenceTimeout = 3000;
        private long connectTimeout = 10000;
        private boolean waitServerDisconnect;

        public Builder transPattern(String transPattern) {
            this.transPattern = transPattern;
            return this;
        }

        public Builder timeoutStart(long millis) {
            timeoutStart = millis;
            return this;
        }

        public Builder timeoutEnd(long millis) {
            timeoutEnd = millis;
            return this;
        }

        public Builder sentenceTimeout(long millis) {
            sentenceTimeout = millis;
            return this;
        }

        public Builder connectTimeout(long millis) {
            connectTimeout = millis;
            return this;
        }

        public Builder isWaitServerDisconnect(boolean wait) {
            waitServerDisconnect = wait;
            return this;
        }

        public ASRParams build() {
            return new ASRParams(this);
        }
    }
}
