package com.welvidor.ivp.core.base

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * Touch listener that forwards the event to one of several handlers, chosen by [kind],
 * using the bound [target] and [payload].
 */
class DispatchingTouchListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any,
) : View.OnTouchListener {

    /**
     * target and payload are cast by kind, so a mismatched pair throws ClassCastException. Every
     * kind except 0, KIND_GESTURE included, takes the gesture branch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            KIND_ADAPTER_HELP_CENTER -> {
                BaseListAdapter.handleTouch(target as BaseListAdapter<*>, payload as SparseViewHolder, v, event)
                // Returning false lets the view still handle the touch itself.
                false
            }
            else -> RoomLayoutInitActivity.handleGestureTouch(target as GestureDetector, payload as RoomLayoutInitActivity, v, event)
        }
    }

    companion object {
        const val KIND_GESTURE = 2
        const val KIND_ADAPTER_HELP_CENTER = 0
    }
}
