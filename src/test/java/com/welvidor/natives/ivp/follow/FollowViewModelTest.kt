package com.welvidor.natives.ivp.follow

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.relationship.FocusIdDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The follow list's view model (IvpFollowActivity, opened from "mine" on those followed): follow a host, then list it. */
@RunWith(RobolectricTestRunner::class)
class FollowViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aFollowedHostIsListedAmongThoseFollowed() {
        val me = AppTestKit.signIn(server)
        val host = server.state.rooms.values.first().hostUid
        val model = AppTestKit.viewModel(FollowViewModel::class.java, "targetId" to me.uid, "type" to 1)

        model.requestFollow(3, host, true)
        waitFor { model.events.value != null }
        assertEquals(3, model.events.value!!.peekContent().position)
        assertTrue(model.events.value!!.peekContent().follow)
        assertTrue(host in me.following)
        assertTrue(FocusIdDao.containsFocusId(host.toString()))

        model.requestFollowOrFansList()
        waitFor { model.listResult.value != null }
        val page = model.listResult.value as FollowListResult.Success
        assertEquals(listOf(host), page.list.map { it.uid })
    }
}
