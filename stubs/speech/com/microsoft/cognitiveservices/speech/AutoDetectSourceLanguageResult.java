// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

public class AutoDetectSourceLanguageResult {
    private final String language;

    private AutoDetectSourceLanguageResult(String language) {
        this.language = language;
    }

    public static AutoDetectSourceLanguageResult fromResult(SpeechRecognitionResult result) {
        return new AutoDetectSourceLanguageResult(result.language);
    }

    public String getLanguage() {
        return language;
    }
}
