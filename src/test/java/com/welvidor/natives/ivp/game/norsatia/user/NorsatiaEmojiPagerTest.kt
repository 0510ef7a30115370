package com.welvidor.natives.ivp.game.norsatia.user

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import app.di.AppTestKit
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.rongim.greeting.GreetingSettingActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The game chat's emoji pager (NorsatiaInputView): its 45 icons make two pages of 24; a slow short
 * drag falls back to the page shown, a fling moves to the next page and the indicator follows, and
 * a tap on an icon of that page puts its tag into the input.
 */
@RunWith(RobolectricTestRunner::class)
class NorsatiaEmojiPagerTest {
    @After
    fun resetApp() = AppTestKit.reset()

    private var time = 0L

    private fun touch(flow: ViewFlow, action: Int, x: Float, after: Long) {
        time += after
        val event = MotionEvent.obtain(0, time, action, x, 100f, 0)
        flow.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Frames until the flow's scroll has settled (the framework calls computeScroll on each draw). */
    private fun settle(flow: ViewFlow) {
        repeat(40) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            flow.computeScroll()
        }
    }

    @Test
    fun aFlingTurnsThePageAndAnIconTapInsertsItsTag() {
        // any screen of the app's Hilt graph can hold the view (the game screen inflates it)
        val host = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val input = NorsatiaInputView(host)
        val flow = input.findViewById<ViewFlow>(R.id.input_emo_viewflow)
        val indicator = input.findViewById<ChgCircleFlowIndicator>(R.id.input_emo_viewflowindic)
        flow.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        flow.layout(0, 0, 720, 400)
        time = SystemClock.uptimeMillis()

        assertEquals(2, flow.viewsCount)
        assertEquals(0, flow.selectedItemPosition)

        // a slow drag of less than half a page goes back to the first page
        touch(flow, MotionEvent.ACTION_DOWN, 600f, 0)
        touch(flow, MotionEvent.ACTION_MOVE, 560f, 100)
        touch(flow, MotionEvent.ACTION_MOVE, 500f, 200)
        touch(flow, MotionEvent.ACTION_MOVE, 460f, 200)
        touch(flow, MotionEvent.ACTION_UP, 460f, 200)
        settle(flow)
        assertEquals(0, flow.selectedItemPosition)
        assertEquals(0, flow.scrollX)

        // a fling to the left turns to the second page
        touch(flow, MotionEvent.ACTION_DOWN, 600f, 0)
        touch(flow, MotionEvent.ACTION_MOVE, 560f, 10)
        touch(flow, MotionEvent.ACTION_MOVE, 400f, 10)
        touch(flow, MotionEvent.ACTION_MOVE, 200f, 10)
        touch(flow, MotionEvent.ACTION_UP, 100f, 10)
        settle(flow)
        assertEquals(1, flow.selectedItemPosition)
        assertEquals(720, flow.scrollX)
        assertEquals(720, indicator.scrollPosition)

        // the first icon of the second page is tag 24 of the list the input shows
        val grid = (flow.selectedView as View).findViewById<GridView>(R.id.qv_fView_emo_window)
        grid.performItemClick(grid, 0, 0)
        assertEquals("`神马", input.inputEdit.text.toString())
    }
}
