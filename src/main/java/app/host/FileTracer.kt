package app.host

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends records to the file of its [config]. Records go into [writeBuffer]; on its own thread
 * the tracer swaps the two buffers and writes the full one out, so logging callers never wait on
 * the file.
 */
class FileTracer : Tracer(), Handler.Callback {
    @JvmField var isFlushing = false
    @JvmField var config: TracerConfig = TracerConfig()
    @JvmField var bufferA: TraceBuffer = TraceBuffer()
    @JvmField var bufferB: TraceBuffer = TraceBuffer()
    @JvmField var writeBuffer: TraceBuffer = bufferA
    @JvmField var readBuffer: TraceBuffer = bufferB
    @JvmField var charBuffer: CharArray = CharArray(TraceDefaults.BUFFER_SIZE)
    lateinit var handlerThread: HandlerThread
    @JvmField var handler: Handler? = null
    private var writer: Writer? = null
    private val format = SimpleDateFormat("yy.MM.dd.HH:mm:ss.SSS", Locale.US)

    override fun trace(level: Int, thread: Thread, time: Long, tag: String?, msg: String?, tr: Throwable?) {
        val line = StringBuilder()
            .append(format.format(Date(time))).append(' ')
            .append(level).append(" [").append(thread.name).append("][")
            .append(tag).append("] ").append(msg)
        if (tr != null) {
            line.append('\n').append(android.util.Log.getStackTraceString(tr))
        }
        line.append('\n')
        val full = synchronized(this) {
            writeBuffer.append(line.toString())
            writeBuffer.size >= config.bufferSize
        }
        if (full) {
            flush()
        }
    }

    /** Asks the tracer's thread to write out what is buffered. */
    fun flush() {
        val target = handler
        if (target == null) {
            writeOut()
            return
        }
        if (!target.hasMessages(FLUSH)) {
            target.sendEmptyMessage(FLUSH)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == FLUSH) {
            writeOut()
        }
        return true
    }

    private fun writeOut() {
        synchronized(this) {
            if (isFlushing) return
            isFlushing = true
        }
        try {
            synchronized(this) {
                val full = writeBuffer
                writeBuffer = readBuffer
                readBuffer = full
            }
            val out = writer ?: FileWriter(config.file, true).also { writer = it }
            readBuffer.writeTo(out, charBuffer)
        } catch (e: IOException) {
            readBuffer.clear()
        } finally {
            synchronized(this) {
                isFlushing = false
            }
        }
    }

    fun closeFileWriter() {
        try {
            writer?.close()
        } catch (e: IOException) {
        }
        writer = null
    }

    companion object {
        private const val FLUSH = 1024
    }
}
