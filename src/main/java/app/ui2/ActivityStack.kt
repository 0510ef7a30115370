package app.ui2

import android.app.Activity
import java.util.Stack

/**
 * The app's open activities, oldest first: ActivityTracker pushes each created activity and
 * removes it when destroyed. Answers which activity is on top or running, and finishes them.
 */
class ActivityStack private constructor() {

    /** The open activities, oldest first. */
    val activities: Stack<Activity>?
        get() = stack

    fun getTopActivity(): Activity? = stack.lastOrNull()

    /** Whether an activity of this class name is open and not finishing. */
    fun isRunning(className: String): Boolean = stack.any { it.javaClass.name == className && !it.isFinishing }

    /** Whether an activity of this class name is in the stack. */
    fun isInStack(className: String): Boolean = stack.any { it.javaClass.name == className }

    fun hasActivityInstance(className: String): Boolean = isInStack(className)

    /** Finishes the activities above the newest one of [cls], which stays open. */
    fun finishSelfToActivity(cls: Class<*>) {
        while (stack.isNotEmpty() && stack.peek().javaClass != cls) {
            stack.pop().finish()
        }
    }

    fun finishAllActivities() {
        while (stack.isNotEmpty()) {
            stack.pop().finish()
        }
    }

    /** Finishes every activity, which ends the app's UI. */
    fun exitApp() = finishAllActivities()

    companion object {
        private val sharedInstance = ActivityStack()

        @JvmStatic
        var stack: Stack<Activity> = Stack()

        @JvmStatic fun getInstance(): ActivityStack = sharedInstance
        @JvmStatic fun instance(): ActivityStack = sharedInstance
        @JvmStatic fun getActivityStack(): ActivityStack = sharedInstance

        /** The open activities, oldest first. */
        val activities: Stack<Activity>?
            get() = stack

        @JvmStatic fun currentActivity(): Activity? = stack.lastOrNull()
    }
}
