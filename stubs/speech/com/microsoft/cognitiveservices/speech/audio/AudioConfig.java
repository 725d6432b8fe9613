// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioConfig {
    public final AudioInputStream stream;

    private AudioConfig(AudioInputStream stream) {
        this.stream = stream;
    }

    public static AudioConfig fromStreamInput(AudioInputStream stream) {
        return new AudioConfig(stream);
    }
}
