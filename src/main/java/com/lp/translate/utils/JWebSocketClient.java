/*
 * Extends the java-websocket client: the constructor only stores the address, and connecting is
 * left to the library's connect calls. Open, close and error events are logged through Logger.
 */
package com.lp.translate.utils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * A WebSocket client whose users override only the events they need.
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Logger.d("JWebSocketClient", "open " + getURI());
    }

    /**
     * Incoming text is dropped unless a subclass overrides this.
     */
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logger.d("JWebSocketClient", "closed " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Logger.e("JWebSocketClient", String.valueOf(ex));
    }
}
