/*
 * Runnable that reports end-of-speech silence to the manager's listener.
 */
package asr.engine

import com.youdao.ydasr.AsrManager

class SilentEndRunnable(private val asrManager: AsrManager) : Runnable {

    override fun run() {
        asrManager.mAsrListener.onAsrSilentEnd()
    }

}
