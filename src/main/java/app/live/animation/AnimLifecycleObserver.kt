/*
 * Registers itself on the given lifecycle at construction and keeps one MainThreadTask on a
 * main-thread Handler: a new task is posted on each start and withdrawn on stop. onCreate and
 * onResume are passed to LifecycleHelper, while onDestroy and onPause do nothing.
 */
package app.live.animation

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.border.LifecycleHelper
import app.family.MainThreadTask
import app.ui2.LogHolder

class AnimLifecycleObserver(
    lifecycle: Lifecycle, 
    val animView: View
) : DefaultLifecycleObserver { 
    val handler = Handler(Looper.getMainLooper()); 
    /**
     * Set in onStart, which the lifecycle dispatches before onStop reads it.
     */
    lateinit var pendingRunnable: MainThreadTask; 

    init { 
        lifecycle.addObserver(this)
    } 

    override fun onCreate(owner: LifecycleOwner) { 
        LifecycleHelper.forwardCreate(owner)
    } 

    override fun onStart(owner: LifecycleOwner) { 
        LogHolder.logger.logInfo()
        // Runs the task 12 seconds after start; onStop cancels it.
        pendingRunnable = MainThreadTask(type = 2, target = this)
        handler.postDelayed(pendingRunnable, 12000L)
    } 

    override fun onStop(owner: LifecycleOwner) { 
        LogHolder.logger.logInfo()
        handler.removeCallbacks(pendingRunnable)
    } 

    override fun onDestroy(owner: LifecycleOwner) { 
    } 

    /** Cancels the pending animation task (the only one this handler posts). */
    fun removeRunnable() {
        // The null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onResume(owner: LifecycleOwner) { 
        LifecycleHelper.forwardResume(owner)
    } 

    override fun onPause(owner: LifecycleOwner) { 
    } 
}
