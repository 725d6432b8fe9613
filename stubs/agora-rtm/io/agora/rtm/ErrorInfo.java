// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public class ErrorInfo {
    private final int errorCode;
    private final String errorReason;

    ErrorInfo(int errorCode, String errorReason) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorReason;
    }
}
