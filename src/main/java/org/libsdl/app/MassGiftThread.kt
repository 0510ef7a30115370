/*
 * Plays a mass gift effect: the gift count selects an XML shape under the assets folder quavevo,
 * and its points become targets for particles that start at random screen offsets. run parses the
 * shape and computes per-frame steps on the calling thread. The UI thread then adds a translucent
 * GLSurfaceView with an AlphaRenderer to rootView and schedules a RenderTask, which receives this
 * instance, on a Timer at 30 frames per second.
 */
package org.libsdl.app

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.sax.RootElement
import android.util.Xml
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.chatroom.XmlEndListener
import app.chatroom.XmlStartListener
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import java.io.IOException
import java.io.InputStream
import java.util.NoSuchElementException
import java.util.Random
import java.util.Timer
import kotlin.jvm.JvmStatic

class MassGiftThread constructor(
    internal val activity: Activity,
    private val rootView: ViewGroup,
    private val stack: StackQueryInterface,
    private val giftNum: Int,
    private val giftName: String?
) : GiftThread() {

    internal var mXFrom = floatArrayOf()
    internal var mYFrom = floatArrayOf()
    internal var mXSpan = floatArrayOf()
    internal var mYSpan = floatArrayOf()
    private var mFramePerSecond: Long = 0
    internal var mIndexLimit: Long = 0
    internal var length: Int = 0
    internal var mIndex: Int = 0
    private var mTimer: Timer? = null
    internal var glView: GLSurfaceView? = null

    // 在 ±0.75 * arg 范围内随机生成每个点的起始坐标
    private fun getRandom(arg: Int): FloatArray {
        // Relies on length being set first. Magnitudes are rounded to whole pixels in [0, 0.75 *
        // arg] with a random sign, so a 1080 px width gives starts between -810 and 810.
        val mRandoms = FloatArray(length)
        for (i in mRandoms.indices) {
            var random = Math.round(arg * 0.75 * Math.random())
            if (Random().nextInt(2) == 0) {
                random *= -1
            }
            mRandoms[i] = random.toFloat()
        }
        return mRandoms
    }

    /**
     * Nulls the field after cancel because a cancelled java.util.Timer rejects new tasks, so
     * display must build a new one.
     */
    internal fun cancelTimer() {
        if (mTimer != null) {
            if (mTimer != null) {
                mTimer!!.cancel()
            }
            mTimer = null
        }
    }

    private fun display(renderer: AlphaRenderer) {
        if (glView != null) {
            glView!!.visibility = View.VISIBLE
        }
        cancelTimer()
        mTimer = Timer()
        // The period uses integer division, 1000 / 30 = 33 ms, and needs getData to have set
        // mFramePerSecond first, otherwise it divides by zero.
        val task = RenderTask(this, renderer)
        //循环的间隔时间
        val time = (1000 / mFramePerSecond)
        try {
            if (mTimer != null) {
                mTimer!!.schedule(task, 0L, time)
            }
        } catch (e: IllegalStateException) {
            LogHolder.logger.e()
        }

    }

    /**
     * 用于获取格式文件中的坐标点
     *
     * @param name （格式文件名字）
     */
    private fun getData(name: String) {
        // Three seconds at 30 frames per second gives 90 steps.
        mFramePerSecond = 30
        mIndexLimit = 3 * mFramePerSecond
        mIndex = 0
        val context: Context? = activity
        val manager: AssetManager? = context?.assets

        var `is`: InputStream? = null
        try {
            // A failed open leaves the stream null; parse errors are printed and the point lists
            // keep whatever was collected, possibly nothing, which makes length 0.
            `is` = manager?.open("quavevo/$name")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val collector = PointCollector()
        collector.xValues = ArrayList()
        collector.yValues = ArrayList()
        collector.pair = FloatArray(2)
        val root = RootElement("gift_shape")
        val points = root.getChild("points")
        val point = points.getChild("point")
        points.setStartElementListener(XmlStartListener(collector, 0))
        point.setStartElementListener(XmlStartListener(collector, 1))
        point.setEndElementListener(XmlEndListener(collector))
        try {
            Xml.parse(`is`, Xml.Encoding.UTF_8, root.contentHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val xto = collector.xValues!!.toTypedArray()
        val yto = collector.yValues!!.toTypedArray()
        length = xto.size
        mXSpan = FloatArray(length)
        mYSpan = FloatArray(length)
        mXFrom = getRandom(DimensionUtil.getDisplayMetrics().widthPixels)
        mYFrom = getRandom(DimensionUtil.getDisplayMetrics().heightPixels)
        for (i in 0 until length) {
            // Each step is the distance divided by 90, so 90 steps reach the target: a start of
            // -500 and a target of 300 give 800 / 90 ≈ 8.89 per frame. yto must be at least as
            // long as xto.
            mXSpan[i] = (xto[i] - mXFrom[i]) / mIndexLimit
            mYSpan[i] = (yto[i] - mYFrom[i]) / mIndexLimit
        }
    }

    /**
     * Takes the stack's first element, whichever runnable it is; an empty stack throws
     * NoSuchElementException, which is ignored, and onGiftPlayOver is called either way.
     */
    internal fun removeElement() {
        var thread: Runnable? = null
        try {
            thread = stack.getGiftPlayStack().firstElement()
        } catch (e: NoSuchElementException) {
        }

        if (thread != null) {
            stack.getGiftPlayStack().remove(thread)
        }
        stack.onGiftPlayOver()
    }

    private fun runMass() {
        // The first threshold met wins, checked from the largest down: 1000 selects v520.xml, 100
        // selects xiaolian.xml and 99 selects xin.xml.
        val zl = when {
            giftNum >= 3344 -> "v3344.xml"
            giftNum >= 1314 -> "v1314.xml"
            giftNum >= 999 -> "v520.xml"
            giftNum >= 520 -> "x.xml"
            giftNum >= 100 -> "xiaolian.xml"
            giftNum >= 99 -> "xin.xml"
            giftNum >= 66 -> "fu.xml"
            giftNum >= 50 -> "v.xml"
            giftNum >= 22 -> "v1111.xml"
            else -> ""
        }

        getData(zl)

        if (!activity.isFinishing) {
            // Creating the view and adding it to the tree must happen on the main thread, so only
            // parsing runs on the caller's thread.
            activity.runOnUiThread { attachGlView(this) }
        }
    }

    override fun run() {
        runMass()
    }

    override fun stop() {
        cancelTimer()
        if (glView != null) {
            if (glView != null) {
                glView!!.visibility = View.GONE
            }
        }
    }

    companion object {

        @JvmStatic
        private fun attachGlView(thread: MassGiftThread) {
            thread.glView = GLSurfaceView(thread.activity)
            val renderer = AlphaRenderer(thread.length, thread.giftName)
            thread.glView!!.setZOrderOnTop(true)//设置画布 始终保持在最上层
            // RGBA at 8 bits each, 16-bit depth, no stencil; with the TRANSLUCENT format and
            // setZOrderOnTop, the surface composites with transparency above the window.
            thread.glView!!.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            thread.glView!!.holder.setFormat(PixelFormat.TRANSLUCENT)
            thread.glView!!.setRenderer(renderer)
            thread.glView!!.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

            //添加到控件树中
            val width = DimensionUtil.getDisplayMetrics().widthPixels
            // Height is three quarters of screen width, so a 1080 px wide screen gives 810 px.
            val height = (width * 3 / 4)
            val param = LinearLayout.LayoutParams(width, height)
            param.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            thread.glView!!.layoutParams = param
            thread.rootView.addView(thread.glView)
            thread.display(renderer)
        }
    }
}
