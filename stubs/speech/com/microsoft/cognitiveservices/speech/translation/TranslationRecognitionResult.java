// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;

import java.math.BigInteger;
import java.util.Map;

public class TranslationRecognitionResult extends SpeechRecognitionResult {
    private final Map<String, String> translations;

    public TranslationRecognitionResult(ResultReason reason, String text, BigInteger offset, String language, Map<String, String> translations) {
        super(reason, text, offset, language);
        this.translations = translations;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }
}
