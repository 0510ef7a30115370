package festival

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.chatroom.gift.data.SendGiftBundle
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerState

/**
 * The room's mission panel (SyntheticalFragment), opened by the room's synthetical entry: its task
 * page lists the daily missions (2371) with the progress of what the user did, and a done one is
 * claimed (2372), the room's and the task tab's badges showing while a reward waits; the follow mission's
 * 去完成 follows the host as the room's 关注 does (1026), which the mission then counts; its fire page shows the wood the user's gifts in the room earned (2464 cmd 1),
 * and giving it (cmd 3) raises the room's fire value; its guide entry opens the fire guide.
 */
@RunWith(RobolectricTestRunner::class)
class MissionPanelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    /** The signed-in user gives the room's host one Star (100) through the gift panel's view model. */
    private fun giveAStar(me: ServerState.User, room: ServerState.Room) {
        me.balance = 100 // the test's own top-up: no pay service pays here
        val gifts = AppTestKit.viewModel(RoomGiftViewModel::class.java)
        gifts.onGiftDialogArgs(GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L))
        waitFor { gifts.storeFlagData.value == true }
        gifts.requestSendGift(SendGiftBundle(3, room.hostUid, 1, 0, false, 1, 0, 1, false))
        waitFor { me.balance == 0L }
    }

    /** Opens the room and taps its synthetical entry; the panel's pages are its child fragments. */
    private fun openPanel(room: ServerState.Room): SyntheticalFragment {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", room.roomId)
        val screen = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.synthetical_entry).performClick()
        var panel: SyntheticalFragment? = null
        waitFor {
            panel = screen.supportFragmentManager.findFragmentByTag(SyntheticalFragment::class.java.canonicalName)
                as SyntheticalFragment?
            panel?.view != null
        }
        return panel!!
    }

    /** The row of [list] whose [titleId] text is [title], after the list is laid out. */
    private fun row(list: RecyclerView, titleId: Int, title: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(titleId)?.text?.toString() == title }
    }

    private fun pageView(panel: SyntheticalFragment, type: Class<*>): ViewGroup =
        panel.childFragmentManager.fragments.first { type.isInstance(it) }.requireView() as ViewGroup

    @Test
    fun aDoneMissionIsClaimedFromTheTaskPage() {
        val me = AppTestKit.signIn(server)
        val room = server.state.rooms.values.first()
        giveAStar(me, room)
        val panel = openPanel(room)

        val list = pageView(panel, MissionListFragment::class.java).findViewById<RecyclerView>(R.id.mission_list)
        var gift: View? = null
        waitFor { row(list, R.id.mission_name, "送出礼物").also { gift = it } != null }
        // A reward waits: the room's entry and the panel's task tab show their badges
        val badges = listOf(panel.requireActivity().findViewById<View>(R.id.synthetical_badge),
            panel.requireView().findViewById<View>(R.id.task_badge))
        assertTrue(badges.all { it.visibility == View.VISIBLE } && badges[1].width > 0)
        val follow = row(list, R.id.mission_name, "关注主播")!!
        assertEquals("去完成0/1", follow.findViewById<TextView>(R.id.obtain).text.toString())
        val obtain = gift!!.findViewById<TextView>(R.id.obtain)
        assertEquals("领取1/1", obtain.text.toString())

        obtain.performClick()
        waitFor { row(list, R.id.mission_name, "送出礼物")?.findViewById<TextView>(R.id.obtain)?.text.toString() == "已领取" }
        assertEquals(20L, me.balance)
        assertTrue(badges.none { it.visibility == View.VISIBLE })
    }

    @Test
    fun theFollowMissionFollowsTheHost() {
        val me = AppTestKit.signIn(server)
        val room = server.state.rooms.values.first()
        val panel = openPanel(room)
        val list = pageView(panel, MissionListFragment::class.java).findViewById<RecyclerView>(R.id.mission_list)
        var follow: View? = null
        waitFor { row(list, R.id.mission_name, "关注主播").also { follow = it } != null }

        follow!!.findViewById<View>(R.id.obtain).performClick()
        waitFor { room.hostUid in me.following }
        val screen = panel.requireActivity() as ExoLiveRoomActivity
        waitFor { screen.mLiveHostView.binding.btnLiveHostFollow.visibility == View.GONE }
    }

    @Test
    fun theWoodOfGiftsGivenRaisesTheRoomsFire() {
        val me = AppTestKit.signIn(server)
        val room = server.state.rooms.values.first()
        giveAStar(me, room)
        val panel = openPanel(room)
        panel.requireView().findViewById<View>(R.id.tab_fire_rank).performClick()

        val page = pageView(panel, Class.forName("app.fire.FireMissionFragment")) // internal to the app
        val list = page.findViewById<RecyclerView>(R.id.mission_list)
        var gift: View? = null
        waitFor { row(list, R.id.mission_title, "直播间赠送礼物").also { gift = it } != null }
        // a Star is 100 coins: 10 wood
        assertEquals("10", gift!!.findViewById<TextView>(R.id.wood_number).text.toString())

        gift!!.findViewById<View>(R.id.mission_action).performClick()
        waitFor { page.findViewById<TextView>(R.id.fire_value_text).text.toString() == "10" }
        assertEquals("1", page.findViewById<TextView>(R.id.fire_rank_number).text.toString())
        assertEquals("0", row(list, R.id.mission_title, "直播间赠送礼物")!!.findViewById<TextView>(R.id.wood_number).text.toString())

        // the guide entry explains the fire mission
        page.findViewById<View>(R.id.fire_guide_entry).performClick()
        val fire = panel.childFragmentManager.fragments.first { it.javaClass.name == "app.fire.FireMissionFragment" }
        waitFor { fire.childFragmentManager.fragments.filterIsInstance<app.fire.FireGuideDialog>().firstOrNull()?.view != null }
    }
}
