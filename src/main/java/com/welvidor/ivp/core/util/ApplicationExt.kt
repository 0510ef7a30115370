/*
 * Registers lifecycle callbacks that keep AppManager's activity list in step with activity
 * creation and destruction, logging both. When an activity is destroyed, it also posts an
 * ActivityDestroyEvent on the default EventBus; the other callbacks do nothing.
 */
package com.welvidor.ivp.core.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.greenrobot.eventbus.EventBus

fun Application.registerActivityCallbacks() {
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Timber.i("$activity created")
            AppManager.getInstance().addActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Takes the runtime class, so a subclass reports its own name rather than a declared
            // base type.
            val className = activity::class.java.name
            Timber.i("$className destroyed")
            AppManager.getInstance().removeActivity(activity)
            // Posted after removeActivity, carrying only the class name, so subscribers hold no
            // reference to the destroyed activity.
            EventBus.getDefault().post(ActivityDestroyEvent(className))
        }
    })

}
