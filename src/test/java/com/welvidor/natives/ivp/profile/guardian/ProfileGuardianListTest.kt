package com.welvidor.natives.ivp.profile.guardian

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile's guardians screen (ProfileGuardianDetailViewModel): the host's guardians from the server, longest guard first. */
@RunWith(RobolectricTestRunner::class)
class ProfileGuardianListTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theHostsGuardiansReplaceTheOnesPassedIn() {
        val me = AppTestKit.signIn(server)
        val host = server.state.newUser()
        val longer = server.state.newUser()
        server.state.newUser()
        val day = 86_400_000L
        me.guards[host.uid] = System.currentTimeMillis() + 10 * day
        longer.guards[host.uid] = System.currentTimeMillis() + 40 * day
        val detail = GuardianDetail(host.uid, host.nickname, "", "", 0, emptyList())
        val model = AppTestKit.viewModel(ProfileGuardianDetailViewModel::class.java, "guardian_info" to detail)

        model.getGuardianList()
        waitFor { model.guardianList.value!!.isNotEmpty() }
        val guardians = model.guardianList.value!!
        assertEquals(listOf(longer.uid, me.uid), guardians.map { it.userId })
        assertEquals(listOf(longer.nickname, me.nickname), guardians.map { it.nickname })
    }
}
