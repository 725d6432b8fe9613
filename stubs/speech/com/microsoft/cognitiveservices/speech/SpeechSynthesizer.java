// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
// Synthesis handed on to Debian's espeak-ng in the voice's language (en-US-JennyNeural -> en-us),
// its WAV output turned into raw 16 kHz 16-bit mono PCM, raised in Synthesizing events of about
// 100 ms each and then SynthesisCompleted. Stopping drops what is not raised yet.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SpeechSynthesizer implements AutoCloseable {
    private static final int RATE = 16000;
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    private final SpeechConfig config;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile long generation;

    /**
     * The audio config is ignored, so audio reaches only the events and results, whereas the SDK
     * would also play or write it to the configured output.
     */
    public SpeechSynthesizer(SpeechConfig config, AudioConfig audioConfig) {
        this.config = config;
    }

    public void setAuthorizationToken(String token) {
        config.authorizationToken = token;
    }

    public String getAuthorizationToken() {
        return config.authorizationToken;
    }

    public SpeechSynthesisResult SpeakText(String text) {
        return speak(text, generation);
    }

    public Future<SpeechSynthesisResult> StartSpeakingTextAsync(String text) {
        long g = generation;
        return CompletableFuture.supplyAsync(() -> speak(text, g), worker);
    }

    public Future<Void> StopSpeakingAsync() {
        generation++;
        return CompletableFuture.completedFuture(null);
    }

    private SpeechSynthesisResult speak(String text, long g) {
        byte[] pcm;
        try {
            pcm = espeak(text);
        } catch (IOException e) {
            return new SpeechSynthesisResult(ResultReason.Canceled, new byte[0]);
        }
        int chunk = RATE / 10 * 2;
        for (int i = 0; i < pcm.length && g == generation; i += chunk) {
            byte[] part = Arrays.copyOfRange(pcm, i, Math.min(pcm.length, i + chunk));
            Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(ResultReason.SynthesizingAudio, part)));
        }
        SpeechSynthesisResult done = new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, pcm);
        if (g == generation) {
            SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(done));
        }
        return done;
    }

    private byte[] espeak(String text) throws IOException {
        String voice = config.speechSynthesisVoiceName;
        String[] parts = voice == null ? new String[0] : voice.split("-");
        // A voice name with fewer than two dash parts, such as the default empty name, falls back
        // to espeak-ng's "en", and the speaker part of a name is dropped, so all voices of one
        // language sound alike.
        String lang = parts.length >= 2 ? (parts[0] + "-" + parts[1]).toLowerCase() : "en";
        Process p;
        try {
            p = new ProcessBuilder("espeak-ng", "-v", lang, "--stdout", text == null ? "" : text)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            throw new IOException("espeak-ng is not installed", e);
        }
        byte[] wav;
        try (InputStream in = p.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            wav = out.toByteArray();
        }
        try {
            if (p.waitFor() != 0 || wav.length < 44) {
                throw new IOException("espeak-ng failed for voice " + lang);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return toPcm16k(wav);
    }

    /** 16-bit mono WAV at any rate to raw 16 kHz PCM, by linear interpolation. */
    static byte[] toPcm16k(byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int rate = b.getInt(24);
        int pos = 12;
        int dataStart = 44;
        int dataLength = wav.length - 44;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4);
            int size = b.getInt(pos + 4);
            if (id.equals("data")) {
                dataStart = pos + 8;
                dataLength = Math.min(size < 0 ? Integer.MAX_VALUE : size, wav.length - dataStart);
                break;
            }
            pos += 8 + size;
        }
        int inSamples = dataLength / 2;
        int outSamples = (int) ((long) inSamples * RATE / rate);
        ByteBuffer out = ByteBuffer.allocate(outSamples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < outSamples; i++) {
            double src = (double) i * rate / RATE;
            int j = (int) src;
            double frac = src - j;
            int a = b.getShort(dataStart + Math.min(j, inSamples - 1) * 2);
            int c = b.getShort(dataStart + Math.min(j + 1, inSamples - 1) * 2);
            out.putShort((short) Math.round(a + (c - a) * frac));
        }
        return out.array();
    }

    @Override
    public void close() {
        generation++;
        worker.shutdown();
    }
}
