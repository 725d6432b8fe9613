/*
 * Delivers one binary frame to every listener's onBytes on the thread it is posted to.
 */
package app.asr.websocket

import okio.ByteString

internal class MessageNotifier(
    private val listener: AsrSocketListener,
    private val message: ByteString
) : Runnable {
    override fun run() {
        listener.client.listeners?.forEach { it.onBytes(message) }
    }
}
