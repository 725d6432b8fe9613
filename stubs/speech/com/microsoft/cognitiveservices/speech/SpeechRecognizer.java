// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.math.BigInteger;

public class SpeechRecognizer extends Recognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();

    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        super(speechConfig, audioConfig);
    }

    @Override
    protected void fireResult(BigInteger offset, String text, boolean matched) {
        String lang = config.speechRecognitionLanguage;
        // Only one Recognizing event is raised, holding the final text with zero duration, where
        // the SDK raises growing partial hypotheses while audio arrives.
        if (matched) {
            recognizing.fireEvent(this, new SpeechRecognitionEventArgs(new SpeechRecognitionResult(ResultReason.RecognizingSpeech, text, offset, lang)));
        }
        SpeechRecognitionResult result = new SpeechRecognitionResult(matched ? ResultReason.RecognizedSpeech : ResultReason.NoMatch, text, offset, lang);
        result.duration = duration;
        recognized.fireEvent(this, new SpeechRecognitionEventArgs(result));
    }

    @Override
    protected void fireCanceled(CancellationErrorCode code, String details) {
        canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(
                new SpeechRecognitionResult(ResultReason.Canceled, "", BigInteger.ZERO, config.speechRecognitionLanguage), code, details));
    }
}
