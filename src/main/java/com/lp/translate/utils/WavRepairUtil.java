package com.lp.translate.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Mends WAV files whose header is missing or was never finished (a recording that stopped
 * abruptly): the header is written again with the real data length.
 */
public class WavRepairUtil {

    private static boolean hasHeader(File file) throws IOException {
        if (file.length() < 44) return false;
        try (InputStream in = new FileInputStream(file)) {
            byte[] b = new byte[12];
            return in.read(b) == 12 && new String(b, 0, 4).equals("RIFF") && new String(b, 8, 4).equals("WAVE");
        }
    }

    /**
     * A file of raw PCM gets a header in front; a WAV file gets its lengths set from its size.
     */
    public static void repairWavFileInPlace(File file, int sampleRate, int channels, int bitsPerSample) throws IOException {
        if (!file.exists()) throw new IOException("no such file: " + file);
        if (hasHeader(file)) {
            byte[] header = WavFileWriter.wavHeader(file.length() - 44, sampleRate, channels, bitsPerSample);
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.seek(0);
                raf.write(header);
            }
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        repairWavFileStream(file, tmp, sampleRate, channels, bitsPerSample);
        if (!file.delete() || !tmp.renameTo(file)) throw new IOException("can't replace " + file);
    }

    /**
     * Copies the audio of source (raw PCM or WAV) into target as a WAV file with a right header.
     */
    public static void repairWavFileStream(File source, File target, int sampleRate, int channels, int bitsPerSample) throws IOException {
        boolean wav = hasHeader(source);
        long dataLength = source.length() - (wav ? 44 : 0);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            if (wav && in.skip(44) != 44) throw new IOException("short file: " + source);
            out.write(WavFileWriter.wavHeader(dataLength, sampleRate, channels, bitsPerSample));
            in.transferTo(out);
        }
    }
}
