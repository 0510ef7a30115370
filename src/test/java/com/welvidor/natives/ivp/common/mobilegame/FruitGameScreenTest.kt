package com.welvidor.natives.ivp.common.mobilegame

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog
import com.welvidor.natives.ivp.common.widget.AudienceInfoDialog
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The fruit game enters its room and joins the round; in the betting window a fruit tapped and a coin
 * chosen bet that coin's conch: taken from the user's conch and shown on the fruit, and refused with the
 * exchange prompt once the conch is short, whose yes opens the conch exchange: its packs listed, one bought
 * moves coins into conch, one beyond the coins refused with the balance prompt. The first fruit game
 * (IvpFruitActivity) shows the conch the server holds, bets the same way in its own room, and one beyond the
 * conch opens the balance prompt; its 水果 panel opens and refuses an exchange with no fruit chosen.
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
        me.balance = 15_000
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
        val exchange = screen.supportFragmentManager.fragments.filterIsInstance<ConchExchangeDialog>().single()
        val packs = exchange.requireView().findViewById<RecyclerView>(R.id.package_list)
        waitFor { packs.childCount == 3 }
        packs.getChildAt(0).findViewById<View>(R.id.buy).performClick()
        waitFor { me.conch == 10_500L }
        assertEquals(5_000L, me.balance)
        Thread.sleep(1100) // past the buy button's repeat-tap guard (ButtonUtil reads System.currentTimeMillis)
        packs.getChildAt(0).findViewById<View>(R.id.buy).performClick()
        waitFor { ShadowDialog.getLatestDialog() !== exchange.dialog }
        assertEquals(10_500L, me.conch)
    }

    @Test
    fun theFirstFruitGameBetsTheConchToo() {
        val me = AppTestKit.signIn(server)
        me.conch = 1500
        val screen = Robolectric.buildActivity(IvpFruitActivity::class.java).setup().get()
        val status = screen.findViewById<TextView>(R.id.tv_betStatus)
        val conch = screen.findViewById<TextView>(R.id.tv_coins_num)
        waitFor { conch.text == "1500" }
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
        waitFor { conch.text == "500" }
        betApple()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(500L, me.conch)
        server.state.fruitStores[me.uid] = mutableMapOf(101 to 3)
        screen.findViewById<View>(R.id.ivp_room_input_gift).performClick()
        val send = screen.findViewById<View>(R.id.btn_send)
        send.performClick()
        assertEquals("请选择要兑换的礼物", ShadowToast.getTextOfLatestToast())
        val grid = screen.findViewById<GridView>(R.id.gv_fruit)
        waitFor { grid.childCount == 1 }
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        val count = screen.findViewById<EditText>(R.id.et_giftNum)
        count.setText("0")
        send.performClick()
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast())
        count.setText("2")
        send.performClick()
        waitFor { me.conch == 2_500L }
        assertEquals(mapOf(101 to 1), server.state.fruitStores[me.uid])
    }

    @Test
    fun aHistoryOfFewerThanTwelveRoundsShowsTheLastFirst() {
        AppTestKit.signIn(server)
        val screen = Robolectric.buildActivity(IvpFruitActivity::class.java).setup().get()
        waitFor { screen.findViewById<View>(R.id.fl_bet_timer).visibility == View.VISIBLE }
        // Seven rounds, the last one lucky: it takes the first slot.
        val history = JSONArray()
        for (i in 1..7) history.put(JSONObject().put("fruitId", i).put("luck", if (i == 7) 1 else 0))
        screen.setPrizeHistory(history)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_prize_lucky0).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.iv_prize_lucky5).visibility)
    }

    @Test
    fun aNameHoldingABarOpensThatUsersCard() {
        AppTestKit.signIn(server)
        val other = server.state.newUser()
        val screen = Robolectric.buildActivity(IvpFruitActivity::class.java).setup().get()
        screen.onWebViewClick("quavevo_seed:a|b|${other.uid}")
        waitFor { (ShadowDialog.getLatestDialog() as? AudienceInfoDialog)?.isShowing == true }
    }

    /** Taps the apple's cell, then the 1000 coin. */
    private fun bet(screen: IvpFruit3Activity) {
        val apple = screen.findViewById<View>(R.id.ibtn_1)
        apple.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        screen.findViewById<View>(R.id.iv_coin_choose1).performClick()
    }
}
