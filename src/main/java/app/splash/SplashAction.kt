/*
 * Runs one splash privacy step chosen by the constructor's step number, and as a no-argument
 * function it can be passed straight to dialog listeners. Steps 0 and 2 record consent, start the
 * consent-gated SDKs and start one-key login. Step 1 shows the privacy dialog. Any other value
 * opens the guest screen and finishes the splash activity.
 */
package app.splash

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.ui.AlertDialogBuilder
import app.ui.DialogActionListener
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import com.welvidor.ivp.login.appendProtocolLinks
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity

class SplashAction(private val activity: IvpSplashActivity, private val step: Int) : () -> Unit {

    override fun invoke(): Unit = when (step) {
        0 -> {
            activity.privacyStatusManager.agree()
            activity.privacySdkInitializer.initSdks()
            activity.initOneKeyLogin()
        }

        1 -> alertPrivacyDialog()

        2 -> {
            activity.privacyStatusManager.agree()
            activity.privacySdkInitializer.initSdks()
            activity.initOneKeyLogin()
        }

        else -> {
            val toGuest = Intent(activity, GuestActivity::class.java)
            activity.startActivity(toGuest)
            activity.finish()
        }
    }

    private fun alertPrivacyDialog() {
        // Agreeing runs step 2. Refusing runs step 3, which falls to the else branch and enters
        // guest mode.
        val agree = SplashAction(activity, 2)
        val refuse = SplashAction(activity, 3)

        val color = Color.parseColor("#00A8FF")

        val ssb = SpannableStringBuilder().apply {
            append("${CommonUtils.getAppName(activity)}严格按照")
            appendProtocolLinks(activity, color)
            append("向您提供服务。  您必须同意“个人信息保护指引”才可享受完整服务。在您未同意任何协议与授予权限情况下，我们只能向您提供游客模式的基础服务。")
        }

        AlertDialogBuilder(activity).apply {
            title = "温馨提示"
            message = SpannedString(ssb)
            positiveText = "同意并继续使用"
            positiveListener = DialogActionListener(24, agree)
            negativeText = "游客模式"
            negativeListener = DialogActionListener(25, refuse)
            buttonWidth = DimensionUtil.dp2px(176)
            // Tapping outside cannot dismiss the dialog, so the user has to pick one of the two
            // buttons.
            canceledOnTouchOutside = false
        }.create().show()
    }
}
