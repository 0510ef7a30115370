package org.libsdl.app

import java.util.TimerTask

/**
 * One frame of the mass-gift animation, run by MassGiftThread's timer: every point moves one step
 * from its start toward its place in the shape and the view redraws. After mIndexLimit frames the
 * animation stops and the next gift is handed on.
 */
internal class RenderTask(private val thread: MassGiftThread, private val renderer: AlphaRenderer) : TimerTask() {
    override fun run() {
        val index = thread.mIndex
        if (index <= thread.mIndexLimit) {
            for (i in 0 until thread.length) {
                renderer.mX[i] = thread.mXFrom[i] + thread.mXSpan[i] * index
                renderer.mY[i] = thread.mYFrom[i] + thread.mYSpan[i] * index
            }
            thread.glView?.requestRender()
            thread.mIndex = index + 1
        } else {
            cancel()
            thread.activity.runOnUiThread {
                thread.stop()
                thread.removeElement()
            }
        }
    }
}
