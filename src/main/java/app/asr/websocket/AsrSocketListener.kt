/*
 * Receives socket callbacks for one AsrWebSocketClient, writes the client's shared socket, state
 * and retry count, and forwards each event to the client's listeners by posting a notifier
 * runnable to the UI thread. Every callback first cancels the pending connect-timeout task,
 * because any callback means the attempt did not hang. A failure either reports a manual close or
 * hands the client back to its retry schedule.
 */
package app.asr.websocket

import app.util.AppLog
import com.youdao.ydasr.common.AsrExecutor
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class AsrSocketListener(val client: AsrWebSocketClient) : WebSocketListener() {

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        AsrExecutor.removeUiRunnable(client.connectTimeoutTask)
        AsrExecutor.runOnUiThread(ErrorNotifier(this, code, reason))
        client.state = -1
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        AsrExecutor.removeUiRunnable(client.connectTimeoutTask)
        AsrExecutor.runOnUiThread(ClosingNotifier(this, code, reason))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        AsrExecutor.removeUiRunnable(client.connectTimeoutTask)
        client.state = -1
        if (client.manuallyClosed) {
            AsrExecutor.runOnUiThread(ManualCloseNotifier(this))
            return
        }
        // If the timeout task already fired, it has reported the error, so no retry is scheduled.
        if (!client.timedOut) {
            AppLog.logger.log("websocket error: $response")
            client.scheduleReconnect()
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        AsrExecutor.removeUiRunnable(client.connectTimeoutTask)
        AsrExecutor.runOnUiThread(MessageNotifier(this, bytes))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        AsrExecutor.removeUiRunnable(client.connectTimeoutTask)
        AsrExecutor.runOnUiThread(TextMessageNotifier(this, text))
    }

    /**
     * State is set to open and the retry count is reset before listeners hear of it, so a later
     * failure starts back-off from its first step.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        AsrExecutor.removeUiRunnable(client.connectTimeoutTask)
        client.socket = webSocket
        client.state = 1
        AsrExecutor.removeUiRunnable(client.reconnectTask)
        client.reconnectAttempts = 0
        AsrExecutor.runOnUiThread(OpenNotifier(this, response))
    }
}
