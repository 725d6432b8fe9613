// Stand-in for the Youdao real-time speech translation SDK (com.youdao.ydasr; private, not in any registry): its service is out of reach.
// The audio handed to insertAudioBytes (16 kHz 16-bit mono PCM) goes to the speech stand-in's
// translation recogniser (pocketsphinx, then a plain stand-in translation), whose results come
// back as onAsrNext; a start with no secret fails as INVALID_APP_KEY. Events arrive on the main
// thread.
package com.youdao.ydasr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

/**
 * Keeps one process-wide instance, and each getInstance destroys the earlier one. insertAudioBytes
 * drops bytes unless startConnect has opened a stream. stop closes and nulls the recognizer and
 * stream, so a later startConnect builds them afresh. An empty secret returns early and leaves any
 * running session alone.
 */
public class AsrManager {
    private static AsrManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String secret;
    private final ASRParams params;
    private final AsrListener listener;
    private String from = "en";
    private String to = "zh-CHS";
    private PushAudioInputStream stream;
    private TranslationRecognizer recognizer;

    private AsrManager(String secret, ASRParams params, AsrListener listener) {
        this.secret = secret;
        this.params = params;
        this.listener = listener;
    }

    public static synchronized AsrManager getInstance(Context context, String secret, ASRParams params, AsrListener listener) {
        if (instance != null) instance.destroy();
        instance = new AsrManager(secret, params, listener);
        return instance;
    }

    public void setASRLanguage(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public synchronized void startConnect() {
        if (secret == null || secret.isEmpty()) {
            main.post(() -> listener.onAsrError(AsrResultCode.INVALID_APP_KEY));
            return;
        }
        stop();
        SpeechTranslationConfig config = SpeechTranslationConfig.fromAuthorizationToken(secret, "");
        config.setSpeechRecognitionLanguage(from);
        config.addTargetLanguage(to);
        stream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(16000, (short) 16, (short) 1));
        recognizer = new TranslationRecognizer(config, AudioConfig.fromStreamInput(stream));
        recognizer.recognizing.addEventListener((s, e) -> next(e.getResult(), true));
        recognizer.recognized.addEventListener((s, e) -> {
            if (e.getResult().getReason() == ResultReason.TranslatedSpeech) next(e.getResult(), false);
        });
        recognizer.canceled.addEventListener((s, e) -> main.post(() -> listener.onAsrError(AsrResultCode.ASR_ERROR)));
        recognizer.startContinuousRecognitionAsync();
        main.post(listener::onAsrStart);
    }

    private void next(TranslationRecognitionResult r, boolean partial) {
        // A result with no translation into the current target language gives an empty translation
        // string.
        String translation = r.getTranslations().getOrDefault(to, "");
        AsrResult result = new AsrResult(new AsrResult.Result(r.getText(), translation, partial));
        main.post(() -> listener.onAsrNext(result, !partial));
    }

    public synchronized void insertAudioBytes(byte[] bytes) {
        if (stream != null && !stream.isClosed()) stream.write(bytes);
    }

    public synchronized void stop() {
        if (recognizer == null) return;
        recognizer.stopContinuousRecognitionAsync();
        stream.close();
        recognizer.close();
        recognizer = null;
        stream = null;
        main.post(listener::onAsrStop);
    }

    public synchronized void destroy() {
        stop();
    }
}
