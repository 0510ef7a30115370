package com.welvidor.natives.ivp.chatroom.dialog

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.elviren.ElviRenDialog
import app.hilt.base.LiveMoreDialog
import app.report.ReportSubmitDialog
import app.report.ReportUserDialog
import app.runway.BottomRunwayTextDialog
import com.welvidor.natives.ivp.chatroom.IjkLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.chatroom.ui.LiveCountdownAlertDialog
import com.welvidor.natives.ivp.chatroom.ui.ShareDialogFragment
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.RunWayFragment
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import com.welvidor.natives.ivp.message.MChat
import com.welvidor.natives.ivp.sdk.R
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import share.ShareViewModel
import share.WXMiniProgram
import share.WXWebpage

/**
 * The live room's dialogs, in the room as NavUtil.enterRoom opens it (IjkLiveRoomActivity, the
 * default player, with roomId and live_info): the host's avatar opens the host's user card with the
 * server's name for the host; the more tab opens the more sheet, whose share entry opens the share
 * sheet (WeChat's timeline gets the room's page, WeChat friends the mini program titled from the server's
 * share config) and whose report entry reports the host; a long-pressed chat line is reported with its text;
 * the host's lock badge shows how long the host's PK lock has left; the room socket's timed warning
 * (code 50 type 31) keeps its OK locked for its seconds, and its lucky egg (type 33) shows the egg runway.
 */
