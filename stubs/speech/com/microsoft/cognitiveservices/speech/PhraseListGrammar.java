// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
// The phrases are kept with the recognizer; the stand-in's recogniser does not weigh them.
package com.microsoft.cognitiveservices.speech;

public class PhraseListGrammar {
    private final Recognizer recognizer;
    private double weight = 1.0;

    private PhraseListGrammar(Recognizer recognizer) {
        this.recognizer = recognizer;
    }

    public static PhraseListGrammar fromRecognizer(Recognizer recognizer) {
        return new PhraseListGrammar(recognizer);
    }

    public void addPhrase(String phrase) {
        recognizer.phrases.add(phrase);
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
