package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.cache.RemoteDefaults
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.data.dao.AnimationCarDao
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * What the live room asks for as the program opens it (ExoLiveRoomActivity with a roomId), a user
 * signed in on the local server: the cars with an entry animation (2441) that an entering user's car
 * is looked up in, the user's coupon props (2449) shown in the room's prop list, and the custom
 * backgrounds of user-list rows (2512).
 */
@RunWith(RobolectricTestRunner::class)
class RoomStartAssetsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RemoteDefaults.defaults = emptyMap()
        AppTestKit.stop(server)
    }

    private fun openRoom(): ExoLiveRoomActivity {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        return Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
    }

    @Test
    fun roomStartStoresTheServersCarsForEntryEffects() {
        AppTestKit.signIn(server)
        openRoom()

        waitFor { AnimationCarDao.getCar(103) != null }
        assertEquals(listOf(101, 102, 103), listOf(101, 102, 103).filter { AnimationCarDao.getCar(it) != null })
        assertEquals(0, AnimationCarDao.getCar(102)!!.carType)
    }

    @Test
    fun roomStartShowsTheUsersCouponProps() {
        val me = AppTestKit.signIn(server)
        server.state.couponProps[me.uid] = mutableListOf(arrayOf<Any>(7, ""), arrayOf<Any>(8, ""))
        val room = openRoom()

        waitFor { (room.findViewById<RecyclerView>(R.id.prop_category_list)?.childCount ?: 0) == 2 }
    }

    @Test
    fun roomStartTakesTheUserListBackgrounds() {
        AppTestKit.signIn(server)
        val other = server.state.newUser()
        val path = server.baseUrl() + "www/ivp/bg.png"
        server.state.userListBgs[other.uid] = path
        openRoom()

        waitFor { RemoteDefaults.defaults[other.uid] == path }
    }
}
