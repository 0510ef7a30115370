package com.welvidor.ivp.core.base

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.EditText

import floating.FloatWindows
import app.ui.DispatchRunnable

/**
 * A decompiled copy of EasyFloat's input-method helper (a float window's EditText becomes focusable
 * when pressed) that the shrinker had merged into DispatchingTouchListener as its kind 1, moved out
 * of it: the library holds its own, and nothing in the app calls this.
 */
object DispatchingTouchListenerLibraryCopies {
    @JvmStatic
    fun onFloatEditTextTouch(editText: EditText, key: String, event: MotionEvent): Boolean {
        // On press, the window's flags are replaced by FLAG_NOT_TOUCH_MODAL alone. The
        // runnable then runs 100 ms later on the main thread.
        if (event.action == MotionEvent.ACTION_DOWN) {
            FloatWindows.find(key)?.let { floatWindow ->
                floatWindow.params().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                floatWindow.windowManager().updateViewLayout(floatWindow.rootView, floatWindow.params())
            }
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(23, editText), 100)
        }
        return false
    }
}
