package com.welvidor.natives.emotion

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.account.DeleteAccountConfirmDialog
import com.welvidor.natives.ivp.account.DeleteAccountProtocolDialog
import com.welvidor.natives.ivp.account.DeleteAccountVerifyDialog
import com.welvidor.natives.ivp.user.UserDao
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The settings screen's account deletion: the counted-down confirm, the terms, the code sent to
 * the bound phone (2437), the deletion with it (2438) and the final confirm, which goes to login.
 * A number other than the bound one ends the flow with the invalid notice.
 */
@RunWith(RobolectricTestRunner::class)
class SettingDeleteAccountTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var settings: IvpSettingActivity

    private inline fun <reified T : DialogFragment> dialog(): T =
        settings.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Opens the deletion from the settings row and passes the confirm and the terms, each once its countdown ends. */
    private fun openVerify(): View {
        val me = AppTestKit.signIn(server)
        me.mobileNo = "13900000021"
        UserDao.setMobileNo(me.mobileNo)
        AppTestKit.app.privacySdkInitializer.initSdks()
        settings = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.item_delete_account).performClick()
        ShadowLooper.idleMainLooper()

        val confirm = dialog<DeleteAccountConfirmDialog>().requireView().findViewById<View>(R.id.btn_confirm)
        confirm.performClick()
        assertTrue(settings.supportFragmentManager.fragments.none { it is DeleteAccountProtocolDialog })
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        confirm.performClick()
        ShadowLooper.idleMainLooper()

        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        dialog<DeleteAccountProtocolDialog>().requireView().findViewById<View>(R.id.btn_confirm).performClick()
        ShadowLooper.idleMainLooper()
        return dialog<DeleteAccountVerifyDialog>().requireView()
    }

    @Test
    fun theCodeSentToTheBoundPhoneDeletesTheAccount() {
        val verify = openVerify()
        val uid = UserDao.getUidOrNegative()
        verify.findViewById<EditText>(R.id.verify_phone).setText("13900000021")
        verify.findViewById<View>(R.id.send_code).performClick()
        waitFor { server.state.lastSmsCode("13900000021") != null }

        verify.findViewById<EditText>(R.id.verify_code).setText(server.state.lastSmsCode("13900000021"))
        verify.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { settings.supportFragmentManager.fragments.none { it is DeleteAccountVerifyDialog } }
        assertFalse(server.state.users.containsKey(uid))
        assertFalse(server.state.sessions.containsValue(uid))

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LoginActivity::class.java.name, shadowOf(AppTestKit.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anotherNumberEndsWithTheInvalidNotice() {
        val verify = openVerify()
        verify.findViewById<EditText>(R.id.verify_phone).setText("13900000022")
        verify.findViewById<View>(R.id.send_code).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(settings.supportFragmentManager.fragments.none { it is DeleteAccountVerifyDialog })
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        notice.findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(notice.isShowing)
        assertTrue(server.state.users.containsKey(UserDao.getUidOrNegative()))
    }
}
