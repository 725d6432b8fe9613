package app.util

class AppLog {
    class Logger2 {
        // Logging is disabled; messages are discarded.
        fun log(msg: String) {}
    }

    /**
     * Shared instance; every call site logs through it, so all output is dropped.
     */
    companion object {
        val logger = Logger2()
    }
}
