/*
 * Tracks live activities through lifecycle callbacks. Each created activity is pushed onto the
 * shared ActivityStack.stack. Each destroyed one is removed from it and announced on the default
 * EventBus as an ActivityDestroyEvent carrying its class name. The other callbacks do nothing.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import java.util.Stack

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogHolder.logger.debug(activity.toString())
        ActivityStack.getInstance()
        // Creates the stack on first use so the add below has somewhere to go.
        if (ActivityStack.stack == null) {
            ActivityStack.stack = Stack()
        }
        ActivityStack.stack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val className = activity.javaClass.name
        LogHolder.logger.debug("$className destroyed")
        ActivityStack.getInstance()
        ActivityStack.stack?.remove(activity)
        EventBus.getDefault().post(ActivityDestroyEvent(className))
    }

}
