package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.network.error.RetrofitFactory
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.CouponNumberCalls

/**
 * A coupon prop given to a user in a live room: the server's coupon message (code 72, type 2) makes the
 * room ask for its props again (2449) and show the new one; its icon opens UncollectedCouponPropDialog,
 * which lists the prop's rewards (2447), and each row's collect button takes that reward (2448) into the
 * balance or the gift pack; the last one closes the dialog and takes the prop off the room.
 */
@RunWith(RobolectricTestRunner::class)
class CouponPropCollectTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aGivenCouponPropIsListedAndItsRewardsCollected() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        // The room's own first ask for the props (none yet) is answered, and its socket joined, before the server gives one
        // (the open socket's call stays running: okhttp reads its frames on that call's thread)
        waitFor {
            room.mRoomViewModel.couponPropList.hasObservers() && room.chatConnected &&
                RetrofitFactory.sharedConverter.dispatcher.runningCalls().all { it.request().header("Upgrade") == "websocket" }
        }

        // The server writes the coupon message to the user's room socket
        CouponNumberCalls.grant(server, me.uid, 7, "", "幸运券", 3,
            listOf(arrayOf<Any>(1, 1, 0, 500, ""), arrayOf<Any>(2, 2, 3, 2, "")))
        val props = { room.findViewById<RecyclerView>(R.id.prop_category_list) }
        waitFor { (props()?.childCount ?: 0) == 1 }

        props()!!.getChildAt(0).performClick()
        val dialog = { room.supportFragmentManager.fragments.filterIsInstance<UncollectedCouponPropDialog>().firstOrNull() }
        waitFor { (dialog()?.binding?.list?.childCount ?: 0) == 2 }
        assertEquals("幸运券奖励", dialog()!!.binding!!.title.text.toString())

        val before = me.balance
        val stars = me.giftPack[3] ?: 0
        dialog()!!.binding!!.list.getChildAt(0).findViewById<TextView>(R.id.collect_prop).performClick()
        waitFor { ShadowToast.showedToast("collected") && dialog()!!.binding!!.list.adapter!!.itemCount == 1 }
        assertEquals(before + 500, me.balance)

        dialog()!!.binding!!.list.getChildAt(0).findViewById<TextView>(R.id.collect_prop).performClick()
        waitFor { dialog() == null && props()!!.adapter!!.itemCount == 0 }
        assertEquals(stars + 2, me.giftPack[3])
        assertEquals(emptyList<Any>(), server.state.couponProps[me.uid])
    }
}
