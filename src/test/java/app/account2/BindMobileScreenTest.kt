package app.account2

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
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The bind-phone screen (IvpBindMobileActivity's compose form, BindAccountViewModel): the code the
 * server sends (2170) binds the number (2171, GreetingRequestAction 27), a wrong code binds nothing,
 * and the bind offers the bind prize, whose claim (2324 mission 6) closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class BindMobileScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(view: View): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        return nodes(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun type(view: View, field: Int, text: String) {
        all(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun tap(view: View, label: String) {
        val node = all(view).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSentCodeBindsThePhoneAndThePrizeClosesTheScreen() {
        val account = AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(IvpBindMobileActivity::class.java).setup().get()
        val screen = activity.window.decorView
        val phone = "13900000021"

        type(screen, 0, phone)
        tap(screen, "获取验证码")
        waitFor { server.state.lastSmsCode(phone) != null }
        val code = server.state.lastSmsCode(phone)

        type(screen, 1, if (code == "000000") "000001" else "000000")
        tap(screen, "提交")
        waitFor { ShadowToast.showedToast("wrong verification code") }
        assertEquals("", account.mobileNo)

        type(screen, 1, code)
        tap(screen, "提交")
        waitFor { account.mobileNo == phone && ShadowDialog.getLatestDialog()?.isShowing == true }

        tap(ShadowDialog.getLatestDialog().window!!.decorView, "绑定手机号领取奖励")
        waitFor { activity.isFinishing }
        assertEquals(2, account.giftPack[2])
    }
}
