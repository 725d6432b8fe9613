package com.lp.translate.model;

import java.math.BigInteger;

/**
 * A timed line of an old history file.
 */
public class LrcTranslateBean {
    private BigInteger timestamp;
    private String originalText;

    public BigInteger getTimestamp() {
        return timestamp;
    }

    public String getOriginalText() {
        return originalText;
    }
}
