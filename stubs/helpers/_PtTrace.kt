// Stand-in for the ShanYan SDK's trace log (not served): writes a warning to the Android log.
package helpers

import android.util.Log

object _PtTrace {
    @JvmStatic
    fun logWarning(tag: String, message: String, e: Throwable?) {
        Log.w(tag, message, e)
    }
}
