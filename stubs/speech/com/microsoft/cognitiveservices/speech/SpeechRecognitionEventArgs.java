// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionEventArgs {
    private final SpeechRecognitionResult result;

    public SpeechRecognitionEventArgs(SpeechRecognitionResult result) {
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
