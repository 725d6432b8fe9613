// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioStreamFormat {
    public final long samplesPerSecond;
    public final short bitsPerSample;
    public final short channels;

    private AudioStreamFormat(long samplesPerSecond, short bitsPerSample, short channels) {
        this.samplesPerSecond = samplesPerSecond;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
    }

    public static AudioStreamFormat getWaveFormatPCM(long samplesPerSecond, short bitsPerSample, short channels) {
        return new AudioStreamFormat(samplesPerSecond, bitsPerSample, channels);
    }
}
