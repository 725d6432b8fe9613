// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    public SpeechRecognitionCanceledEventArgs(SpeechRecognitionResult result, CancellationErrorCode errorCode, String errorDetails) {
        super(result);
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
