/*
 * Tells each listener's engine client listener that the socket is connected; both casts throw
 * unless each listener is an EngineSocketListener holding an AsrEngineListenerImpl.
 */
package app.asr.websocket

import asr.engine.AsrEngineListenerImpl
import asr.engine.session.EngineSocketListener
import okhttp3.Response

internal class OpenNotifier(
    private val listener: AsrSocketListener,
    private val response: Response
) : Runnable {
    override fun run() {
        listener.client.listeners?.forEach { innerListener ->
            innerListener as EngineSocketListener
            (innerListener.client.listener as AsrEngineListenerImpl).onConnected()
        }
    }
}
