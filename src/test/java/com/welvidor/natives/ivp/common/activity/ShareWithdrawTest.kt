package com.welvidor.natives.ivp.common.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The share-reward withdrawal: an amount the reward covers is withdrawn after the confirm dialog
 * (2397), and the records page (2398) shows the invited count, the reward left and the withdrawal.
 */
@RunWith(RobolectricTestRunner::class)
class ShareWithdrawTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun anAmountTheRewardCoversIsWithdrawnAndListed() {
        val me = AppTestKit.signIn(server)
        server.state.shareRewards[me.uid] = intArrayOf(3, 30)
        val intent = Intent(AppTestKit.app, WithdrawActivity::class.java).putExtra("price", 30.0)
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val amounts = screen.findViewById<RecyclerView>(R.id.recycler_withdraw)
        val button = screen.findViewById<Button>(R.id.btn_withdraw)
        waitFor { amounts.childCount == 7 }

        amounts.getChildAt(4).performClick() // 100 yuan: more than the reward
        assertFalse(button.isEnabled)
        amounts.getChildAt(1).performClick() // 10 yuan
        button.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positiveButton).performClick()
        waitFor { server.state.shareRewards[me.uid]!![1] == 20 }

        screen.title.findViewById<View>(R.id.tv_right).performClick()
        val records = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor { records.adapter.itemCount == 1 }
        assertEquals("3", records.findViewById<TextView>(R.id.tv_withdraw_record_people).text.toString())
        assertEquals("20", records.findViewById<TextView>(R.id.tv_withdraw_record_reward).text.toString())
        assertEquals(10, records.adapter.data.single().depositNum)
    }
}
