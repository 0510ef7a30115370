/*
 * Builds the configuration object for the ShanYan one-click login page and routes the page's extra
 * entry points through a privacy-alert gate. buildLoginTheme inflates two custom views and creates
 * a privacy alert view. It registers onPrivacyAction as a callback on u8.a_2.f(), then passes the
 * views, drawables and layout values through d_2's builder chain. Each entry click goes through
 * checkPrivacyThen. The action runs at once when u8.a_2.f().n().isChecked is true; otherwise the
 * alert is shown and the action is stored in pendingAction for the alert's accept callback to run.
 * pendingAction is singleton state, so only the latest deferred action is kept.
 */
package com.welvidor.ivp.login.util

import a9.d_2
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.login.OtherLoginWayActivity
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import app.ui2.AppLog as InfoLogger
import config.AppConfig
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import privacy.PrivacyAlertViews
import util.ClickUtils
import java.lang.ref.WeakReference

object ShanYanConfigUtils {

    // Runs once the user accepts the privacy alert
    private var pendingAction: (() -> Unit)? = null

    /**
     * The action is deferred rather than dropped. A later click before acceptance replaces the
     * earlier pending action.
     */
    private fun checkPrivacyThen(view: View, action: () -> Unit) {
        if (u8.a_2.f().n().isChecked) {
            action()
        } else {
            view.visibility = View.VISIBLE
            pendingAction = action
        }
    }

    @SuppressLint("InflateParams")
    fun buildLoginTheme(parent: Activity): d_2 {
        val applicationContext = parent.applicationContext
        // The click handlers capture only this weak reference, so once the activity is collected,
        // parentRef.get() returns null and their actions are skipped.
        val parentRef = WeakReference(parent)

        // The accept callback calls z(true) on u8.a_2.f(), then runs the pending action.
        // pendingAction is left in place afterwards, so accepting the alert again runs the same
        // action again.
        val privacyAlertView = PrivacyAlertViews.create(applicationContext) {
            u8.a_2.f().z(true)
            pendingAction?.invoke()
        }

        val moreLoginWayView =
            LayoutInflater.from(applicationContext).inflate(R.layout.layout_more_login_way_entry, null).apply {
                // The view is inflated with a null parent, so its RelativeLayout params are set
                // here, with the icon aligned to the parent's end.
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also { it.addRule(RelativeLayout.ALIGN_PARENT_END) }
                findViewById<ImageView>(R.id.more_login_icon).setOnClickListener {
                    ClickUtils.singleClick(it) {
                        checkPrivacyThen(privacyAlertView) {
                            parentRef.get()?.let { activity -> OtherLoginWayActivity.start(activity) }
                        }
                    }
                }
            }

        val customView =
            LayoutInflater.from(applicationContext).inflate(R.layout.layout_login_protocol, null).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also { it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }

                val wxLogin = findViewById<TextView>(R.id.iv_login_wx)
                val phoneLogin = findViewById<TextView>(R.id.other_phone_login)

                // AppConfig.WX_LOGIN_ENTRY decides whether the wx entry is shown; the click
                // listener is attached either way.
                wxLogin.visibility = if (AppConfig.WX_LOGIN_ENTRY) View.VISIBLE else View.GONE

                wxLogin.setOnClickListener {
                    checkPrivacyThen(privacyAlertView) {
                        // This cast means the parent passed to buildLoginTheme must be a
                        // LoginActivity for this entry; any other Activity type throws
                        // ClassCastException when the entry is clicked.
                        parentRef.get()?.let { activity -> (activity as LoginActivity).sendWxLoginRequest() }
                    }
                }
                phoneLogin.setOnClickListener {
                    checkPrivacyThen(privacyAlertView) {
                        parentRef.get()?.let { activity -> PhoneLoginActivity.start(activity) }
                    }
                }
            }


        // The back drawable is tinted black before it is handed to K2 in the builder chain; if the
        // resource is missing, null is passed instead.
        val requireCodeLogin = ContextCompat.getDrawable(applicationContext, R.drawable.icon_back_red)?.also {
            DrawableCompat.setTint(DrawableCompat.wrap(it), Color.BLACK)
        }
        val logo = ContextCompat.getDrawable(applicationContext, R.drawable.login_logo)
        val loginBtnBg = ContextCompat.getDrawable(applicationContext, R.drawable.login_button_bg)
        val sun = ContextCompat.getDrawable(applicationContext, R.drawable.login_sy_checkable)
        val moon = ContextCompat.getDrawable(applicationContext, R.drawable.login_sy_checked_white)
        // The callback is registered before the builder chain runs; every event it delivers goes
        // through onPrivacyAction.
        u8.a_2.f().v { type: Int, code: Int, content: String? ->
            onPrivacyAction(privacyAlertView, type, code, content)
        }

        // Both custom views are added through separate N1 calls, the privacy alert through L1, and
        // O1 ends the chain.
        val config = d_2
            .b_2()
            .j2(true)
            .f2(0f)
            .U1(ColorDrawable(Color.TRANSPARENT))
            .D2(Color.WHITE)
            .L2("一键登录")
            .N2(Color.BLACK)
            .O2(17)
            .K2(requireCodeLogin)
            .J2(false)
            .X1(true)
            .T3(-1)
            .P3(310)
            .U3(10)
            .x2(logo)
            .B2(178)
            .v2(43)
            .A2(124)
            .w2(false)
            .V2(Color.WHITE)
            .Q2(268)
            .W2(29)
            .q2("一键登录")
            .r2(true)
            .s2(Color.WHITE)
            .m2(loginBtnBg)
            .n2(200)
            .t2(18)
            .u2(284)
            .l2(48)
            .z3(
                "我已阅读并同意", "和",
                "、", "、",
                "并使用本机号码登录"
            )
            .R1("用户注册协议", UrlHelper.registProtocolUrl(applicationContext))
            .T1("用户隐私协议", UrlHelper.privacyProtocolUrl(applicationContext))
            .Q1(Color.WHITE, Color.CYAN)
            .r3(18)
            .C3(11)
            .v3(false)
            .d2(14, 14)
            .Y3(sun)
            .e2(moon)
            .f3(true)
            .w3(false)
            .c2(true)
            .H3(true)
            .N1(customView, false, false, null)
            .N1(moreLoginWayView, false, false, null)
            .L1(privacyAlertView)
            .O1()

        return config
    }

    /**
     * Only the pair type 3, code 0 is acted on. It shows the alert and sets pendingAction to call
     * s() on u8.a_2.f(), so accepting the alert makes that call. Any other pair, such as type 3
     * with code 1, is only logged.
     */
    private fun onPrivacyAction(
        privacyAlertView: View,
        type: Int,
        code: Int,
        content: String?
    ) {
        InfoLogger.i("==> shanyan action type: $type, code: $code")
        when {
            type == 3 && code == 0 -> {
                privacyAlertView.visibility = View.VISIBLE
                pendingAction = {
                    u8.a_2.f().s()
                }
            }
        }
    }

}
