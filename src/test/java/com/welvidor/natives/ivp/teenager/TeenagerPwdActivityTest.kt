package com.welvidor.natives.ivp.teenager

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The teenager password screens (TeenagerPwdActivity's NavHost): a new password typed on the number
 * pad and typed again the same becomes the user's password on the server, also when the activity
 * is made again (a configuration change) between the two entries. A password typed with the mode
 * off turns it on; leaving it from the teenager main screen takes that password only.
 */
@RunWith(RobolectricTestRunner::class)
class TeenagerPwdActivityTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var activity: TeenagerPwdActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The semantics nodes once the screen change (the NavHost's fade) has ended. */
    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun shown(label: String) = all().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }

    private fun tap(label: String) {
        val node = all().single { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
    }

    @Test
    fun aNewPasswordTypedTwiceOnThePadIsSet() {
        val account = AppTestKit.signIn(server)
        activity = Robolectric.buildActivity(TeenagerPwdActivity::class.java).setup().get()

        tap("修改密码")
        "2580".forEach { tap(it.toString()) }
        waitFor { shown(StringRes.ModeInputSamePwd) }
        "2580".forEach { tap(it.toString()) }

        waitFor { shown("修改成功") }
        assertEquals("2580", server.state.users[account.uid]!!.teenagerPwd)
    }

    @Test
    fun theReturnButtonLeavesTheSuccessScreen() {
        AppTestKit.signIn(server)
        activity = Robolectric.buildActivity(TeenagerPwdActivity::class.java).setup().get()
        tap("修改密码")
        "2580".forEach { tap(it.toString()) }
        waitFor { shown(StringRes.ModeInputSamePwd) }
        "2580".forEach { tap(it.toString()) }
        waitFor { shown("修改成功") }

        tap("立即返回")
        waitFor { shown("修改密码") }
        assertFalse(shown("修改成功"))
    }

    @Test
    fun theRepeatStepKeepsTheFirstEntryWhenTheActivityIsMadeAgain() {
        val account = AppTestKit.signIn(server)
        val controller = Robolectric.buildActivity(TeenagerPwdActivity::class.java).setup()
        activity = controller.get()

        tap("修改密码")
        "2580".forEach { tap(it.toString()) }
        waitFor { shown(StringRes.ModeInputSamePwd) }
        activity = controller.recreate().get()
        "2580".forEach { tap(it.toString()) }

        waitFor { shown("修改成功") }
        assertEquals("2580", server.state.users[account.uid]!!.teenagerPwd)
    }

    @Test
    fun aPasswordTurnsTheModeOnAndOnlyThatPasswordTurnsItOff() {
        val account = AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks() // the router
        activity = Robolectric.buildActivity(TeenagerPwdActivity::class.java).setup().get()
        "1357".forEach { tap(it.toString()) }
        waitFor { shown("开启成功") }
        assertTrue(server.state.users[account.uid]!!.teenagerMode)

        val main = Robolectric.buildActivity(TeenagerModeMainActivity::class.java).setup().get()
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) Unit
        main.binding.exitTeenagerMode.performClick()
        waitFor { shadowOf(AppTestKit.app).peekNextStartedActivity() != null }
        activity = Robolectric.buildActivity(TeenagerPwdActivity::class.java, shadowOf(AppTestKit.app).nextStartedActivity).setup().get()
        "2468".forEach { tap(it.toString()) }
        waitFor { ShadowToast.showedToast("密码错误") }
        assertTrue(server.state.users[account.uid]!!.teenagerMode)
        assertEquals("1357", server.state.users[account.uid]!!.teenagerPwd)

        "1357".forEach { tap(it.toString()) }
        waitFor { activity.isFinishing && main.isFinishing }
        assertFalse(server.state.users[account.uid]!!.teenagerMode)
        assertTrue(ShadowToast.showedToast("青少年模式已关闭"))
    }
}
