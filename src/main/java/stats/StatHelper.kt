package stats

import android.content.Context
import tracking.EventTracker

/** Reports an entry's analytics event through the app's tracker; without a context nothing is sent. */
object StatHelper {
    @JvmStatic
    fun track(context: Context?, eventId: String) {
        context?.let { EventTracker.onEvent(it, eventId) }
    }
}
