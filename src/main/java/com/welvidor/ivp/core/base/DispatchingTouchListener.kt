package com.welvidor.ivp.core.base

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import floating.FloatWindows
import app.ui.DispatchRunnable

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
     * kind except 0 and 1, KIND_GESTURE included, takes the gesture branch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            KIND_ADAPTER_HELP_CENTER -> {
                BaseListAdapter.handleTouch(target as BaseListAdapter<*>, payload as SparseViewHolder, v, event)
                // Returning false lets the view still handle the touch itself.
                false
            }
            KIND_DISPATCH_RUNNABLE -> {
                val editText = target as EditText
                val key = payload as String
                // On press, the window's flags are replaced by FLAG_NOT_TOUCH_MODAL alone. The
                // runnable then runs 100 ms later on the main thread.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    FloatWindows.find(key)?.let { floatWindow ->
                        floatWindow.params().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        floatWindow.windowManager().updateViewLayout(floatWindow.rootView, floatWindow.params())
                    }
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(23, editText), 100)
                }
                false
            }
            else -> RoomLayoutInitActivity.handleGestureTouch(target as GestureDetector, payload as RoomLayoutInitActivity, v, event)
        }
    }

    companion object {
        const val KIND_GESTURE = 2
        const val KIND_ADAPTER_HELP_CENTER = 0
        const val KIND_DISPATCH_RUNNABLE = 1
    }
}
