// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisEventArgs {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }
}
