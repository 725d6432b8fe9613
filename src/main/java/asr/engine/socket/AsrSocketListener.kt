/*
 * Adapts WebSocket callbacks to the client's engine listener, which it casts to
 * AsrEngineListenerImpl, so a listener of any other type makes each report throw
 * ClassCastException. Socket errors become INTERNAL_CONNECT_FAILED. Text messages are parsed as
 * JSON into AsrResult and dispatched by errorCode: success goes to onResult, END_MSG_MISSING is
 * handled as a disconnect, and any other code becomes an error. Before each disconnect or error
 * report it removes itself from connectionCloser when one is set.
 */
package asr.engine.socket

import asr.engine.AsrEngineListenerImpl
import app.asr.websocket.AsrListener2
import app.util.AppLog
import com.google.gson.Gson
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

internal class AsrSocketListener(private val client: AsrSocketClient) : AsrListener2() {

    override fun onError(errorMsg: String?) {
        if (client.connectionCloser != null) {
            client.connectionCloser!!.removeListener(this)
        }
        (client.listener as AsrEngineListenerImpl).onError(AsrResultCode.INTERNAL_CONNECT_FAILED)
    }

    override fun onDisconnected(code: Int, message: String?) {
        if (client.connectionCloser != null) {
            client.connectionCloser!!.removeListener(this)
        }
        (client.listener as AsrEngineListenerImpl).onDisconnected()
    }

    override fun onMessage(message: String?) {
        // Null or empty frames are dropped without reaching the listener.
        if (message == null || message.isEmpty()) {
            return
        }

        AppLog.logger.log("" + message)
        val result = Gson().fromJson(message, AsrResult::class.java)
        // The language is taken from the configured source language, overwriting whatever the JSON
        // held.
        result.lang = client.params.from

        val code = result.errorCode
        when (code) {
            // Only success results keep this listener attached; the other two branches detach it
            // first.
            AsrResultCode.SUCCESS.code -> {
                (client.listener as AsrEngineListenerImpl).onResult(result)
            }
            AsrResultCode.END_MSG_MISSING.code -> {
                if (client.connectionCloser != null) {
                    client.connectionCloser!!.removeListener(this)
                }
                (client.listener as AsrEngineListenerImpl).onDisconnected()
            }
            else -> {
                if (client.connectionCloser != null) {
                    client.connectionCloser!!.removeListener(this)
                }
                // The raw code is mapped back to its enum before being passed to onError.
                val errorCode = AsrResultCode.getEnumByCode(result.errorCode)
                (client.listener as AsrEngineListenerImpl).onError(errorCode)
            }
        }
    }

}