@RunWith(RobolectricTestRunner::class)
class RoomDialogsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRoom(): IjkLiveRoomActivity {
        val intent = Intent(AppTestKit.app, IjkLiveRoomActivity::class.java).putExtra("roomId", "10001")
            .putExtra("live_info", RoomLiveInfo(true, false, "", "", true))
        val room = Robolectric.buildActivity(IjkLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mHostId > 0 }
        return room
    }

    private inline fun <reified T : Fragment> RoomLayoutInitActivity.shown(): T {
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /** Opens the more sheet from the room's more tab and taps its entry named [name], as a user would. */
    private fun RoomLayoutInitActivity.tapMore(name: String) {
        onClick(findViewById(R.id.live_tab_more))
        val list = shown<LiveMoreDialog>().requireView().findViewById<RecyclerView>(R.id.recycler_live_more)
        val position = resources.getStringArray(R.array.imi_room_shake_fixed).indexOf(name)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Taps the text [label] in the Compose content of [dialog]. */
    private fun tap(dialog: DialogFragment, label: String) {
        ShadowLooper.idleMainLooper()
        val root = (dialog.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Picks the reason [reason] on a report sheet and submits it; the sheet closes once the server took it. */
    private fun report(dialog: DialogFragment, reason: Int) {
        waitFor {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            runCatching { tap(dialog, dialog.getString(reason)) }.isSuccess
        }
        tap(dialog, "提交")
        waitFor { !dialog.isAdded }
    }

    @Test
    fun theHostsAvatarOpensTheHostsUserCard() {
        AppTestKit.signIn(server)
        val room = openRoom()

        room.findViewById<View>(R.id.iv_live_host_avatar).performClick()
        val card = room.shown<LiveUserDialogFragment>()
        val nick = card.requireView().findViewById<TextView>(R.id.tv_live_user_nick)
        waitFor { nick.text.toString() == "Aurora" }
    }

    @Test
    fun theMoreSheetsShareEntrySharesTheHostsRoom() {
        AppTestKit.signIn(server)
        val room = openRoom()

        room.tapMore("分享")
        val share = room.shown<ShareDialogFragment>()
        share.requireView().findViewById<View>(R.id.tv_live_share_wx_timeline).performClick()
        ShadowLooper.idleMainLooper()

        val page = ViewModelProvider(room)[ShareViewModel::class.java].shareInfo.value as WXWebpage
        assertEquals("Aurora正在直播，快来围观", page.title.asString(room))
    }

    @Test
    fun theShareSheetsWeChatFriendsGetTheMiniProgram() {
        AppTestKit.signIn(server)
        val room = openRoom()

        room.tapMore("分享")
        room.shown<ShareDialogFragment>().requireView().findViewById<View>(R.id.tv_live_share_wx).performClick()
        val shared = ViewModelProvider(room)[ShareViewModel::class.java].shareInfo
        waitFor { shared.value is WXMiniProgram }
        val mini = shared.value as WXMiniProgram
        assertEquals("一起来看直播吧", mini.title.asString(room))
        assertTrue(mini.path, mini.path.endsWith("&hostId=${room.mHostId}"))
    }

    @Test
    fun theMoreSheetsReportEntryReportsTheHost() {
        val me = AppTestKit.signIn(server)
        val room = openRoom()

        room.tapMore("举报")
        report(room.shown<ReportUserDialog>(), R.string.report_item_spam)

        val sent = server.state.roomReports.single()
        assertEquals(listOf(me.uid, 10001, "10001", 1, ""), listOf(sent.from, sent.target, sent.roomId, sent.reason, sent.message))
    }

    @Test
    fun aLongPressedChatLineIsReportedWithItsText() {
        val me = AppTestKit.signIn(server)
        val room = openRoom()
        val other = server.state.newUser()
        room.onSocketMessage(JSONObject().put("code", 0).put("type", 2).put("act", 0)
            .put("fi", other.uid).put("fn", other.nickname).put("ti", -1).put("tn", "")
            .put("msg", URLEncoder.encode("买粉丝加我", "UTF-8")).put("info", "").put("roomId", "10001")
            .put("goldLv", 0).put("loveLv", 0).put("loveName", "").toString())

        val list = generateSequence(listOf<View>(room.window.decorView)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<RecyclerView>().first { it.adapter === room.publicMessageAdapter }
        waitFor { room.publicMessageAdapter.list.any { (it as? MChat)?.content == "买粉丝加我" } }
        val position = room.publicMessageAdapter.list.indexOfFirst { (it as? MChat)?.content == "买粉丝加我" }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        val line = list.findViewHolderForAdapterPosition(position)!!.itemView
        generateSequence(listOf(line)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().first { it.isLongClickable }.performLongClick()
        report(room.shown<ReportSubmitDialog>(), R.string.report_item_adult_services)

        val sent = server.state.roomReports.single()
        assertEquals(listOf(me.uid, other.uid, "10001", 0, "买粉丝加我"), listOf(sent.from, sent.target, sent.roomId, sent.reason, sent.message))
    }

    @Test
    fun theHostsLockBadgeShowsTheLocksRemainingTime() {
        AppTestKit.signIn(server)
        val room = openRoom()
        // the room socket's PK lock notice (code 65, type 23) for this room's host: 3725 s left
        room.onSocketMessage(JSONObject().put("code", 65).put("type", 23).put("emceeId", 10001).put("elviRen", 1)
            .put("failNum", 3).put("leftTimes", 3725).toString())
        ShadowLooper.idleMainLooper()

        room.findViewById<View>(R.id.fl_live_host_pk_lock).performClick()
        val text = room.shown<ElviRenDialog>().requireView().findViewById<TextView>(R.id.tv_pk_lock_content).text
        assertTrue(text.toString(), text.contains("剩余时间 01:02:0"))
    }

    /** A system notice of the room socket (code 50) of [type] to user [to]; plain text reads the same encoded or not. */
    private fun notice(type: Int, act: Int, to: Int, text: String) = JSONObject().put("code", 50).put("type", type)
        .put("act", act).put("fi", 0).put("fn", "").put("ti", to).put("tn", "").put("roomId", "10001").put("msg", text)

    @Test
    fun aTimedWarningKeepsItsOkButtonLockedUntilTheTimeRunsOut() {
        val me = AppTestKit.signIn(server)
        val room = openRoom()

        room.onSocketMessage(notice(31, 1, me.uid, "请文明发言").put("time", 3).toString())
        val view = room.shown<LiveCountdownAlertDialog>().requireView()
        assertEquals("请文明发言", view.findViewById<TextView>(R.id.tv_message).text.toString())
        val ok = view.findViewById<Button>(R.id.btn_positiveButton)
        assertFalse(ok.isEnabled)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(ok.isEnabled)
    }

    @Test
    fun aLuckyEggNoticeShowsTheEggRunway() {
        AppTestKit.signIn(server)
        val room = openRoom()

        room.onSocketMessage(notice(33, 0, -1, "幸运彩蛋出现了").put("onlyKey", "egg-1").toString())
        val view = room.shown<RunWayFragment>().requireView()
        assertEquals("幸运彩蛋出现了", view.findViewById<TextView>(R.id.tv_msg).text.toString())
    }

    @Test
    fun aRunwayTextClosesOnItsTimeWhenTheRoomWentToTheBackground() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IjkLiveRoomActivity::class.java).putExtra("roomId", "10001")
            .putExtra("live_info", RoomLiveInfo(true, false, "", "", true))
        val controller = Robolectric.buildActivity(IjkLiveRoomActivity::class.java, intent).setup()
        val room = controller.get()
        waitFor { room.mHostId > 0 }

        room.onSocketMessage(notice(6, 0, -1, "跑道").put("isgrab", 0).put("runwaySn", "r-1973").toString())
        room.shown<BottomRunwayTextDialog>()
        controller.pause().stop()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(room.supportFragmentManager.fragments.none { it is BottomRunwayTextDialog })
    }
}
