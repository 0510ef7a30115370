package tracking

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** Reports the app's analytics events (through Umeng analytics). */
class EventTracker {
    companion object {
        /** Reports event [eventId] from [context]. */
        @JvmStatic
        fun onEvent(context: Context, eventId: String) = MobclickAgent.onEvent(context, eventId)
    }
}
