// Stand-in for EasyFloat's com.lzf.easyfloat.widget.ParentFrameLayout: the floating window's root, which drags the window with a finger.
package com.lzf.easyfloat.widget

import android.content.Context
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.SidePattern

class ParentFrameLayout(context: Context, val config: FloatConfig) : FrameLayout(context) {
    private var lastX = 0f
    private var lastY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = ev.rawX
            lastY = ev.rawY
        }
        return config.dragEnable && ev.actionMasked == MotionEvent.ACTION_MOVE &&
            (Math.abs(ev.rawX - lastX) > 8 || Math.abs(ev.rawY - lastY) > 8)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val params = layoutParams as? WindowManager.LayoutParams ?: return false
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                params.x += (event.rawX - lastX).toInt()
                params.y += (event.rawY - lastY).toInt()
                lastX = event.rawX
                lastY = event.rawY
                wm.updateViewLayout(this, params)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val screenWidth = resources.displayMetrics.widthPixels
                when (config.sidePattern) {
                    SidePattern.RESULT_LEFT -> params.x = 0
                    SidePattern.RESULT_RIGHT -> params.x = screenWidth - width
                    SidePattern.RESULT_HORIZONTAL ->
                        params.x = if (params.x + width / 2 < screenWidth / 2) 0 else screenWidth - width
                    SidePattern.DEFAULT -> Unit
                }
                config.x = params.x
                config.y = params.y
                wm.updateViewLayout(this, params)
            }
        }
        return true
    }
}
