/*
 * Passes the close code and reason of a finished close to every listener.
 */
package app.asr.websocket

internal class ErrorNotifier(
    private val listener: AsrSocketListener,
    private val code: Int,
    private val reason: String
) : Runnable {
    override fun run() {
        listener.client.listeners?.forEach { it.onDisconnected(code, reason) }
    }
}
