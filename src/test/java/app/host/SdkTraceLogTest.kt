package app.host

import android.app.Application
import android.util.Log
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The QQ open SDK's log (TraceLogger): every record reaches the Android log, and the levels from
 * info up are appended, formatted, to the trace file by the file tracer's own thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkTraceLogTest {
    @After
    fun release() = TraceLogger.release()

    @Test
    fun infoAndUpGoToTheTraceFile() {
        val marker = "trace-${System.nanoTime()}"
        TraceLogger.info("openSDK_LOG", marker)
        TraceLogger.verbose("openSDK_LOG", "$marker-verbose")
        val tracer = TraceLogger.getInstance().delegate as FileTracer
        tracer.flush()

        val end = System.currentTimeMillis() + 10_000
        while (!(tracer.config.file.exists() && tracer.config.file.readText().contains(marker))) {
            check(System.currentTimeMillis() < end) { "nothing written to ${tracer.config.file}" }
            Thread.sleep(20)
        }
        val text = tracer.config.file.readText()
        assertTrue(text.contains("4 [${Thread.currentThread().name}][openSDK_LOG] $marker\n"))
        assertFalse(text.contains("$marker-verbose"))
        assertTrue(ShadowLog.getLogsForTag("openSDK_LOG").any { it.msg == "$marker-verbose" && it.type == Log.VERBOSE })
    }
}
