package phonelogin

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The phone login screen (PhoneLoginActivity's compose form): a code is asked for only for an
 * 11-digit number, the code field keeps at most six characters, and the typed number and code log
 * the user in; a new number's first login says so and goes on to the main page.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var activity: PhoneLoginActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun fields() = all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun type(field: Int, text: String) {
        fields()[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun tap(label: String) {
        val node = all().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theTypedNumberAndCodeLogTheUserIn() {
        AppTestKit.app.privacySdkInitializer.initSdks() // the router
        activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val phone = "13900000007"

        type(0, "1390000")
        tap("获取验证码")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(server.state.lastSmsCode("1390000"))

        type(0, phone)
        tap("获取验证码")
        waitFor { server.state.lastSmsCode(phone) != null }
        val code = server.state.lastSmsCode(phone)

        type(1, code + "99")
        assertEquals(code, fields()[1].config[SemanticsProperties.EditableText].text)
        tap("登录")
        waitFor { CommonUtils.boxStore.boxFor(User::class.java).get(1L)?.uid == server.state.findByMobile(phone).uid }
        waitFor { ShadowToast.showedToast("您尚未注册，请完善信息") }
        assertEquals(IvpMainActivity::class.java.name, shadowOf(AppTestKit.app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
