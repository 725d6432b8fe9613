// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.util.ArrayList;
import java.util.List;

public class SpeechTranslationConfig extends SpeechConfig {
    private final List<String> targetLanguages = new ArrayList<>();

    private SpeechTranslationConfig(String token, String region) {
        super(token, region);
    }

    public static SpeechTranslationConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechTranslationConfig(authorizationToken, region);
    }

    public void addTargetLanguage(String value) {
        if (!targetLanguages.contains(value)) {
            targetLanguages.add(value);
        }
    }

    public List<String> getTargetLanguages() {
        return new ArrayList<>(targetLanguages);
    }
}
