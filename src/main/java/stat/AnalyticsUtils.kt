package stat

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** Event statistics: each event goes to the analytics SDK under its id. */
object AnalyticsUtils {
    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }
}
