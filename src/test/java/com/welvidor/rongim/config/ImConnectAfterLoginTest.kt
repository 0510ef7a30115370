package com.welvidor.rongim.config

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import io.rong.imlib.RongCoreClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app's own IM connect (RongConnectionManager): after the user signs in, with an earlier IM
 * session logged out, the app connects the IM as the signed-in user by itself, and a peer's
 * message reaches the main page's messages tab.
 */
@RunWith(RobolectricTestRunner::class)
class ImConnectAfterLoginTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private lateinit var login: PhoneLoginActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val content = login.findViewById<ViewGroup>(android.R.id.content)
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun type(field: Int, text: String) {
        all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun tap(label: String) {
        val node = all().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun aSignedInUserIsConnectedByTheAppAndAPeersMessageArrives() {
        RongCoreClient.getInstance().logout()
        AppTestKit.app.privacySdkInitializer.initSdks()
        val phone = "13900000021"
        login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        type(0, phone)
        tap("获取验证码")
        waitFor { server.state.lastSmsCode(phone) != null }
        type(1, server.state.lastSmsCode(phone))
        tap("登录")
        waitFor { server.state.findByMobile(phone) != null }
        val me = server.state.findByMobile(phone)

        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        waitFor { RongCoreClient.getInstance().currentUserId == me.uid.toString() }
        val peer = server.state.newUser()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "im/message/send?targetId=${me.uid}&content=see%20you&messageType=0")
            .header("sessionId", server.state.openSession(peer))
            .post("".toRequestBody("application/json".toMediaType())).build()).execute().close()
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { screen.window.decorView.findText("see you") != null }
        waitFor { screen.window.decorView.findText(peer.nickname) != null }
    }
}
