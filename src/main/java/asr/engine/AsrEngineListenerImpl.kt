/*
 * Turns socket-level events into calls on the manager's listener and drives the manager's silence
 * and sentence timers through the UI-thread executor. On connect after start it either reports a
 * fresh start and arms both silence timers, or reports a restart when a reconnect was in progress;
 * disconnect clears the connected flag and cancels both silence timers. Each non-empty caption
 * pushes the end-silence and sentence timers back, so they fire only after a quiet gap. Errors are
 * forwarded and then stop the manager.
 */
package asr.engine

import android.text.TextUtils
import app.util.AppLog
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import com.youdao.ydasr.common.AsrExecutor

class AsrEngineListenerImpl(private val asrManager: AsrManager) : asr.engine.socket.AsrEngineListener {

    fun onConnected() {
        AppLog.logger.log("")
        // Connect events that arrive while the manager has not started are ignored and leave every
        // flag untouched.
        if (asrManager.mHasStart) {
            asrManager.isHasConnected = true
            if (!asrManager.mHasReconnect) {//非重连
                asrManager.mAsrListener.onAsrStart()

                //启动无声超时判定
                AsrExecutor.runOnuUiThreadDelay(asrManager.silentStartRunnable, asrManager.mAsrParams.timeoutStart.toLong())
                AsrExecutor.runOnuUiThreadDelay(asrManager.silentEndRunnable, asrManager.mAsrParams.timeoutEnd.toLong())
            } else {//重连
                asrManager.mAsrListener.onAsrRestart()
            }
            // Cleared so that a later connect with no reconnect in between is treated as a fresh
            // start.
            asrManager.mHasReconnect = false
        }
    }

    fun onDisconnected() {
        AppLog.logger.log("onAsrDisconnect")
        asrManager.mAsrListener.onAsrStop()
        asrManager.isHasConnected = false
        AsrExecutor.removeUiRunnable(asrManager.silentStartRunnable)
        AsrExecutor.removeUiRunnable(asrManager.silentEndRunnable)
    }

    fun onReconnecting() {
        AppLog.logger.log("onAsrReconnecting")
        // Only the first reconnect attempt in a run notifies the listener; repeated attempts just
        // keep the flag set until the next connect clears it.
        if (!asrManager.mHasReconnect) {
            asrManager.mAsrListener.onAsrReconnecting()
            asrManager.isHasConnected = true
        }
        asrManager.mHasReconnect = true
    }

    fun onError(code: AsrResultCode) {
        AppLog.logger.log("" + code.des)
        asrManager.mAsrListener.onAsrError(code)
        asrManager.stop()
    }

    fun onResult(result: AsrResult) {
        // Both result and partial are force-unwrapped, so a message missing either throws here or
        // below.
        val asrText = result.result!!
        val caption = asrText.context
        if (!TextUtils.isEmpty(caption)) {//说话文字不为空
            //重置无声超时判定
            AsrExecutor.removeUiRunnable(asrManager.silentStartRunnable)
            AsrExecutor.removeUiRunnable(asrManager.silentEndRunnable)
            AsrExecutor.runOnuUiThreadDelay(asrManager.silentEndRunnable, asrManager.mAsrParams.timeoutEnd.toLong())
            AsrExecutor.removeUiRunnable(asrManager.sentenceRunnable)
            AsrExecutor.runOnuUiThreadDelay(asrManager.sentenceRunnable, asrManager.mAsrParams.sentenceTimeout.toLong())
        }

        if (!TextUtils.isEmpty(caption)) {//说话文字不为空
            // The final flag is the inverse of partial, so a partial result is reported as not
            // final.
            asrManager.mAsrListener.onAsrNext(result, !asrText.partial!!)
        }
    }

}
