package app.host

import java.io.Writer

/** Formatted log lines waiting for the tracer's thread. */
class TraceBuffer {
    private val text = StringBuilder()

    val size: Int
        get() = text.length

    fun append(line: String) {
        text.append(line)
    }

    /** Writes the buffered text through [charBuffer] and empties the buffer. */
    fun writeTo(writer: Writer, charBuffer: CharArray) {
        var start = 0
        while (start < text.length) {
            val end = minOf(text.length, start + charBuffer.size)
            text.getChars(start, end, charBuffer, 0)
            writer.write(charBuffer, 0, end - start)
            start = end
        }
        writer.flush()
        text.setLength(0)
    }

    fun clear() {
        text.setLength(0)
    }
}
