// Stand-in for EasyFloat's com.lzf.easyfloat.EasyFloat: floating windows added to the WindowManager as application overlays, kept by tag.
package com.lzf.easyfloat

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.widget.ParentFrameLayout

class EasyFloat {
    class Builder(private val context: Context) {
        private val config = FloatConfig()

        fun setShowPattern(showPattern: ShowPattern) = apply { config.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { config.sidePattern = sidePattern }

        fun setLocation(x: Int, y: Int) = apply {
            config.x = x
            config.y = y
        }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            config.layoutId = layoutId
            config.invokeView = invokeView
        }

        fun setTag(floatTag: String?) = apply { config.floatTag = floatTag }

        fun setDragEnable(dragEnable: Boolean) = apply { config.dragEnable = dragEnable }

        fun registerCallback(builder: FloatCallbacks.() -> Unit) = apply {
            FloatCallbacks(config).builder()
        }

        fun show() {
            val tag = config.floatTag ?: DEFAULT_TAG
            if (windows.containsKey(tag) || config.layoutId == 0) return
            val root = ParentFrameLayout(context.applicationContext, config)
            val content = LayoutInflater.from(context).inflate(config.layoutId, root, false)
            root.addView(content)
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT,
            ).apply {
                gravity = Gravity.START or Gravity.TOP
                x = config.x
                y = config.y
            }
            windowManager(context).addView(root, params)
            windows[tag] = root
            config.invokeView?.invoke(root)
        }
    }

    /** The callbacks a caller registers; only dismiss is heard. */
    class FloatCallbacks(private val config: FloatConfig) {
        fun dismiss(action: () -> Unit) {
            config.dismissAction = action
        }
    }

    companion object {
        private const val DEFAULT_TAG = "default"
        private val windows = HashMap<String, ParentFrameLayout>()

        private fun windowManager(context: Context) =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            val root = windows.remove(tag ?: DEFAULT_TAG) ?: return
            windowManager(root.context).removeView(root)
            root.config.dismissAction?.invoke()
        }

        @JvmStatic
        @JvmOverloads
        fun updateFloat(tag: String? = null, x: Int = -1, y: Int = -1, width: Int = -1, height: Int = -1) {
            val root = windows[tag ?: DEFAULT_TAG] ?: return
            val params = root.layoutParams as WindowManager.LayoutParams
            if (x != -1) params.x = x
            if (y != -1) params.y = y
            if (width != -1) params.width = width
            if (height != -1) params.height = height
            windowManager(root.context).updateViewLayout(root, params)
        }

        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = windows[tag ?: DEFAULT_TAG]
    }
}
