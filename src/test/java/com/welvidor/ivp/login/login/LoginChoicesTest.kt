package com.welvidor.ivp.login.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import android.widget.TextView
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.widget.DivideDialog
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.Partition
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.wxapi.WXEntryActivity
import com.welvidor.natives.ivp.common.CommonData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The launcher path's login screen (LoginActivity): phone login and the other ways open their
 * screens once the privacy terms are agreed (the check box, or the dialog a choice asks with),
 * the dialog's links open the terms, and the account way logs in with a password. The login page
 * that NavUtil.openLogin opens (QQLoginActivity) chooses the zone. WeChat's code goes to the server
 * on the screen's next resume (WxLoginJob).
 */
@RunWith(RobolectricTestRunner::class)
class LoginChoicesTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The semantics of the Compose view [view] (a ComposeView or its parent). */
    private fun all(view: View): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        var v = view
        while (v !is ViewRootForTest) v = (v as ViewGroup).getChildAt(0)
        return nodes(v.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun tap(view: View, label: String) {
        val node = all(view).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun type(view: View, field: Int, text: String) {
        all(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun privacyDialog(activity: LoginActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    @Test
    fun phoneLoginOpensOnceThePrivacyDialogIsAgreed() {
        val activity = login()
        tap(content(activity), "手机号登录")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.loginHelper.isAgreed)

        tap(privacyDialog(activity).requireView(), "同意")
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.loginHelper.isAgreed)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun thePrivacyDialogsLinksOpenTheTerms() {
        val activity = login()
        tap(content(activity), "其他登录方式")
        val dialog = privacyDialog(activity).requireView()
        val links = all(dialog).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.children.isEmpty() }
        links.last().config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, opened.component!!.className)
        assertEquals(IvpProtocol.PRIVACY, opened.getSerializableExtra("protocol"))

        val page = Robolectric.buildActivity(ProtocolActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(IvpProtocol.PRIVACY.label(), page.binding.toolbar.title)
        assertEquals(page.getString(IvpProtocol.PRIVACY.urlRes()), shadowOf(page.binding.webView).lastLoadedUrl)

        tap(dialog, "不同意")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.loginHelper.isAgreed)
    }

    @Test
    fun theOtherWaysAccountLoginLogsInWithAPassword() {
        val account = server.state.newUser()
        account.mobileNo = "13900000003"
        account.passwordMd5 = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest("abc123".toByteArray())))
        val activity = login()
        val box = all(content(activity)).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.loginHelper.isAgreed)

        tap(content(activity), "其他登录方式")
        val other = shadowOf(activity).nextStartedActivity
        assertEquals(OtherLoginWayActivity::class.java.name, other.component!!.className)
        val ways = Robolectric.buildActivity(OtherLoginWayActivity::class.java, other).setup().get()
        tap(content(ways), "账号密码登录")
        val accountIntent = shadowOf(ways).nextStartedActivity
        assertEquals(AccountLoginActivity::class.java.name, accountIntent.component!!.className)

        // As the privacy agreement does at start: the SDKs (the router among them) start.
        AppTestKit.app.privacySdkInitializer.initSdks()
        val form = Robolectric.buildActivity(AccountLoginActivity::class.java, Intent(accountIntent)).setup().get()
        type(content(form), 0, "13900000003")
        type(content(form), 1, "abc123")
        tap(content(form), "登录")
        waitFor { CommonUtils.boxStore.boxFor(User::class.java).get(1L)?.uid == account.uid }
    }

    @Test
    fun weChatsCodeGoesToTheServerWhenTheLoginScreenResumes() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = screen.get()
        all(content(activity)).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        tap(content(activity), "微信登录")

        // WeChat answers the auth request through the app's entry activity, then the login screen resumes
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { code = "wx-code" })
        screen.pause().resume()
        // The server has no WeChat sign-in: the code's user-info request (2172) is refused and shown
        waitFor { ShadowToast.showedToast("WeChat sign-in is not available") }
        assertNull(CommonUtils.boxStore.boxFor(User::class.java).get(1L))
        CommonData.wxLoginCode = null
    }

    @Test
    fun theLoginPageThatNavUtilOpensChoosesTheZone() {
        AppTestKit.app.privacySdkInitializer.initSdks()
        NavUtil.openLogin()
        val intent = shadowOf(AppTestKit.app).nextStartedActivity
        assertEquals(QQLoginActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(QQLoginActivity::class.java, intent).setup().get()

        page.findViewById<View>(R.id.rl_divide_login).performClick()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker is DivideDialog && picker.isShowing)
        picker.findViewById<View>(R.id.rl_2zone).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(picker.isShowing)
        assertEquals(Partition.TWO.title, page.findViewById<TextView>(R.id.tv_divide_login_desc).text.toString())
    }
}
