// Stand-in for the thread assertion helper of the start-up tracker.
package threads

import android.os.Looper

object ThreadChecks {
    @JvmStatic
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
