// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class AudioInputStream {
    public static PushAudioInputStream createPushStream(AudioStreamFormat format) {
        return new PushAudioInputStream(format);
    }

    public abstract void close();
}
