/*
 * A main-thread coroutine scope tied to a view. On detach it cancels its SupervisorJob,
 * unregisters itself and clears the tag that getCoroutineScope caches it under, so a later call
 * builds a fresh scope.
 */
package com.welvidor.ivp.core.util

import android.view.View
import com.welvidor.ivp.core.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.removeOnAttachStateChangeListener(this)
        view.setTag(R.string.view_coroutine_scope, null)
    }
}
