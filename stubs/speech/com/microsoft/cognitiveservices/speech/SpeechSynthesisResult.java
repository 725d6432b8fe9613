// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {
    private final ResultReason reason;
    private final byte[] audioData;

    SpeechSynthesisResult(ResultReason reason, byte[] audioData) {
        this.reason = reason;
        this.audioData = audioData;
    }

    public ResultReason getReason() {
        return reason;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    /** The result holds no native memory here, so there is nothing to free. */
    public void close() {
    }
}
