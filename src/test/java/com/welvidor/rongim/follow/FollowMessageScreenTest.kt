package com.welvidor.rongim.follow

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.rongim.greeting.GreetingSettingActivity
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The follow notices: a fan's follow reaches the followed user as the IM's follow signal ("[gztz]"),
 * which is stored as a follow message; a verified host's messages tab shows the follow reminder row while new
 * followers are stored; a tap opens FollowMessageActivity with them, and a follower's greet
 * button sends the host's greeting to that follower (2470 cmd 3) and then greets no more.
 */
@RunWith(RobolectricTestRunner::class)
class FollowMessageScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun View.row(): View {
        var row = this
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun theFollowRowOpensTheNoticesAndAGreetReachesTheFollower() {
        val me = AppTestKit.signIn(server)
        val users = CommonUtils.boxStore.boxFor(User::class.java)
        users.put(users.get(1).apply { isAuthenticated = 1 })
        CommonData.currentUser = null
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2470")
            .header("sessionId", server.state.openSession(me))
            .post("{\"cmd\":1,\"content\":\"welcome aboard\"}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // A fan follows the host (1026): the IM's follow notice waits until the host connects on the main page.
        val fan = server.state.newUser()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=1026")
            .header("sessionId", server.state.openSession(fan))
            .post("{\"followingUid\":${me.uid}}".toRequestBody("application/json".toMediaType())).build()).execute().close()

        AppTestKit.app.privacySdkInitializer.initSdks()
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        RongCoreClient.connect(LocalImBus.issueToken(me.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        val dao = (AppTestKit.component.appDatabase.get() as AppDatabase).followMsgDao()
        waitFor { runBlocking { dao.getAll(me.uid) }.any { it.userId == fan.uid } }
        main.binding.pagerHome.setCurrentItem(2, false)
        waitFor { main.window.decorView.findText("关注提醒") != null }
        while (shadowOf(main).nextStartedActivity != null) continue
        main.window.decorView.findText("关注提醒")!!.row().performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(FollowMessageActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(FollowMessageActivity::class.java, opened).setup().get()
        fun greet() = screen.binding.followMessageList.findText(fan.nickname)?.row()
            ?.findViewById<Button>(com.welvidor.rongim.R.id.greet)
        waitFor { greet() != null && screen.lastContent == "welcome aboard" }
        greet()!!.performClick()
        waitFor { server.state.messages.any { it.from == me.uid && it.to == fan.uid && it.text == "welcome aboard" } }
        waitFor { greet()?.isEnabled == false }
    }

    @Test
    fun aGreetingSavedFromTheEmptyGreetingDialogComesBackToTheScreen() {
        AppTestKit.signIn(server)
        val screen = Robolectric.buildActivity(FollowMessageActivity::class.java).setup().get()
        waitFor { screen.greetingEnabled }
        screen.binding.groupGreeting.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.welvidor.rongim.R.id.btn_positiveButton).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(GreetingSettingActivity::class.java, started.intent).setup().get()
        settings.binding.inputView.getEdit().setText("hello there")
        settings.binding.saveGreetingButton.performClick()
        waitFor { shadowOf(settings).resultIntent != null }
        shadowOf(screen).receiveResult(started.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        assertEquals("hello there", screen.lastContent)
    }
}
