/*
 * Reports "context lost" to listeners once the client's context has been collected.
 */
package app.asr.websocket

internal class ContextLostRunnable(private val client: AsrWebSocketClient) : Runnable {
    override fun run() {
        client.listeners?.forEach { it.onError("context lost") }
    }
}
