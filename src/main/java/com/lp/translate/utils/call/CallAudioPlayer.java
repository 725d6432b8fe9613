/*
 * Wraps one streaming AudioTrack: startPlayer builds and starts it once, play feeds PCM into it,
 * and stopPlayer releases it so a later start makes a new one. All three share the instance lock.
 */
package com.lp.translate.utils.call;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Plays the far end's PCM audio of a call.
 */
public class CallAudioPlayer {
    private final int sampleRate;
    private final int channelConfig;
    private final int encoding;
    private final int usage;
    private AudioTrack audioTrack;

    /**
     * @param streamType 0 is the voice-call stream, anything else media
     */
    public CallAudioPlayer(int streamType, int sampleRate, int channels, int bytesPerSample) {
        this.usage = streamType == 0 ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA;
        this.sampleRate = sampleRate;
        this.channelConfig = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        // Any sample size other than 1 byte is treated as 16-bit, and any channel count other than
        // 2 as mono.
        this.encoding = bytesPerSample == 1 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
    }

    public synchronized void startPlayer() {
        if (audioTrack != null) return;
        // A negative error code from getMinBufferSize, or a smaller minimum, becomes 1280 bytes,
        // which holds 40 ms of 16 kHz mono 16-bit audio.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding), 1280);
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(usage).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(encoding).build())
                .setBufferSizeInBytes(bufferSize)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        audioTrack.play();
    }

    public synchronized void play(byte[] data, int offset, int length) {
        // Writes before start or after stop are dropped; a blocking stream write holds the lock,
        // so stopPlayer waits for it.
        if (audioTrack != null) audioTrack.write(data, offset, length);
    }

    public synchronized void stopPlayer() {
        if (audioTrack == null) return;
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
    }
}
