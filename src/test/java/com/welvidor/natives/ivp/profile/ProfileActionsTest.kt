package com.welvidor.natives.ivp.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui.ShieldDialogFragment
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.emotion.R
import com.welvidor.rongim.conversation.ConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Another user's profile (ProfileActivity, 2442), its own actions: the follow button follows and then
 * opens the private chat; the more menu's shield dialog shields the user once its confirm is taken
 * (2469 cmd 16) and the profile then offers to lift it (2442's mask), reports the user for a reason
 * (2203) and its cancel only closes; a live host's room entry opens the host's room.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActionsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(uid: Int): ProfileActivity {
        val intent = Intent(AppTestKit.app, ProfileActivity::class.java).putExtra("userId", uid)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
            .also { profile -> waitFor { profile.profileViewModel.profile.value != null } }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The shield dialog the more menu shows, and its rows. */
    private fun shieldDialog(profile: ProfileActivity): Pair<ShieldDialogFragment, List<SemanticsNode>> {
        profile.findViewById<View>(R.id.expand_menu).performClick()
        waitFor { profile.supportFragmentManager.findFragmentByTag(ShieldDialogFragment::class.java.simpleName) != null }
        val dialog = profile.supportFragmentManager.findFragmentByTag(ShieldDialogFragment::class.java.simpleName) as ShieldDialogFragment
        return dialog to rows(dialog)
    }

    private fun rows(dialog: ShieldDialogFragment): List<SemanticsNode> {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = views(dialog.dialog!!.window!!.decorView).filterIsInstance<ViewRootForTest>().first()
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun List<SemanticsNode>.texts() = mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    private fun List<SemanticsNode>.tap(label: String) {
        val node = first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
    }

    @Test
    fun theFollowButtonFollowsAndThenOpensThePrivateChat() {
        val me = AppTestKit.signIn(server)
        val other = server.state.newUser()
        val profile = open(other.uid)
        val button = profile.findViewById<View>(R.id.follow_or_chat)

        button.performClick()
        waitFor { ShadowToast.showedToast("关注成功") }
        assertTrue(other.uid in me.following)
        button.performClick()
        waitFor { shadowOf(profile).peekNextStartedActivity() != null }
        val chat = shadowOf(profile).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
        assertEquals(other.uid.toLong(), chat.getParcelableExtra<IMUser>("target_user")!!.id)
    }

    @Test
    fun theMoreMenuShieldsTheUserAfterTheConfirmAndThenOffersToLiftIt() {
        val me = AppTestKit.signIn(server)
        val other = server.state.newUser()
        val profile = open(other.uid)
        val (dialog, rows) = shieldDialog(profile)
        assertEquals(listOf("举报此人", "屏蔽此人", "取消"), rows.texts())

        val shown = dialog.dialog
        rows.tap("屏蔽此人")
        waitFor { !dialog.isAdded && ShadowDialog.getLatestDialog()?.let { it !== shown && it.isShowing } == true }
        val confirm = ShadowDialog.getLatestDialog()
        views(confirm.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "确定" }.performClick()
        waitFor { ShadowToast.showedToast("屏蔽成功") }
        assertEquals(setOf(other.uid), me.blacklist)
        assertTrue(server.state.roomReports.isEmpty())

        val again = open(other.uid)
        assertEquals("解除屏蔽", shieldDialog(again).second.texts()[1])
    }

    @Test
    fun theMoreMenuReportsTheUserForAReasonAndItsCancelOnlyCloses() {
        AppTestKit.signIn(server)
        val other = server.state.newUser()
        val profile = open(other.uid)
        val (dialog, rows) = shieldDialog(profile)
        rows.tap("举报此人")
        rows(dialog).tap("垃圾广告")
        // Sent with its reason in msg (no type)
        waitFor { ShadowToast.showedToast("举报成功") }
        assertEquals(listOf(other.uid to "垃圾广告"), server.state.roomReports.map { it.target to it.message })

        val (cancelled, cancelRows) = shieldDialog(profile)
        val shown = ShadowDialog.getLatestDialog()
        cancelRows.tap("取消")
        waitFor { !cancelled.isAdded }
        assertTrue(ShadowDialog.getLatestDialog() === shown && !shown.isShowing)
    }

    @Test
    fun aLiveHostsRoomEntryOpensTheHostsRoom() {
        AppTestKit.signIn(server)
        val host = server.state.newUser()
        server.state.openRoom(host, "live").live = true
        AppTestKit.app.privacySdkInitializer.initSdks()
        val profile = open(host.uid)

        val entry = profile.findViewById<View>(R.id.live_layout)
        assertTrue(entry.isShown && entry.height > 0)
        entry.performClick()
        val room = shadowOf(AppTestKit.app).nextStartedActivity!!
        assertEquals(host.room.roomId, room.getStringExtra("roomId"))
        assertEquals(host.uid, server.state.room(room.getStringExtra("roomId")).hostUid)
    }
}
