package com.welvidor.ivp.login.password

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The retrieve-password screen's form (RetrievePasswordActivity, RetrievePasswordCompose): the
 * number, the code sent to it and the new password typed into their fields reset the password.
 */
@RunWith(RobolectricTestRunner::class)
class RetrievePasswordScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var activity: RetrievePasswordActivity

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        return nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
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

    @Test
    fun theTypedNumberCodeAndPasswordResetThePassword() {
        val phone = "13900000022"
        val account = server.state.newUser()
        account.mobileNo = phone
        activity = Robolectric.buildActivity(RetrievePasswordActivity::class.java).setup().get()

        type(0, phone)
        tap("获取验证码")
        waitFor { server.state.lastSmsCode(phone) != null }
        type(1, server.state.lastSmsCode(phone))
        type(2, "pass77")
        tap("确定")

        val md5 = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest("pass77".toByteArray())))
        waitFor { account.passwordMd5 == md5 }
    }
}
