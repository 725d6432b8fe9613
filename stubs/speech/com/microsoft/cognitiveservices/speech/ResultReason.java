// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch, Canceled, RecognizingSpeech, RecognizedSpeech, TranslatingSpeech, TranslatedSpeech, SynthesizingAudio, SynthesizingAudioCompleted, SynthesizingAudioStarted
}
