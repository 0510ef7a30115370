package com.welvidor.natives.emotion

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.blacklist.BlacklistViewModel
import app.blacklist.refresh
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.natives.ivp.R
import app.login.LoginViewModel
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.setting.AboutActivity
import com.welvidor.natives.ivp.setting.BlacklistActivity
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity
import com.welvidor.natives.ivp.setting.FeedbackActivity
import com.welvidor.natives.ivp.setting.IvpEditNickActivity
import com.welvidor.natives.ivp.setting.IvpModifyPasswordActivity
import com.welvidor.natives.ivp.teenager.TeenagerModeActivity
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The settings screen's rows and the screens they open: change password (1063), feedback (1072),
 * edit nickname (1008), the blacklist (2469 cmd 16), the accounts used on this device (1002
 * with a login token), teenager mode, the exchange code (2135) and about.
 */
@RunWith(RobolectricTestRunner::class)
class SettingRowsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var me: ServerState.User
    private lateinit var controller: ActivityController<*>

    private fun md5(s: String) = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    /** A user logged in through the app's account login (LoginViewModel, 1002), as the login screen does. */
    private fun logIn(phone: String): ServerState.User {
        val account = server.state.newUser().also { it.mobileNo = phone; it.passwordMd5 = md5("abc123") }
        AppTestKit.app.privacySdkInitializer.initSdks()
        AppTestKit.viewModel(LoginViewModel::class.java).submitAccountLogin(phone, "abc123")
        waitFor { CommonUtils.boxStore.boxFor(User::class.java).get(1L)?.uid == account.uid }
        // The login ends by opening the main page (through the router, later)
        waitFor { shadowOf(AppTestKit.app).nextStartedActivity?.component?.className == IvpMainActivity::class.java.name }
        return account
    }

    /** Taps the settings row [row] and opens the screen it starts, as Android would. */
    private fun <T : Activity> open(row: Int, type: Class<T>, started: () -> Intent? = { null }): T {
        if (!::me.isInitialized) me = AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks()
        val settings = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()
        // Only what the row starts: the screens started before (a login's main page) are set aside.
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) Unit
        settings.findViewById<View>(row).performClick()
        ShadowLooper.idleMainLooper()
        var intent: Intent? = null
        waitFor { (shadowOf(settings).nextStartedActivity ?: started())?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { controller = it }.get()
    }

    @Test
    fun thePasswordRowChangesThePasswordWhenTheOldOneIsRight() {
        val screen = open(R.id.item_password, IvpModifyPasswordActivity::class.java)
        me.passwordMd5 = md5("abc123")
        screen.binding.oldPassword.setText("abc124")
        screen.binding.newPassword.setText("xyz789")
        screen.binding.ackNewPassword.setText("xyz788")
        screen.binding.okButton.performClick()
        assertEquals(View.VISIBLE, screen.binding.ackNewPasswordTip.visibility)

        screen.binding.ackNewPassword.setText("xyz789")
        screen.binding.okButton.performClick()
        waitFor { ShadowToast.showedToast("旧密码错误") }
        assertEquals(md5("abc123"), me.passwordMd5)

        screen.binding.oldPassword.setText("abc123")
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        screen.binding.okButton.performClick()
        // The server ends the sessions just after it stores the new password
        waitFor { me.passwordMd5 == md5("xyz789") && !server.state.sessions.containsValue(me.uid) }
        waitFor { shadowOf(AppTestKit.app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun theFeedbackRowSendsTheTypedText() {
        val screen = open(R.id.item_feedback, FeedbackActivity::class.java)
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())

        screen.feedbackBinding.etInput.setText("the gift panel is slow")
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        waitFor { screen.isFinishing }
        assertTrue(server.state.messages.any { it.from == me.uid && it.to == 0 && it.text == "the gift panel is slow" })
    }

    @Test
    fun theNicknameRowKeepsTheNewNickname() {
        me = logIn("13900000041")
        val screen = open(R.id.item_nick, IvpEditNickActivity::class.java) { shadowOf(AppTestKit.app).nextStartedActivity }
        assertEquals(me.nickname, screen.findViewById<EditText>(R.id.et_nick).text.toString())

        screen.findViewById<EditText>(R.id.et_nick).setText("晚风")
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positiveButton).performClick()
        waitFor { screen.isFinishing }
        assertEquals("晚风", me.nickname)
    }

    @Test
    fun theBlacklistRowListsTheBlockedAndUnblocks() {
        me = AppTestKit.signIn(server)
        val blocked = server.state.newUser()
        me.blacklist.add(blocked.uid)
        // The main page's start stores the server's blacklist (BlacklistRefreshTest).
        val model = AppTestKit.viewModel(BlacklistViewModel::class.java)
        var done = false
        model.viewModelScope.launch { model.refresh(); done = true }
        waitFor { done }

        val screen = open(R.id.item_blacklist, BlacklistActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.blacklist)
        waitFor { list.childCount == 1 }
        assertEquals(blocked.nickname, list.getChildAt(0).findViewById<TextView>(R.id.nickname).text.toString())

        list.getChildAt(0).findViewById<View>(R.id.toggle_block).performClick()
        waitFor { ShadowLooper.idleMainLooper(); list.adapter!!.itemCount == 0 }
        assertFalse(me.blacklist.contains(blocked.uid))
    }

    @Test
    fun theTeenagerRowOffersToTurnTheModeOnWithAPassword() {
        val screen = open(R.id.item_teenager, TeenagerModeActivity::class.java)
        assertEquals("青少年模式未开启！", screen.findViewById<TextView>(R.id.tv_teenager_mode_status).text.toString())
        screen.findViewById<View>(R.id.btn_teenager_mode_switcher).performClick()
        assertEquals(TeenagerPwdActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAccountManagerRowSwitchesToAnAccountLoggedInBefore() {
        val accounts = listOf("13900000031", "13900000032").map { logIn(it) }
        me = accounts[1]

        val screen = open(R.id.item_account_manager, AccountManagerActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_account_manager)
        waitFor { list.childCount == 2 }
        val rows = (0 until 2).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.tv_item_account_manager_nick).text.toString() }
        assertEquals(accounts.map { it.nickname }.toSet(), names.toSet())
        // Back from another screen, each account is listed once.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(2, list.adapter!!.itemCount)

        rows[names.indexOf(accounts[0].nickname)].performClick()
        waitFor { CommonUtils.boxStore.boxFor(User::class.java).get(1L)?.uid == accounts[0].uid }
    }

    @Test
    fun theExchangeCodeRowRedeemsACodeTheServerHoldsOnce() {
        val screen = open(R.id.item_exchange_code, ExchangeCodeActivity::class.java)
        server.state.exchangeCodes["GIFT2027"] = 0
        fun redeem(code: String, toast: String) {
            screen.binding.edExchangecode.setText(code)
            screen.binding.btnOk.performClick()
            waitFor { ShadowToast.showedToast(toast) }
        }
        redeem("", "兑换码无效")
        redeem("GIFT2027", "兑换成功")
        assertEquals(me.uid, server.state.exchangeCodes["GIFT2027"])
        assertEquals("", screen.binding.edExchangecode.text.toString())
        redeem("GIFT2027", "该兑换码已被使用")
    }

    @Test
    fun theAboutRowShowsTheVersionAndTheTerms() {
        val screen = open(R.id.item_about, AboutActivity::class.java)
        assertEquals("版本 9.9.6", screen.findViewById<TextView>(R.id.tv_about_version).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tv_about_protocol).text.endsWith("《用户协议》和《隐私政策》"))
    }
}
