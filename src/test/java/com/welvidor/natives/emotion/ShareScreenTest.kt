package com.welvidor.natives.emotion

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.grade.EntryItem
import app.mine.MineFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.ShareViewModel
import share.WXWebpage

/**
 * The mine tab's share entry (16) opens ShareActivity; its two rows build the invite page (the
 * download page, the app's name, the user's invite code) for WeChat's chat and its timeline. WeChat
 * itself is not installed here, so the SDK sends nothing on: the page handed to it is what is checked.
 */
@RunWith(RobolectricTestRunner::class)
class ShareScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun <T> FragmentManager.find(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type)
    }

    @Test
    fun theShareEntryBuildsTheInviteForWeChatChatAndTimeline() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.find(MineFragment::class.java)!!
        waitFor { mine.normalEntryAdapter.data.any { (it as EntryItem).id == 16 } }

        val entries = mine.normalEntryAdapter
        val position = entries.data.indexOfFirst { (it as EntryItem).id == 16 }
        val holder = entries.createViewHolder(mine.binding!!.recyclerMineOther, entries.getItemViewType(position))
        entries.bindViewHolder(holder, position)
        holder.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(ShareActivity::class.java, started).setup().get()
        val shared = ViewModelProvider(screen)[ShareViewModel::class.java].shareInfo
        screen.findViewById<View>(R.id.shareToWxFriend).performClick()
        waitFor { shared.value != null }
        val friend = shared.value as WXWebpage
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.wxScene)
        assertEquals("快来和我一起看直播吧，我的邀请码：${me.uid}", friend.desc.resolveString(screen))
        assertEquals(screen.getString(com.welvidor.natives.ivp.resource.R.string.app_name_ivp), friend.title.resolveString(screen))

        screen.findViewById<View>(R.id.shareToWxCircle).performClick()
        waitFor { (shared.value as WXWebpage).wxScene == SendMessageToWX.Req.WXSceneTimeline }
        assertEquals(friend.desc.resolveString(screen), (shared.value as WXWebpage).desc.resolveString(screen))
    }
}
