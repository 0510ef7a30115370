package com.welvidor.natives.ivp.profile.gallery

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.util.RoomUtils
import com.welvidor.natives.emotion.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The full-screen photo viewer that a tapped picture opens (RoomUtils.openGallery ->
 * GalleryPagerActivity, ImageViewerFragment's ZoomImageView): the photo is fitted and centred,
 * a pinch zooms it in and a double tap brings it back to the fitted size.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryViewerZoomTest {
    @After
    fun stop() = AppTestKit.reset()

    private fun values(view: ImageView) = FloatArray(9).also { view.imageMatrix.getValues(it) }

    private fun touch(view: ImageView, down: Long, action: Int, vararg points: Pair<Float, Float>) {
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second; pressure = 1f; size = 1f } }
        SystemClock.sleep(20)
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun aPinchZoomsThePhotoAndADoubleTapFitsItAgain() {
        val photo = File(AppTestKit.app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RoomUtils.openGallery(opener, 0, arrayListOf(GalleryUiModel(photo.path)))
        val started = shadowOf(opener).nextStartedActivity
        val viewer = Robolectric.buildActivity(GalleryPagerActivity::class.java, started).setup().visible().get()

        waitFor { viewer.findViewById<ImageView>(R.id.image_preview)?.drawable is BitmapDrawable }
        val view = viewer.findViewById<ImageView>(R.id.image_preview)
        assertTrue(viewer.findViewById<ImageView>(R.id.gallery_pager_back).width > 0)
        val image = view.drawable
        val fit = minOf(view.width.toFloat() / image.intrinsicWidth, view.height.toFloat() / image.intrinsicHeight)
        val fitted = values(view)
        assertEquals(fit, fitted[Matrix.MSCALE_X], 0.01f)
        assertEquals((view.height - image.intrinsicHeight * fit) / 2, fitted[Matrix.MTRANS_Y], 0.5f)

        val cx = view.width / 2f
        val cy = view.height / 2f
        val down = SystemClock.uptimeMillis()
        touch(view, down, MotionEvent.ACTION_DOWN, cx - 100 to cy)
        touch(view, down, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 100 to cy, cx + 100 to cy)
        for (step in 1..5) {
            touch(view, down, MotionEvent.ACTION_MOVE, cx - 100 - step * 20f to cy, cx + 100 + step * 20f to cy)
        }
        touch(view, down, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 200 to cy, cx + 200 to cy)
        touch(view, down, MotionEvent.ACTION_UP, cx - 200 to cy)
        ShadowLooper.idleMainLooper()
        assertTrue(values(view)[Matrix.MSCALE_X] > fit * 1.5f)

        SystemClock.sleep(400)
        for (tap in 1..2) {
            SystemClock.sleep(60) // a second tap counts only 40 ms or more after the first
            val t = SystemClock.uptimeMillis()
            touch(view, t, MotionEvent.ACTION_DOWN, cx to cy)
            touch(view, t, MotionEvent.ACTION_UP, cx to cy)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(fit, values(view)[Matrix.MSCALE_X], 0.01f)
    }
}
