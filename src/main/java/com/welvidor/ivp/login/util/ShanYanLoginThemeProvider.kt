/*
 * Builds the one-key login page configuration for the ShanYan SDK and gates its extra buttons
 * behind the privacy checkbox. createUiConfig makes a privacy alert view and custom views for
 * other login ways, another phone number, a divider and a weiXin button, registers an SDK action
 * listener, and returns the built ShanYanUIConfig. Each custom button goes through showAction:
 * with the checkbox ticked it records agreement and runs its action at once, otherwise it shows
 * the alert and parks the action in onConfirm. Confirming the alert records agreement, ticks the
 * SDK checkbox and runs the parked action.
 */
package com.welvidor.ivp.login.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.login.BuildConfig
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.login.OtherLoginWayActivity
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import com.welvidor.ivp.login.widget.createPrivacyAlertView
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import javax.inject.Inject

/**
 * When registered as a lifecycle observer, onDestroy drops dismissCallback so it is not kept past
 * the owner.
 */
class ShanYanLoginThemeProvider @Inject constructor(
    val privacyStatusManager: PrivacyStatusManager
) : DefaultLifecycleObserver {
    /**
     * Action parked by showAction or the SDK listener and run when the privacy alert is confirmed;
     * each new parking replaces the previous one.
     */
    @JvmField
    var onConfirm: (() -> Unit)? = null
    /**
     * Run by the weiXin button once privacy is agreed; set by the caller and cleared in onDestroy.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Reads the SDK's own checkbox, so a tick made on the page counts as agreement and is saved
     * through privacyStatusManager before the action runs.
     */
    fun showAction(privacyAlertView: View, action: () -> Unit) {
        if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {
            privacyStatusManager.agree()
            action()
        } else {
            privacyAlertView.visibility = View.VISIBLE
            onConfirm = action
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismissCallback = null
    }

    @SuppressLint("InflateParams")
    fun createUiConfig(activity: Context): ShanYanUIConfig {
        val applicationContext = activity.applicationContext

        // Its confirm callback saves agreement, ticks the SDK checkbox so later taps pass
        // showAction directly, then runs whatever onConfirm holds, if anything.
        val privacyAlertView = createPrivacyAlertView(applicationContext) {
            privacyStatusManager.agree()
            OneKeyLoginManager.getInstance().setCheckBoxValue(true)
            onConfirm?.invoke()
        }

        // 其他方式登录按钮
        val otherLoginButton = LayoutInflater.from(applicationContext)
            .inflate(R.layout.layout_more_login_way_entry, null).apply {
                // RelativeLayout rules place this entry at the parent's end edge.
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }

        val phoneLoginButton = TextView(applicationContext).apply {
            text = "其他号码登录"
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // Bottom margins stack the custom views upward: divider at 144dp, this link at
                // 169dp, weiXin button at 96dp, all above the privacy bar offset of 18 set in the
                // builder.
                bottomMargin = 169.intDpToPx()
            }
        }

        val divider = LayoutInflater.from(applicationContext)
            .inflate(R.layout.other_login_way_divider, null).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = 144.intDpToPx()
                }
            }

        val weiXinButton = ImageView(applicationContext).apply {
            setImageResource(R.drawable.btn_wx)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                bottomMargin = 96.intDpToPx()
            }
            // GONE in builds where BuildConfig.ENABLE_ANALYTICS is false, so the button takes
            // neither space nor taps there.
            visibility = if (BuildConfig.ENABLE_ANALYTICS)
                View.VISIBLE else View.GONE
        }

        // The back icon is tinted black; a missing resource gives null, which is passed to the
        // builder as is.
        val backDrawable = ContextCompat.getDrawable(
            applicationContext,
            com.welvidor.natives.ivp.resource.R.drawable.back_black
        )?.also { drawable ->
            DrawableCompat.wrap(drawable).let { DrawableCompat.setTint(it, Color.BLACK) }
        }
        val logoDrawable = ContextCompat.getDrawable(
            applicationContext,
            com.welvidor.natives.ivp.resource.R.drawable.login_logo
        )
        val buttonBgDrawable = ContextCompat.getDrawable(
            applicationContext,
            com.welvidor.natives.ivp.resource.R.drawable.login_button_bg
        )
        val uncheckedDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.login_sy_checkable)
        val checkedDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.login_sy_checked_white)

        // Registered on the SDK singleton each time a config is built; in the unticked-login case
        // it shows the alert and parks a login click, so confirming the alert carries on the login
        // the user started.
        OneKeyLoginManager.getInstance().setActionListener { actionType, code, _ ->
            Timber.i("==> shanyan action type: $actionType, code: $code")
            // 登录页已经显示且 checkbox 没有勾选时点击登录会执行此分支
            if (actionType == 3 && code == 0) {
                privacyAlertView.visibility = View.VISIBLE
                onConfirm = {
                    OneKeyLoginManager.getInstance().performLoginClick()
                }
            }
        }

        // Offsets and sizes are plain numbers given to the SDK; the bottom offsets stack privacy
        // bar 18, login button 200, number 268 and slogan 310.
        return ShanYanUIConfig.Builder()
            // 状态栏黑色字体样式为 true
            .setLightColor(true)
            // 对话框模式背景透明度
            .setDialogDimAmount(0f)
            // 授权页面背景透明
            .setAuthBGImgPath(ColorDrawable(Color.TRANSPARENT))
            // 导航栏背景颜色
            .setNavColor(-1)
            // 导航栏标题
            .setNavText("一键登录")
            // 导航栏标题颜色
            .setNavTextColor(Color.BLACK)
            // 导航栏标题文字大小
            .setNavTextSize(17)
            // 导航栏返回按钮图片路径
            .setNavReturnImgPath(backDrawable)
            // 是否隐藏返回按钮
            .setNavReturnImgHidden(false)
            // 隐藏导航栏
            .setAuthNavHidden(true)
            // 设置 slogan 文字颜色
            .setSloganTextColor(Color.WHITE)
            .setSloganOffsetBottomY(310)
            .setSloganTextSize(10)
            // 授权页 logo 的路径
            .setLogoImgPath(logoDrawable)
            // 设置授权页 logo 宽度
            .setLogoWidth(178)
            // 设置授权页 logo 高度
            .setLogoHeight(43)
            // 设置授权页 logo 的 Y 偏移量
            .setLogoOffsetY(124)
            .setLogoHidden(false)
            // 手机号码字体颜色
            .setNumberColor(Color.WHITE)
            // 手机号码 Y 偏移量
            .setNumFieldOffsetBottomY(268)
            // 手机号码字体大小
            .setNumberSize(29)
            // 登录按钮文字
            .setLogBtnText("一键登录")
            // 登录按钮文字粗体
            .setLogBtnTextBold(true)
            // 登录按钮文本颜色
            .setLogBtnTextColor(Color.WHITE)
            // 登录按钮的背景图片
            .setLogBtnImgPath(buttonBgDrawable)
            // 登录按钮 Y 偏移量
            .setLogBtnOffsetBottomY(200)
            // 登录按钮文字大小
            .setLogBtnTextSize(18)
            // 登录按钮宽度
            .setLogBtnWidth(284)
            // 登录按钮高度
            .setLogBtnHeight(48)
            // 隐私栏文字的内容前
            .setPrivacyText("我已阅读并同意", "和", "、", "、", "并使用本机号码登录")
            // 一级隐私协议名称和 URL 动态添加
            .setAppPrivacyOne("用户注册协议", UrlHelper.registProtocolUrl(applicationContext))
            .setAppPrivacyTwo("用户隐私协议", UrlHelper.privacyProtocolUrl(applicationContext))
            // 隐私条款文字颜色
            .setAppPrivacyColor(Color.WHITE, Color.CYAN)
            // 隐私栏 Y 偏移量
            .setPrivacyOffsetBottomY(18)
            // 隐私栏文字大小
            .setPrivacyTextSize(11)
            .setPrivacySmhHidden(false)
            // checkbox 的宽和高的尺寸
            .setCheckBoxWH(14, 14)
            // checkbox 未选中的图片路径
            .setUncheckedImgPath(uncheckedDrawable)
            // checkbox 选中的图片路径
            .setCheckedImgPath(checkedDrawable)
            // 设置隐私条款名称下划线
            .setPrivacyNameUnderline(true)
            // 设置是否默认选择隐私栏的 checkbox
            .setPrivacyState(false)
            // 设置使点击登录时隐藏 checkbox 提示的 Toast
            .setCheckBoxTipDisable(true)
            .setShanYanSloganHidden(true)
            .addCustomView(otherLoginButton, false, false) { _, _ ->
                showAction(privacyAlertView) {
                    // Starts the alternative screen with the caller's context, then calls
                    // removeAllListener on the SDK.
                    OtherLoginWayActivity.start(activity)
                    OneKeyLoginManager.getInstance().removeAllListener()
                }
            }
            .addCustomView(phoneLoginButton, false, false) { _, _ ->
                showAction(privacyAlertView) {
                    // Same pattern as the other-login entry, opening phone-number login instead.
                    PhoneLoginActivity.start(activity)
                    OneKeyLoginManager.getInstance().removeAllListener()
                }
            }
            .addCustomView(divider, false, false, null)
            .addCustomView(weiXinButton, false, false) { _, _ ->
                showAction(privacyAlertView) {
                    // Unlike the two entries above, nothing is opened here; control passes to
                    // dismissCallback, which may be null.
                    dismissCallback?.invoke()
                    OneKeyLoginManager.getInstance().removeAllListener()
                }
            }
            .addCustomPrivacyAlertView(privacyAlertView)
            .build()
    }
}
