/*
 * Abstract engine base that exposes the listener passed at construction.
 */
package asr.engine.socket

import com.youdao.ydasr.AsrParams

abstract class AsrEngineBase(val listener: AsrEngineListener, params: AsrParams) {
}
