/*
 * Writes the 44-byte PCM header ahead of the samples; WavRepairUtil reuses the header to rewrite
 * lengths.
 */
package com.lp.translate.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes PCM audio as a WAV file.
 */
public class WavFileWriter {

    public static byte[] wavHeader(long dataLength, int sampleRate, int channels, int bitsPerSample) {
        // For 16000 Hz mono 16-bit audio, the byte rate is 16000 × 1 × 16 / 8 = 32000, and the
        // block align written below is 2.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // All fields are little-endian; the RIFF size counts the 36 header bytes after it plus the
        // data, and format 1 marks plain PCM with a 16-byte fmt chunk.
        h.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate).putInt(byteRate)
                .putShort((short) (channels * bitsPerSample / 8)).putShort((short) bitsPerSample)
                .put("data".getBytes()).putInt((int) dataLength);
        return h.array();
    }

    public static boolean writeWavFile(String path, byte[] pcm, int sampleRate, int channels, int bitsPerSample) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(wavHeader(pcm.length, sampleRate, channels, bitsPerSample));
            out.write(pcm);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
