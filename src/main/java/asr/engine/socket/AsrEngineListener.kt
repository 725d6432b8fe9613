/*
 * Empty interface; the socket classes cast it to the concrete implementation.
 */
package asr.engine.socket

interface AsrEngineListener {
}
