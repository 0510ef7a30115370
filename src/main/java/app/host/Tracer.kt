package app.host

/**
 * Receives one log record: its level (1 verbose, 2 debug, 4 info, 8 warn, 16 error, 32 the SDK
 * header), thread, time, tag, message and throwable.
 */
abstract class Tracer {
    abstract fun trace(level: Int, thread: Thread, time: Long, tag: String?, msg: String?, tr: Throwable?)
}
