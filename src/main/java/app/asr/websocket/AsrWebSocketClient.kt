/*
 * Owns one socket connection and its retry logic, while AsrSocketListener's callbacks write the
 * socket, the state and the retry count back into it. connect starts an attempt together with a
 * timeout. Failures come back through scheduleReconnect, and listeners hear results through
 * runnables posted to the UI thread. The context is held weakly, so once it has been collected,
 * connecting ends with an error.
 */
package app.asr.websocket

import android.content.Context
import android.net.ConnectivityManager
import com.youdao.ydasr.AsrParams
import com.youdao.ydasr.common.AsrExecutor
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString

class AsrWebSocketClient(
    mContext: Context,
    mWsUrl: String,
    autoReconnect: Boolean,
    params: AsrParams?
) {
    var url: String
    var request: Request? = null
    var autoReconnect: Boolean
    var params: AsrParams?
    val lock = ReentrantLock()
    val contextRef: WeakReference<Context> = WeakReference(mContext)
    var reconnectAttempts: Int = 0
    // -1 closed, 0 connecting, 1 open, 2 waiting to reconnect
    var state: Int = -1
    var manuallyClosed: Boolean = false
    var timedOut: Boolean = false
    /**
     * Kept null when empty: removeListener drops the list once it has no members, so callers read
     * it with ?.
     */
    var listeners: ArrayList<AsrListener2>? = null
    var socket: WebSocket? = null
    var httpClient: OkHttpClient? = null

    val reconnectTask: Runnable = ReconnectTask(this)
    val socketListener = AsrSocketListener(this)
    val connectTimeoutTask: Runnable = ConnectTimeoutTask(this)

    init {
        this.url = mWsUrl
        this.autoReconnect = autoReconnect
        this.params = params
    }

    fun cancelReconnect() {
        AsrExecutor.removeUiRunnable(reconnectTask)
        reconnectAttempts = 0
    }

    /**
     * Returns false without sending unless a socket is stored and the state is open.
     */
    fun send(msg: ByteString): Boolean {
        val ws = socket ?: return false
        return if (state == 1) {
            when (val message: Any = msg) {
                is String -> ws.send(message)
                is ByteString -> ws.send(message)
                else -> false
            }
        } else false
    }

    /**
     * Synchronized so that two concurrent callers cannot both pass the state check and open two
     * sockets.
     */
    @Synchronized
    fun connect() {
        val context = contextRef.get()
        if (context == null) {
            state = -1
            AsrExecutor.runOnUiThread(ContextLostRunnable(this))
            return
        }

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // With no network no socket is tried; the call counts as a failed attempt and goes to the
        // retry schedule.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            scheduleReconnect()
            return
        }

        // An attempt in progress or an open socket is left alone, so repeated calls open no second
        // socket.
        if (state == 0 || state == 1) return

        state = 0
        // Cleared on each attempt, so a timeout from an earlier attempt does not block retries of
        // this one.
        timedOut = false

        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .build()
        }

        request = Request.Builder()
            .url(url)
            .build()


        httpClient!!.dispatcher.cancelAll()

        try {
            lock.lockInterruptibly()
            try {
                httpClient!!.newWebSocket(request!!, socketListener)
            } finally {
                lock.unlock()
            }
        } catch (e: Throwable) {
        }
        // The timeout fires after connectTimeout ms, or after 10000 ms when no params are set,
        // unless a listener callback cancels it first.
        val timeout = params?.connectTimeout ?: 10000L
        AsrExecutor.runOnuUiThreadDelay(connectTimeoutTask, timeout)
    }

    fun scheduleReconnect() {
        // Retries stop when auto-reconnect is off or the client was closed manually. Without
        // auto-reconnect the failure is not retried, so the listeners hear of it at once.
        if (manuallyClosed) return
        if (!autoReconnect) {
            AsrExecutor.runOnUiThread(Runnable { listeners?.forEach { it.onError("connect failed") } })
            return
        }
        state = 2

        // Attempts 1 to 4 wait 500, 1000, 1500 and 2000 ms; the fifth failure reports that
        // reconnecting failed instead of retrying.
        reconnectAttempts++
        if (reconnectAttempts >= 5) {
            AsrExecutor.runOnUiThread(ReconnectFailedTask(this))
            return
        }
        val delay = 500L * reconnectAttempts
        AsrExecutor.runOnuUiThreadDelay(
            reconnectTask,
            if (delay > 10000L) 10000L else delay
        )
    }

    fun removeListener(listener: AsrListener2) {
        if (listeners == null) return
        listeners!!.remove(listener)
        if (listeners!!.isEmpty()) listeners = null
    }
}
