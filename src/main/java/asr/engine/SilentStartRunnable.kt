/*
 * Runnable that reports silence before any caption to the manager's listener.
 */
package asr.engine

import com.youdao.ydasr.AsrManager

class SilentStartRunnable(private val asrManager: AsrManager) : Runnable {
    override fun run() {
        asrManager.mAsrListener.onAsrSilentStart()
    }

}
