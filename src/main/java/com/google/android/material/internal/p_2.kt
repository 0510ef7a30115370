package com.google.android.material.internal

import android.graphics.drawable.AnimationDrawable
import android.view.View

// a == 0: reapplies insets once the view is attached; otherwise starts the background animation.
class p_2(@JvmField val a: Int) : View.OnAttachStateChangeListener {
    private fun a(view: View) {}

    override fun onViewAttachedToWindow(v: View) {
        when (a) {
            0 -> {
                // Removing the listener first means only the first attach requests insets; later
                // attaches do nothing, while the animation branch starts on every attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            else -> {
                (v.background as AnimationDrawable).start()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (a) {
            0 -> {}
            else -> {}
        }
    }
}
