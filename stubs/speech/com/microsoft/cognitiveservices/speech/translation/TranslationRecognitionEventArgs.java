// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.translation;

public class TranslationRecognitionEventArgs {
    private final TranslationRecognitionResult result;

    public TranslationRecognitionEventArgs(TranslationRecognitionResult result) {
        this.result = result;
    }

    public TranslationRecognitionResult getResult() {
        return result;
    }
}
