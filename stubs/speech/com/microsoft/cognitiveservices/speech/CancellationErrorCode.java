// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError, AuthenticationFailure, BadRequest, TooManyRequests, Forbidden, ConnectionFailure, ServiceTimeout, ServiceError, ServiceUnavailable, RuntimeError
}
