/*
 * Reports a failure after a manual close to listeners as code 0.
 */
package app.asr.websocket

internal class ManualCloseNotifier(private val listener: AsrSocketListener) : Runnable {
    override fun run() {
        listener.client.listeners?.forEach { it.onDisconnected(0, "manual close") }
    }
}
