// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
