package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live room's clear-screen swipe (the room root's gesture detector): a swipe to the right
 * moves the room's chat and controls off the screen, a swipe back to the left brings them back.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSwipeContentTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun swipe(root: View, fromX: Float, toX: Float) {
        val listener = shadowOf(root).onTouchListener
        val down = SystemClock.uptimeMillis()
        listOf(
            MotionEvent.ACTION_DOWN to fromX,
            MotionEvent.ACTION_MOVE to (fromX + toX) / 2,
            MotionEvent.ACTION_MOVE to toX,
            MotionEvent.ACTION_UP to toX,
        ).forEachIndexed { i, (action, x) ->
            val event = MotionEvent.obtain(down, down + 20L * i, action, x, 600f + i, 0)
            listener.onTouch(root, event)
            event.recycle()
        }
    }

    @Test
    fun aSwipeToTheRightClearsTheScreenAndOneToTheLeftBringsItBack() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        val content = room.binding.swipeableContent

        swipe(room.binding.root, 100f, 500f)
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.GONE, room.binding.insetsLayout.visibility)

        swipe(room.binding.root, 500f, 100f)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(0, content.scrollX)
    }
}
