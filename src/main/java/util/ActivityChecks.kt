package util

import android.app.Activity

object ActivityChecks {
    /** True when there is no activity or it is finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
