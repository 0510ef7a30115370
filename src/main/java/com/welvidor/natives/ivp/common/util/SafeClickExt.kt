package com.welvidor.natives.ivp.common.util

import android.view.View

/** Sets a click listener that drops a click following too quickly on one of the same view (ButtonUtil.isFastClickById). */
fun View.setSafeClickListener(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        if (!ButtonUtil.isFastClickById(view.id)) {
            onClick(view)
        }
    }
}
