/*
 * A view attach-state listener whose integer, fixed at construction, selects its behaviour; all
 * work happens on attach, and detaching does nothing for either action.
 */
package com.google.android.material.internal

import android.graphics.drawable.AnimationDrawable
import android.view.View

// action == 0: reapplies insets once the view is attached; otherwise starts the background animation.
class ViewAttachListener(@JvmField val action: Int) : View.OnAttachStateChangeListener {
    private fun a(view: View) {}

    override fun onViewAttachedToWindow(v: View) {
        when (action) {
            0 -> {
                // Unregistering before requesting insets makes action 0 run only on the first
                // attach, not on later re-attaches.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            else -> {
                (v.background as AnimationDrawable).start()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (action) {
            0 -> {}
            else -> {}
        }
    }
}
