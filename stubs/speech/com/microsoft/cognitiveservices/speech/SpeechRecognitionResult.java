// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

import java.math.BigInteger;

public class SpeechRecognitionResult {
    private final ResultReason reason;
    private final String text;
    private final BigInteger offset;
    final String language;
    /** The utterance's length in 100 ns ticks. */
    BigInteger duration = BigInteger.ZERO;

    public SpeechRecognitionResult(ResultReason reason, String text, BigInteger offset, String language) {
        this.reason = reason;
        this.text = text;
        this.offset = offset;
        this.language = language;
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    public BigInteger getOffset() {
        return offset;
    }

    public BigInteger getDuration() {
        return duration;
    }
}
