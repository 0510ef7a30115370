package com.welvidor.natives.ivp.common.mobilegame

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
 * exchange prompt once the conch is short, whose yes opens the conch exchange. The first fruit game
 * (IvpFruitActivity) bets the same way in its own room, and one beyond the conch opens the balance prompt.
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

    @Test
    fun theFirstFruitGameBetsTheConchToo() {
        val me = AppTestKit.signIn(server)
        me.conch = 1500
        val screen = Robolectric.buildActivity(IvpFruitActivity::class.java).setup().get()
        val status = screen.findViewById<TextView>(R.id.tv_betStatus)
        waitFor { screen.findViewById<View>(R.id.fl_bet_timer).visibility == View.VISIBLE }
        // The screen numbers the board's cells and the coins by index: cell 0 is the apple, coin 0 the 1000.
        val coin = screen.findViewById<ViewGroup>(R.id.ll_bet_choose).findViewById<View>(0)
        val betApple = {
            screen.findViewById<View>(0).dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            coin.performClick()
        }
        betApple()
        waitFor { status.text == "苹果 下注成功" }
        assertEquals(500L, me.conch)
        betApple()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(500L, me.conch)
    }

    /** Taps the apple's cell, then the 1000 coin. */
    private fun bet(screen: IvpFruit3Activity) {
        val apple = screen.findViewById<View>(R.id.ibtn_1)
        apple.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        screen.findViewById<View>(R.id.iv_coin_choose1).performClick()
    }
}
