/*
 * On socket closing, detaches each listener from its client's connection closer; a listener that
 * is not an EngineSocketListener makes the cast throw.
 */
package app.asr.websocket

import asr.engine.session.EngineSocketListener

internal class ClosingNotifier(
    private val listener: AsrSocketListener,
    private val code: Int,
    private val reason: String
) : Runnable {
    override fun run() {
        listener.client.listeners?.forEach { innerListener ->
            innerListener as EngineSocketListener
            innerListener.client.connectionCloser?.removeListener(innerListener)
        }
    }
}
