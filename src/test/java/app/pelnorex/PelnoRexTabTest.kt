package app.pelnorex

import androidx.core.os.bundleOf
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexTabLayout
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The host's star missions dialog: on the third star with a mission still open, the tabs of the
 * two stars already reached show as done and the rest as not done.
 */
@RunWith(RobolectricTestRunner::class)
class PelnoRexTabTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun starsReachedShowDone() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val fragment = PelnoRexFragment().apply { arguments = bundleOf("emceeId" to 10001) }
        fragment.show(activity.supportFragmentManager, null)
        waitFor { fragment.binding != null }
        val day = { status: Int -> listOf(NetworkPelnoRexItem("task", "1", status)) }
        fragment.viewModel.mutableMissions.value =
            NetworkPelnoRex(3, listOf(day(1), day(1), day(0), day(0), day(0)), emptyList(), "", 2)
        val tabs = (fragment.binding!!.missionTabLayout as PelnoRexTabLayout).tabs
        assertEquals(listOf(1, 1, 0, 0, 0), tabs.map { it.status })
    }
}
