package app.host

import java.io.File

/** Settings of a [FileTracer]: its buffer size and the file that it appends to. */
class TracerConfig {
    @JvmField
    var bufferSize: Int = TraceDefaults.BUFFER_SIZE

    @JvmField
    var file: File = File(System.getProperty("java.io.tmpdir") ?: ".", "OpenSDK.Client.File.Tracer.log")
}
