/*
 * On timeout, marks the client timed out and reports "connect timeout" to its listeners.
 */
package app.asr.websocket

internal class ConnectTimeoutTask(private val client: AsrWebSocketClient) : Runnable {
    override fun run() {
        client.timedOut = true
        client.listeners?.forEach { it.onError("connect timeout") }
    }
}
