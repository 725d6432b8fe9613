// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
// PCM pushed by the app goes to the recognizer reading this stream.
package com.microsoft.cognitiveservices.speech.audio;

import java.util.function.Consumer;

public class PushAudioInputStream extends AudioInputStream {
    public final AudioStreamFormat format;
    private volatile Consumer<byte[]> reader;
    private volatile boolean closed;

    PushAudioInputStream(AudioStreamFormat format) {
        this.format = format;
    }

    public void setReader(Consumer<byte[]> reader) {
        this.reader = reader;
    }

    public void write(byte[] dataBuffer) {
        if (closed) {
            throw new IllegalStateException("stream closed");
        }
        Consumer<byte[]> r = reader;
        if (r != null && dataBuffer != null && dataBuffer.length > 0) {
            r.accept(dataBuffer.clone());
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        Consumer<byte[]> r = reader;
        if (r != null) {
            r.accept(null);
        }
    }
}
