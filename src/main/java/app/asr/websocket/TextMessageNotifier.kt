/*
 * Delivers one text frame to every listener's onMessage.
 */
package app.asr.websocket

internal class TextMessageNotifier(
    private val listener: AsrSocketListener,
    private val text: String
) : Runnable {
    override fun run() {
        listener.client.listeners?.forEach { it.onMessage(text) }
    }
}
