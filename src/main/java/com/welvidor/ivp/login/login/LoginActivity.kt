/*
 * Hosts the Compose login screen and, when a saved "one_key" flag is set, first opens a one-key
 * auth page built with the ShanYan SDK. loginDialogState is the shared switch: LoginScreen reads
 * it as showAccount, the back key checks it, and the dismiss callback, custom auth-page views,
 * later resumes and SDK activity destroy events set it to true. showOneKeyLoginPage runs at most
 * once per instance, guarded by authInited, whether started from onCreate or from a sticky
 * EventBus event. WeChat login sends an auth request through a lazily created observer, and a
 * LoginSuccessEvent closes both the SDK page and this activity.
 */
package com.welvidor.ivp.login.login

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.login.appendProtocolLinks
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.tencent.mm.opensdk.modelmsg.SendAuth

import dagger.hilt.android.AndroidEntryPoint

import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import io.objectbox.BoxStore
import javax.inject.Inject
import login.ComposeViewModel
import app.login.LoginViewModel
import app.login.LoginActionHandler
import app.login.LoginScreen
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import app.login.OneKeyLoginCallback
import app.login.WxApiObserver
import login.flow.LoginDialogAction
import login.flow.OneKeyAuthPageListener
import com.welvidor.ivp.login.util.PrivacyStatusManager
import com.welvidor.ivp.login.util.ShanYanLoginThemeProvider
import com.welvidor.ivp.login.IvpProtocol
import app.ui2.ActivityDestroyEvent
import app.ui2.ActivityStack
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.WindowUtils
import com.welvidor.ivp.core.util.intDpToPx
import util.toast
import com.welvidor.natives.ivp.common.CommonData
import androidx.core.graphics.Insets

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@Route(path = "/login/activity/login")
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var shanYanLoginThemeProvider: ShanYanLoginThemeProvider

    @Inject
    lateinit var loginHelper: PrivacyStatusManager

    @Inject
    lateinit var boxStore: BoxStore

    private val viewModel by viewModels<LoginViewModel>()
    // The WeChat code comes back on a later resume; the observer hands it to LoginActionHandler.
    private val wxLoginState by lazy {
        WxApiObserver(this).also {
            it.codeCallback = LoginActionHandler(this, 4)
            lifecycle.addObserver(it)
        }
    }
    /**
     * True means the Compose login page is shown; writes recompose LoginScreen through
     * showAccount.
     */
    private val loginDialogState = mutableStateOf(false)

    /**
     * Set at the start of showOneKeyLoginPage so a second call, from onCreate or the sticky event,
     * returns at once.
     */
    private var authInited = false
    /**
     * Lets onResume skip the resume that follows onCreate, since onCreate has already chosen which
     * page to show.
     */
    private var firstResume = true

    override fun beforeOnCreate() {
        super.beforeOnCreate()
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, 0)
        window.setBackgroundDrawableResource(android.R.color.black)
    }

    override fun setContentViewByBinding() {
        val view = ComposeView(this)
        // Transparent, so the black window background set in beforeOnCreate is what shows behind
        // the Compose content.
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            LoginScreen(
                viewModel = viewModel,
                showAccount = loginDialogState.value,
                privacyStatusManager = loginHelper,
                boxStore = boxStore,
                onLoginWx = { sendWxLoginRequest() },
                onClickPhone = { startActivity(Intent(this, PhoneLoginActivity::class.java)) },
                onMoreLoginClick = { startActivity(Intent(this, OtherLoginWayActivity::class.java)) },
                onShowPrivacyDialog = { onAgree -> LoginActionHandler(this, 0)(onAgree) },
            )
        }
        setContentView(view)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true flag opens the one-key auth page and leaves the Compose page hidden until
        // something sets loginDialogState; otherwise the Compose page is shown at once.
        if (SharedPrefs.getInstance("").getBoolean("one_key")) {
            showOneKeyLoginPage()
        } else {
            setLoginPageVisible(true)
        }

        // Every navigation event shows the same fixed toast, whatever value it carries.
        viewModel.navigationEvent.observe(this) {
            "您尚未注册，请完善信息".toast()
        }

        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Both this event and a failed login only hide the loading indicator; they never show it.
        viewModel.loadingEvent.observe(this) {
            hideLoading()
        }

        viewModel.loginFailed.observe(this) {
            hideLoading()
        }

        // The theme provider follows this activity's lifecycle, and when it reports a dismissal
        // the Compose page is made visible.
        lifecycle.addObserver(shanYanLoginThemeProvider)
        shanYanLoginThemeProvider.dismissCallback = {
            setLoginPageVisible(true)
        }
    }

    private fun showOneKeyLoginPage() {
        if (authInited) {
            return
        }

        authInited = true

        val shanYanTheme = shanYanLoginThemeProvider
        val context = applicationContext

        // Agreeing in the overlay stores the agreement, checks the box and runs the provider's
        // onConfirm, then removes the overlay.
        val loginBtnClick = LoginDialogAction(shanYanTheme, 0)

        // Inflated with no parent, so it is given full-size constraint params by hand; it is later
        // registered as the custom privacy alert view.
        val appPrivacy = LayoutInflater.from(this).inflate(R.layout.dialog_one_key_privacy, null)
        appPrivacy.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        val tvPrivacy = appPrivacy.findViewById<TextView>(R.id.content)
        val ssb = SpannableStringBuilder()

        ssb.appendProtocolLinks(this, Color.BLACK)
        tvPrivacy.text = SpannedString(ssb)
        // LinkMovementMethod makes the clickable spans added by appendProtocolLinks respond to
        // taps.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // Agree runs the stored action first and then detaches the overlay from whatever parent
        // the SDK gave it.
        appPrivacy.findViewById<TextView>(R.id.agree).setOnClickListener {
            loginBtnClick.invoke()
            (appPrivacy.parent as ViewGroup).removeView(appPrivacy)
        }

        // Disagree only removes the overlay and leaves the checkbox and stored agreement as they
        // are.
        appPrivacy.findViewById<TextView>(R.id.disagree).setOnClickListener {
            (appPrivacy.parent as ViewGroup).removeView(appPrivacy)
        }

        // 其他登录方式入口
        val moreLoginWay =
            LayoutInflater.from(context).inflate(R.layout.layout_more_login_way_entry, null)
        val layoutParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_END)
        moreLoginWay.layoutParams = layoutParam

        val otherPrivacy = TextView(context)
        otherPrivacy.text = "其他号码登录"
        otherPrivacy.setTextColor(Color.WHITE)
        otherPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        otherPrivacy.gravity = Gravity.CENTER
        val layoutParamOtherPrivacy = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParamOtherPrivacy.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParamOtherPrivacy.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // All three custom views are pinned to the bottom, so they stack upward by margin: the
        // WeChat button at 96dp, the divider at 144dp, this text at 169dp.
        layoutParamOtherPrivacy.bottomMargin = 169.intDpToPx()
        otherPrivacy.layoutParams = layoutParamOtherPrivacy

        val line =
            LayoutInflater.from(context).inflate(R.layout.other_login_way_divider, null)
        val layoutParamLine = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParamLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParamLine.bottomMargin = 144.intDpToPx()
        line.layoutParams = layoutParamLine

        val wxLoginBtn = ImageView(context)
        wxLoginBtn.setImageResource(R.drawable.btn_wx)
        val layoutParamWxLoginBtn = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParamWxLoginBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParamWxLoginBtn.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParamWxLoginBtn.bottomMargin = 96.intDpToPx()
        wxLoginBtn.layoutParams = layoutParamWxLoginBtn
        wxLoginBtn.visibility = View.VISIBLE

        // 自定义图标
        val navReturnImgPath = context.getDrawable(
            com.welvidor.natives.ivp.resource.R.drawable.back_black
        )?.apply {
            DrawableCompat.wrap(this).setTint(Color.BLACK)
        }
        val logoImgPath = context.getDrawable(com.welvidor.natives.ivp.resource.R.drawable.login_logo)
        val logBtnImgPath = context.getDrawable(com.welvidor.natives.ivp.resource.R.drawable.login_button_bg)
        val uncheckedImgPath = context.getDrawable(R.drawable.login_sy_checkable)
        val checkedImgPath = context.getDrawable(R.drawable.login_sy_checked_white)

        // Set before the theme config and before openLoginAuth, so the listener is in place when
        // the auth page opens.
        OneKeyLoginManager.getInstance().setActionListener(
            OneKeyAuthPageListener(
                appPrivacy,
                shanYanLoginThemeProvider
            )
        )

        // setPrivacyState(false) starts the agreement box unchecked, and
        // setCheckBoxTipDisable(true) turns off the SDK's checkbox tip; appPrivacy is added as the
        // custom privacy alert view.
        val uiConfig = ShanYanUIConfig.Builder()
            .setLightColor(true)
            .setDialogDimAmount(0F)
            .setAuthBGImgPath(ColorDrawable(Color.TRANSPARENT))
            .setNavColor(Color.WHITE)
            .setNavText("一键登录") // 设置标题内容
            .setNavTextColor(Color.BLACK) // 导航栏标题文字颜色
            .setNavTextSize(17) // 导航栏标题文字大小
            .setNavReturnImgPath(navReturnImgPath) // 导航栏返回图标
            .setNavReturnImgHidden(false)
            .setAuthNavHidden(true)
            .setSloganTextColor(Color.WHITE) // 授权页slogan文字颜色
            .setSloganOffsetBottomY(310)
            .setSloganTextSize(10) // 授权页slogan文字大小
            .setLogoImgPath(logoImgPath)
            .setLogoWidth(178)
            .setLogoHeight(43)
            .setLogoOffsetY(124)
            .setLogoHidden(false)
            .setNumberColor(Color.WHITE)
            .setNumFieldOffsetBottomY(268)
            .setNumberSize(29)
            .setLogBtnText("一键登录")
            .setLogBtnTextBold(true)
            .setLogBtnTextColor(Color.WHITE) // 授权页登录按钮文字颜色
            // 设置登录按钮图片资源
            .setLogBtnImgPath(logBtnImgPath)
            .setLogBtnOffsetBottomY(200)
            .setLogBtnTextSize(18)
            .setLogBtnWidth(284)
            .setLogBtnHeight(48)
            .setPrivacyText(
                "我已阅读并同意",
                "和",
                "、",
                "、",
                "并使用本机号码登录"
            )
            .setAppPrivacyOne(
                "用户注册协议",
                context.getString(IvpProtocol.REGISTER.urlRes())
            )
            .setAppPrivacyTwo(
                "用户隐私协议",
                context.getString(IvpProtocol.PRIVACY.urlRes())
            )
            .setAppPrivacyColor(Color.WHITE, Color.CYAN)
            .setPrivacyOffsetBottomY(18) // 协议控件距离屏幕底部位置
            .setPrivacyTextSize(11) // 协议文字字体大小
            .setPrivacySmhHidden(false)
            .setCheckBoxWH(14, 14) // 勾选框大小
            .setUncheckedImgPath(uncheckedImgPath) // 勾选框图片
            .setCheckedImgPath(checkedImgPath) // 勾选框图片
            .setPrivacyNameUnderline(true) // 协议名称是否加下划线
            .setPrivacyState(false)
            .setCheckBoxTipDisable(true)
            .setShanYanSloganHidden(true)
            .addCustomView(moreLoginWay, false, false) { _, _ ->
                OneKeyLoginManager.getInstance().finishAuthActivity()
                (appPrivacy.parent as? ViewGroup)?.removeView(appPrivacy)
                // Both "other way" entries close the SDK page, drop the overlay only if it is
                // attached (the safe cast skips it otherwise) and show the Compose page.
                setLoginPageVisible(true)
            }
            .addCustomView(otherPrivacy, false, false) { _, _ ->
                OneKeyLoginManager.getInstance().finishAuthActivity()
                (appPrivacy.parent as? ViewGroup)?.removeView(appPrivacy)
                setLoginPageVisible(true)
            }
            .addCustomView(line, false, false, null)
            .addCustomView(wxLoginBtn, false, false, OneKeyAuthPageListener(shanYanTheme, appPrivacy))
            .addCustomPrivacyAlertView(appPrivacy)
            .build()
        // The theme must be set before openLoginAuth so the auth page is built with this config.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig, null)

        // Taken just before the auth request and handed to the first callback along with this
        // activity.
        val time1 = System.currentTimeMillis()

        OneKeyLoginManager.getInstance().openLoginAuth(
            true,
            OneKeyLoginCallback(time1, this),
            OneKeyLoginCallback(this)
        )
    }

    // Show the login page unless it is visible or one of the ShanYan auth pages is still open
    private fun showLoginPageIfNeeded() {
        // Nothing to do if the Compose page is already visible.
        if (loginDialogState.value) return

        // If any of the four SDK auth or protocol activities is still in the stack, the page stays
        // hidden, so it does not appear underneath an open auth page.
        val stackManager = ActivityStack.getActivityStack()
        val loginActivityStatus =
            stackManager.hasActivityInstance("com.chuanglan.shanyan_sdk.view.CmccLoginActivity") ||
                    stackManager.hasActivityInstance("com.cmic.gen.sdk.view.GenLoginAuthActivity") ||
                    stackManager.hasActivityInstance("com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity") ||
                    stackManager.hasActivityInstance("com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity")
        if (!loginActivityStatus) {
            setLoginPageVisible(true)
        }
    }

    fun getLoginViewModel(): LoginViewModel = viewModel

    /**
     * The only writer of loginDialogState; every path that reveals or hides the Compose page goes
     * through here.
     */
    fun setLoginPageVisible(visible: Boolean) {
        loginDialogState.value = visible
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, such as coming back from PhoneLoginActivity or from WeChat, reach
        // showLoginPageIfNeeded.
        if (firstResume) {
            firstResume = false
            return
        }
        showLoginPageIfNeeded()
    }

    /**
     * Runs on the main thread because it can write Compose state; destroy events for any other
     * class name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityDestroy(event: ActivityDestroyEvent) {
        when (event.className) {
            "com.chuanglan.shanyan_sdk.view.CmccLoginActivity",
            "com.cmic.gen.sdk.view.GenLoginAuthActivity",
            "com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity",
            "com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity" -> {
                showLoginPageIfNeeded()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With the Compose page visible, back closes this activity; while it is hidden, the key
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && loginDialogState.value) {
            finish()
            return true // 表示事件已经处理，不再传递
        }

        // 对于其他按键事件，返回父类的实现，允许继续传递事件
        return super.onKeyDown(keyCode, event)
    }

    fun sendWxLoginRequest() {
        // The pending flag is set before sending. The stored code is cleared so an earlier code
        // is not handed on for this request.
        wxLoginState.resumePending = true
        CommonData.wxLoginCode = null

        // WeChat returns the state string unchanged with the auth response; the userinfo scope
        // asks for the user's profile as well as the code.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "carjob_wx_login"
        wxLoginState.wxApi.value.sendReq(req)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The event's contents are not read, so a null event is handled the same way; the SDK auth
     * page is closed before this activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent?) {
        LogHolder.d("onLoginSuccess")
        OneKeyLoginManager.getInstance().finishAuthActivity()
        finish()
    }

    /**
     * Sticky, so an event posted before this activity subscribed is still delivered; removing it
     * afterward keeps a later subscriber from getting it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShanYanAvailable(composeViewModelEvent: ComposeViewModel?) {
        LogHolder.i("onShanYanAvailable")
        if (!authInited) {
            showOneKeyLoginPage()
        }
        EventBus.getDefault().removeStickyEvent(composeViewModelEvent)
    }
}
