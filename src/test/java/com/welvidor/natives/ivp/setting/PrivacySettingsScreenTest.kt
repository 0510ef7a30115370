package com.welvidor.natives.ivp.setting

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import app.di.AppTestKit
import com.welvidor.ivp.login.util.PrivacyStatusManager
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The privacy settings screen (PrivacySettingActivity): checking "withdraw" first asks
 * (WithdrawPrivacyDialog) and cancelling unchecks it again; a permission's rules link
 * (PermissionType) opens the privacy page.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun withdrawAsksFirstAndARulesLinkOpensThePrivacyPage() {
        AppTestKit.signIn(server)
        (AppTestKit.component.lazyProvider1.get() as PrivacyStatusManager).agree()
        val activity = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        val withdraw = activity.binding.withdrawPrivacyItem.checkBox

        withdraw.isChecked = true
        val dialog = ShadowDialog.getLatestDialog() as WithdrawPrivacyDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(withdraw.isChecked)

        val rules = activity.binding.cameraPermissionDesc.text as Spanned
        rules.getSpans(0, rules.length, ClickableSpan::class.java).single().onClick(activity.binding.cameraPermissionDesc)
        assertEquals(UrlHelper.privacyPageUrl(), shadowOf(activity).nextStartedActivity.getStringExtra("actUrl"))
    }
}
