package com.welvidor.ivp.core.util

import android.app.Activity
import app.ui2.ActivityStack

/**
 * The app's open activities, oldest first: the stack that the application's ActivityTracker fills
 * as activities are created and empties as they are destroyed. Activities are named by their
 * class names.
 */
class AppManager private constructor() {

    private val activities: MutableList<Activity>
        get() = ActivityStack.stack

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** The newest open activity, or null when none is open. */
    fun currentActivity(): Activity? = activities.lastOrNull()

    fun containsActivity(className: String): Boolean = activities.any { it.javaClass.name == className }

    fun hasActivity(className: String): Boolean = containsActivity(className)

    fun isActivityOpen(className: String): Boolean = containsActivity(className)

    /** Finishes every open activity except those of the named class. */
    fun finishAllExcept(className: String) {
        activities.filter { it.javaClass.name != className }.forEach { it.finish() }
    }

    fun finishOthers(className: String) = finishAllExcept(className)

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
