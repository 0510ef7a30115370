package app.host

/** Defaults of the file tracer. */
object TraceDefaults {
    /** Characters buffered before the tracer's thread writes them out. */
    const val BUFFER_SIZE = 8192
}
