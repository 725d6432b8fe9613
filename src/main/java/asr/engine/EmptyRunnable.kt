/*
 * A Runnable whose run does nothing at all.
 */
package asr.engine

object EmptyRunnable : Runnable {
    override fun run() {

    }

}
