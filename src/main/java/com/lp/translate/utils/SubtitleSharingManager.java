/*
 * Keeps at most one open caption socket and one being opened; connect closes the open one and
 * cancels the pending one before starting again. Socket callbacks compare the calling socket with
 * both fields under the lock, so events from a replaced socket are ignored. The listener is told
 * on the main thread.
 */
package com.lp.translate.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The socket of the shared caption room: the live screens send their captions into it while it is
 * open. The listener hears on the main thread when it opens and when it fails or is closed.
 */
public class SubtitleSharingManager {
    private static final SubtitleSharingManager INSTANCE = new SubtitleSharingManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that send can read it from any thread without taking the lock.
     */
    private volatile WebSocket webSocket;
    private WebSocket pendingSocket;
    private OnEventListener eventListener;

    public interface OnEventListener {
        void onConnectionSuccess();

        void onConnectionFailed();
    }

    public static SubtitleSharingManager getInstance() {
        return INSTANCE;
    }

    public void setEventListener(OnEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * The open socket, or null when none is open.
     */
    public WebSocket getWebSocket() {
        return webSocket;
    }

    public synchronized void connect(String url) {
        // Closing the open socket here sends onConnectionFailed first. Because the field is
        // cleared before the close, that socket's later onClosed finds no match and adds no second
        // notice.
        connectionFailed();
        if (pendingSocket != null) pendingSocket.cancel();
        pendingSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
                synchronized (SubtitleSharingManager.this) {
                    // A socket that opens after connect has moved on to a newer one is closed at
                    // once and never reaches the listener.
                    if (pendingSocket != socket) {
                        socket.close(1000, "closed");
                        return;
                    }
                    pendingSocket = null;
                    webSocket = socket;
                }
                mainHandler.post(() -> {
                    if (eventListener != null) eventListener.onConnectionSuccess();
                });
            }

            @Override
            public void onClosing(@NonNull WebSocket socket, int code, @NonNull String reason) {
                // Answering the server's close completes the handshake, after which onClosed
                // clears the field.
                socket.close(1000, "closed");
            }

            @Override
            public void onClosed(@NonNull WebSocket socket, int code, @NonNull String reason) {
                closed(socket);
            }

            @Override
            public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, Response response) {
                closed(socket);
            }
        });
    }

    private synchronized void closed(WebSocket socket) {
        if (webSocket == socket) webSocket = null;
        else if (pendingSocket == socket) pendingSocket = null;
        else return;
        mainHandler.post(() -> {
            if (eventListener != null) eventListener.onConnectionFailed();
        });
    }

    public boolean send(String text) {
        WebSocket socket = webSocket;
        // OkHttp's send returns false when the message can't be queued, for example while the
        // socket is closing.
        return socket != null && socket.send(text);
    }

    /**
     * Closes the room socket, if one is open; the listener hears onConnectionFailed.
     */
    public void connectionFailed() {
        WebSocket socket = webSocket;
        webSocket = null;
        if (socket != null) {
            socket.close(1000, "closed");
            mainHandler.post(() -> {
                if (eventListener != null) eventListener.onConnectionFailed();
            });
        }
    }
}
