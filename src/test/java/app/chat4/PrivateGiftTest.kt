package app.chat4

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import app.ui2.SharedPrefs
import com.google.gson.JsonParser
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.rongim.conversation.ConversationActivity
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * A gift in the private chat: the sender's gift panel pays for it through the IM service and the
 * chat sends its gift message; the receiver's row claims it with its button, once. A gift that
 * is gone by the time of the claim says so and is marked failed.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateGiftTest {
    private val server = AppTestKit.startServer()
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** Exceptions that escaped the app's own threads: on a device each ends the app. */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>()).also { list ->
        Thread.setDefaultUncaughtExceptionHandler { _, e -> list.add(e) }
    }

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        RongCoreClient.getInstance().logout()
        // The app keeps one SharedPrefs per file for the process: the next test's first gift sends its follow-up again.
        SharedPrefs.getInstance("").prefs.edit().remove("im_gift_msg").commit()
        AppTestKit.stop(server)
    }

    /** [user] becomes the app's logged-in user, with a session on the server, and the IM's connected user. */
    private fun actAs(user: ServerState.User) {
        RongCoreClient.getInstance().logout()
        val stored = User()
        stored.id = 1
        stored.uid = user.uid
        stored.nickName = user.nickname
        stored.vip = user.vip
        stored.sessionId = server.state.openSession(user)
        CommonUtils.boxStore.boxFor(User::class.java).put(stored)
        CommonData.currentUser = null
        RongCoreClient.connect(LocalImBus.issueToken(user.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
    }

    private fun openChat(peer: ServerState.User): ConversationFragment {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ConversationActivity.start(caller, IMUser(id = peer.uid.toLong(), imUserId = peer.uid.toString(), nickname = peer.nickname))
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        return screen.supportFragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName) as ConversationFragment
    }

    private fun heart() = SocialGiftItem(
        giftId = 2, price = 10, name = "Heart", displayType = 0, giftType = 0, categoryType = 11, vipLevel = 0,
        richLevel = 0, desc = "", isNewUserGift = 0, daemonLevel = 0, achieveLevel = 0, loveLevel = 0, limitCircleLevel = 0,
    )

    private fun View.claimButtons(): List<Button> = when {
        this is Button && id == com.welvidor.rongim.R.id.peer_gift_status && isShown -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).claimButtons() }
        else -> emptyList()
    }

    /** The claim button of the row of the gift [usn], scrolled into view. */
    private fun ConversationFragment.claimButton(usn: String): Button {
        val list = binding.recyclerMessageList
        val rows = (list.adapter as MessageListAdapter).currentList
        list.scrollToPosition(rows.indexOfFirst { it is MessageUiModel.Gift && it.giftUsn == usn })
        ShadowLooper.idleMainLooper()
        return list.claimButtons().single { button ->
            var row: View = button
            while (row.parent !== list) row = row.parent as View
            (rows[list.getChildAdapterPosition(row)] as MessageUiModel.Gift).giftUsn == usn
        }
    }

    private fun ConversationFragment.gifts() = viewModel.messageList.filterIsInstance<MessageUiModel.Gift>()

    @Test
    fun aSentGiftIsClaimedOnceByItsReceiver() {
        val sender = server.state.newUser().apply { vip = 2; balance = 25 }
        val receiver = server.state.newUser()

        actAs(sender)
        val chat = openChat(receiver)
        repeat(2) {
            chat.giftViewModel.deliverGift(heart())
            waitFor { chat.gifts().size == it + 1 }
        }
        assertEquals(5L, sender.balance)
        val usns = chat.gifts().map { it.giftUsn }

        // The newer gift is claimed on another device before the receiver opens the chat.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "im/gift/receive?usn=${usns[0]}&giftId=2")
            .header("sessionId", server.state.openSession(receiver))
            .post("".toRequestBody("application/json".toMediaType())).build()).execute().use {
            assertEquals(0, JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["result"].asInt)
        }

        actAs(receiver)
        val inbox = openChat(sender)
        waitFor { inbox.gifts().size == 2 }
        assertEquals("领取", inbox.claimButton(usns[1]).text.toString())
        inbox.claimButton(usns[1]).performClick()
        waitFor { inbox.claimButton(usns[1]).text.toString() == "领取成功" }
        assertFalse(inbox.claimButton(usns[1]).isEnabled)
        assertEquals(20L, receiver.received)

        Thread.sleep(1100) // rapid repeat taps are ignored
        inbox.claimButton(usns[0]).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "礼物已过期或已被领取" }
        waitFor { inbox.gifts().single { it.giftUsn == usns[0] }.rongMessage!!.expansion!!["status"] == "2" }
        assertEquals(20L, receiver.received)
        assertEquals(emptyList<Throwable>(), uncaught.toList())
    }
}
