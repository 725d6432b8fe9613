/*
 * Runs one scheduled retry: each listener's engine client connects again, copies its mUrl into its
 * connection closer and reports reconnecting, and then this client calls connect.
 */
package app.asr.websocket

import asr.engine.AsrEngineListenerImpl
import asr.engine.session.EngineSocketListener

internal class ReconnectTask(private val client: AsrWebSocketClient) : Runnable {
    override fun run() {
        client.listeners?.forEach { innerListener ->
            innerListener as EngineSocketListener
            innerListener.client.connect()
            innerListener.client.connectionCloser?.url = innerListener.client.mUrl
            (innerListener.client.listener as AsrEngineListenerImpl).onReconnecting()
        }
        client.connect()
    }
}
