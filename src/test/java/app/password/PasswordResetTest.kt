package app.password

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.login.password.RetrievePasswordActivity
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The retrieve-password screen (RetrievePasswordActivity): the code sent to the phone, and only it,
 * sets a new password; a wrong code is shown and the form stays, a success is shown and it closes.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var activity: RetrievePasswordActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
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

    @Test
    fun theCodeSentToThePhoneSetsTheNewPassword() {
        val phone = "13900000003"
        val account = server.state.newUser()
        account.mobileNo = phone
        activity = Robolectric.buildActivity(RetrievePasswordActivity::class.java).setup().get()

        type(0, phone)
        tap("获取验证码")
        waitFor { server.state.lastSmsCode(phone) != null }
        val code = server.state.lastSmsCode(phone)
        type(1, if (code == "000000") "000001" else "000000")
        type(2, "new123")
        tap("确定")
        waitFor { ShadowToast.showedToast("wrong verification code") }
        assertFalse(activity.isFinishing)

        type(1, code)
        tap("确定")
        waitFor { ShadowToast.showedToast("密码已重置") && activity.isFinishing }
        val md5 = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest("new123".toByteArray())))
        assertEquals(md5, account.passwordMd5)
    }
}
