/*
 * Socket event callbacks with empty defaults, so subclasses override only what they need.
 */
package app.asr.websocket

import okio.ByteString

abstract class AsrListener2 {
    open fun onDisconnected(code: Int, reason: String) {}
    open fun onBytes(bytes: ByteString) {}
    open fun onMessage(text: String) {}
    open fun onError(msg: String) {}
}
