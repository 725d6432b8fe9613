// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
// Translation is a plain stand-in: each target language gets the transcript marked with that
// language, e.g. "[fr-FR] hello"; a target that is the recognition language gets the transcript.
// With language detection, the first candidate language is the one reported.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

public class TranslationRecognizer extends Recognizer {
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    private final SpeechTranslationConfig translationConfig;
    private final String language;

    public TranslationRecognizer(SpeechTranslationConfig config, AudioConfig audioConfig) {
        this(config, null, audioConfig);
    }

    public TranslationRecognizer(SpeechTranslationConfig config, AutoDetectSourceLanguageConfig autoDetect, AudioConfig audioConfig) {
        super(config, audioConfig);
        translationConfig = config;
        // detection hears the language the recogniser speaks (US English): that candidate, else the first
        language = autoDetect == null || autoDetect.getLanguages().isEmpty() ? config.getSpeechRecognitionLanguage()
                : autoDetect.getLanguages().stream().filter(l -> l.startsWith("en")).findFirst().orElse(autoDetect.getLanguages().get(0));
    }

    static String translate(String text, String from, String to) {
        return to.equals(from) ? text : "[" + to + "] " + text;
    }

    private Map<String, String> translations(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (!text.isEmpty()) {
            for (String to : translationConfig.getTargetLanguages()) {
                out.put(to, translate(text, language, to));
            }
        }
        return out;
    }

    @Override
    protected void fireResult(BigInteger offset, String text, boolean matched) {
        if (matched) {
            recognizing.fireEvent(this, new TranslationRecognitionEventArgs(
                    new TranslationRecognitionResult(ResultReason.TranslatingSpeech, text, offset, language, translations(text))));
        }
        recognized.fireEvent(this, new TranslationRecognitionEventArgs(new TranslationRecognitionResult(
                matched ? ResultReason.TranslatedSpeech : ResultReason.NoMatch, text, offset, language, translations(text))));
    }

    @Override
    protected void fireCanceled(CancellationErrorCode code, String details) {
        canceled.fireEvent(this, new TranslationRecognitionCanceledEventArgs(
                new TranslationRecognitionResult(ResultReason.Canceled, "", BigInteger.ZERO, language, new LinkedHashMap<>()), code, details));
    }
}
