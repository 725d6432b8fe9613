// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHandlerImpl<T> {
    private final List<EventHandler<T>> handlers = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void removeEventListener(EventHandler<T> handler) {
        handlers.remove(handler);
    }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> h : handlers) {
            h.onEvent(sender, e);
        }
    }
}
