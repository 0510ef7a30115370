package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import task.DispatchTask

/**
 * Watches the activity being recreated by hand. Once it is destroyed without having been started
 * again, its pause queues the old instance's stop on the activity thread (kind 20 of DispatchTask),
 * with the token that kind 18 stored here.
 */
class RecreateCallbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated; set by DispatchTask kind 18. */
    @JvmField
    var recreatingActivity: Any? = null
    private val activityHash: Int = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) {
            started = true
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        if (destroyed && !stopQueued && !started && queueStop(recreatingActivity, activityHash, activity)) {
            stopQueued = true
            recreatingActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }

    private fun queueStop(token: Any?, oldHash: Int, activity: Activity): Boolean {
        return try {
            val currentToken = RecreateHelper.tokenField[activity]
            // Only the paused instance that still holds the old token is stopped.
            if (currentToken !== token || activity.hashCode() != oldHash) {
                false
            } else {
                val activityThread = RecreateHelper.activityThreadField[activity]
                RecreateHelper.mainHandler.postAtFrontOfQueue(DispatchTask(20, currentToken, activityThread))
                true
            }
        } catch (t: Throwable) {
            false
        }
    }
}
