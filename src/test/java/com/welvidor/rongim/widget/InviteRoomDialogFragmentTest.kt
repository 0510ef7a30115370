package com.welvidor.rongim.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.rongim.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The room invite dialog of a private chat: its enter asks the room's live status, then closes it. */
@RunWith(RobolectricTestRunner::class)
class InviteRoomDialogFragmentTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theLiveStatusAnsweredAfterTheAppWentToTheBackgroundStillClosesTheInvite() {
        AppTestKit.signIn(server)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val invite = InviteRoomDialogFragment.newInstance("10001", "", "Aurora", "来我的直播间")
        invite.show(screen.get().supportFragmentManager, null)
        screen.get().supportFragmentManager.executePendingTransactions()
        invite.requireView().findViewById<View>(R.id.invite_room_nav).performClick()
        screen.pause().stop()
        waitFor { !invite.isAdded }
    }
}
