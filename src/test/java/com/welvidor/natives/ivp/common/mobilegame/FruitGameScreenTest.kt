package com.welvidor.natives.ivp.common.mobilegame

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The fruit game enters its room and joins the round; in the betting window a fruit tapped and a coin
 * chosen bet that coin's conch: taken from the user's conch and shown on the fruit, and refused with the
 * exchange prompt once the conch is short, whose yes opens the conch exchange.
 */
@RunWith(RobolectricTestRunner::class)
class FruitGameScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aBetTakesTheConchAndOneBeyondItIsRefused() {
        val me = AppTestKit.signIn(server)
        me.conch = 1500
        val screen = Robolectric.buildActivity(IvpFruit3Activity::class.java).setup().get()
        val timer = screen.findViewById<View>(R.id.fl_bet_timer)
        val status = screen.findViewById<TextView>(R.id.tv_betStatus)
        waitFor { timer.visibility == View.VISIBLE && screen.findViewById<TextView>(R.id.tv_coins_num).text == "1500" }

        bet(screen)
        waitFor { status.text == "苹果 下注成功" }
        assertEquals(500L, me.conch)
        assertEquals("1000", screen.findViewById<TextView>(R.id.tv_apple_info).text.toString())

        bet(screen)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(500L, me.conch)
        assertTrue(status.text.toString(), status.text.contains("下注失败"))
        // The prompt's yes opens the conch exchange.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positiveButton).performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is ConchExchangeDialog } }
    }

    /** Taps the apple's cell, then the 1000 coin. */
    private fun bet(screen: IvpFruit3Activity) {
        val apple = screen.findViewById<View>(R.id.ibtn_1)
        apple.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        screen.findViewById<View>(R.id.iv_coin_choose1).performClick()
    }
}
