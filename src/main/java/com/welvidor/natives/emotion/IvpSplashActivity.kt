/*
 * Runs the launch screen. It installs the system splash screen and asks for privacy consent if
 * none has been given yet. It then opens IvpMainActivity, passing on any url, room id or nav_mine
 * flag it received. IvpSplashViewModel drives the screen through three flows collected in
 * lifecycleScope: loadingFlow switches the skip button and, once loading ends, schedules
 * navigation; adReadyFlow stores whether an ad is ready; eventFlow starts the loaders or shows a
 * network-error or update dialog. waitMinimumSplashTime and onAdResult both trigger navigation and
 * share the navigationStarted flag. onDestroy clears the handler's pending posts.
 */
package com.welvidor.natives.emotion

import app.di.SplashActivityBase
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.graphics.toColorInt
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.AppUtil
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.LastPayStore
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.databinding.IvpActivitySplashBinding
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.qq.gdt.action.GDTAction
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.LoginViewModel
import com.welvidor.ivp.login.IvpProtocol
import app.splash.SplashAction
import app.splash.IvpSplashViewModel
import app.di.SplashViewModelLoader
import app.ui.AlertDialogBuilder
import app.ui.DialogActionListener
import com.welvidor.ivp.core.data.model.SplashEvent
import app.ui2.CommonUtils
import util.logDebug
import util.logInfo

/**
 * Splash screen that shows the privacy guide on first launch and an optional
 * startup ad before opening the main activity.
 */
@AndroidEntryPoint
@Route(path = "/app/activity/splash")
class IvpSplashActivity : SplashActivityBase() {

    /**
     * Assigned in setContentViewByBinding. setupButtons, the observers and onApplyWindowInsets all
     * read it, so they must not run before that.
     */
    private lateinit var binding: IvpActivitySplashBinding
    /**
     * Records the startup-button click, and decides in onResume whether the START_APP action is
     * logged.
     */
    @Inject lateinit var gdtActions: LastPayStore
    val splashViewModel: IvpSplashViewModel by viewModels()
    /** The version query's parameters (app version, channel, client type), built on first use. */
    val queryVersionMapLazy: Lazy<HashMap<String, Any>> = lazy {
        ImiRequestMap().addAppVersion().addChannelId().addFromType()
    }
    /**
     * Every read returns the one map held by queryVersionMapLazy, so a change made through either
     * property is seen by both.
     */
    val queryVersionMap: HashMap<String, Any>
        get() = queryVersionMapLazy.value
    /**
     * Supplies the startup ad: fetchAd, skipAd, and the loading2 LiveData that feeds onAdResult.
     */
    private val adViewModel: LoginViewModel by viewModels()
    /**
     * Carries the delayed navigation on the main looper; onDestroy removes its pending posts so
     * none fires after the activity is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Taken at the very start of onCreate, so the minimum display time counts from the earliest
     * point of launch.
     */
    private var startTimeMillis = 0L
    /**
     * Holds the latest adReadyFlow value; onAdResult reads it to choose between navigating at once
     * and waiting out the minimum time.
     */
    private var adReady = false
    /**
     * Set by whichever trigger navigates first; later triggers that check it do nothing.
     */
    private var navigationStarted = false

    override fun setContentViewByBinding() {
        binding = IvpActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * A non-empty url wins and is passed on with the title as actUrl and web_title. Only when url
     * is empty is a non-empty roomId passed, plus mediaUrl and hostId from the launching intent.
     * For example, url "" and roomId "12" yields roomId, mediaUrl and hostId.
     */
    override fun navigateWhenReady() {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(this, IvpMainActivity::class.java)
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("actUrl", url)
            bundle.putString("web_title", title)
        } else if (!TextUtils.isEmpty(roomId)) {
            bundle.putString("roomId", roomId)
            val extras = getIntent().extras
            if (extras != null) {
                bundle.putString("mediaUrl", extras.getString("mediaUrl"))
                // getInt yields 0 when the launching intent has no hostId extra.
                bundle.putInt("hostId", extras.getInt("hostId"))
            }
        }
        // nav_mine is forwarded whichever of url or roomId was chosen, including when neither is
        // set.
        if (getIntent().getBooleanExtra("nav_mine", false)) {
            bundle.putBoolean("nav_mine", true)
        }
        // roomId is reset once its value has been copied into the bundle.
        roomId = null
        intent.putExtras(bundle)
        startActivity(intent)
        // finish takes the splash off the back stack, so Back from the main activity does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        startTimeMillis = System.currentTimeMillis()

        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // Buttons and observers are set up before showPrivacyDialog, so events raised by the agree
        // step or by initOneKeyLogin already have collectors.
        setupButtons()
        setupSplashObservers()
        setupAdObservers()
        showPrivacyDialog()
    }

    private fun setupButtons() {
        // A tap on the startup image records the click and asks the ad view model for an ad; the
        // skip button asks it to skip.
        binding.ivStartup.setOnClickAction {
            gdtActions.onStartupButtonClick()
            adViewModel.fetchAd()
        }
        binding.btnSplashSkipAd.setOnClickAction {
            adViewModel.skipAd()
        }
    }

    private fun setupSplashObservers() {
        lifecycleScope.launch {
            splashViewModel.loadingFlow.collect { isLoading ->
                if (isLoading) {
                    binding.btnSplashSkipAd.isVisible = true
                    binding.btnSplashSkipAd.text = "Loading"
                    binding.ivStartup.isVisible = false
                } else {
                    binding.btnSplashSkipAd.isVisible = true
                    binding.btnSplashSkipAd.text = "Skip"
                    binding.btnSplashSkipAd.isVisible = false
                    waitMinimumSplashTime()
                }
            }
        }
        lifecycleScope.launch {
            // Only stores the value; nothing navigates here, onAdResult acts on it later.
            splashViewModel.adReadyFlow.collect { ready ->
                adReady = ready
            }
        }
        // The agree step's OnGetIPConfig starts the URL/login check and the version check (loader 1),
        // then the startup ad fetch and preload (loader 2); the login check ends loadingFlow above.
        lifecycleScope.launch {
            splashViewModel.eventFlow.collect { event ->
                when (event) {
                    SplashEvent.OnGetIPConfig -> {
                        // The two loaders are invoked one after the other on the same event.
                        SplashViewModelLoader(this@IvpSplashActivity, 1).invoke()
                        SplashViewModelLoader(this@IvpSplashActivity, 2).invoke()
                    }
                    // The positive button retries loader 1 under action id 19; the negative button
                    // passes the activity itself under action id 20.
                    SplashEvent.NetworkError -> AlertDialogBuilder(this@IvpSplashActivity).apply {
                        message = "\u7F51\u7EDC\u8BF7\u6C42\u51FA\u9519\uFF0C\u8BF7\u786E\u4FDD\u4F60\u7684\u8BBE\u5907\u5DF2\u7ECF\u8FDE\u63A5\u5230\u4E92\u8054\u7F51,\u5E76\u4E14\u7F51\u7EDC\u8FDE\u63A5\u7A33\u5B9A"
                        positiveText = "\u91CD\u8BD5"
                        positiveListener = DialogActionListener(19, SplashViewModelLoader(this@IvpSplashActivity, 1))
                        negativeText = "\u9000\u51FA"
                        negativeListener = DialogActionListener(20, this@IvpSplashActivity)
                    }.create().show()
                    // A newer version: download starts the APK download; a forced update offers exit
                    // instead of cancel and stays here after the download starts; otherwise either
                    // button goes on loading (loader 0).
                    is SplashEvent.NewVersion -> AlertDialogBuilder(this@IvpSplashActivity).apply {
                        val info = event.versionInfo
                        // The title is formatted with the version string and the message with the
                        // release description from the event's versionInfo.
                        title = getString(R.string.imi_setting_update_title, info.versionString)
                        message = getString(R.string.imi_setting_update_msg, info.desc)
                        // Not cancelable, so loading continues or stops only through one of the
                        // two buttons.
                        setCancelable(false)
                        setPositiveButton(R.string.imi_common_button_download) { _, _ ->
                            IvpCommonUtils.downloadApk(this@IvpSplashActivity, info.downloadUrl)
                            if (!info.forceUpdate) SplashViewModelLoader(this@IvpSplashActivity, 0).invoke()
                        }
                        val cancelText = if (info.forceUpdate) R.string.imi_common_button_exit else R.string.imi_common_button_cancel
                        setNegativeButton(cancelText) { _, _ ->
                            if (info.forceUpdate) finish() else SplashViewModelLoader(this@IvpSplashActivity, 0).invoke()
                        }
                    }.create().show()
                }
            }
        }
    }

    private fun setupAdObservers() {
        // Each value posted to loading2 is passed to onAdResult, which decides when to navigate.
        adViewModel.loading2.observe(this) { onAdResult(it) }
    }

    /**
     * Shows the privacy policy dialog or proceeds to login initialization.
     */
    private fun showPrivacyDialog() {
        // If consent is missing, a dialog is shown: agreeing runs SplashAction with 0, and
        // declining closes the activity.
        if (!privacyStatusManager.isAgreed) {
            val agreeCallback = Runnable {
                SplashAction(this, 0).invoke()
            }

            val disagreeCallback = Runnable {
                finish()
            }

            // The color given to the protocol links appended into the guide text.
            val linkColor = "#00A8FF".toColorInt()
            val agreementText = SpannableStringBuilder().apply {
                append("\u6B22\u8FCE\u6765\u5230${CommonUtils.getAppName(this@IvpSplashActivity)}!")
                append('\n')
                append("\u8BF7\u5145\u5206\u9605\u8BFB\u5E76\u7406\u89E3")
                // AppUtil writes the protocol links into this same builder, between the
                // surrounding text pieces, so their order in the text follows the append order.
                AppUtil.appendProtocols(this, this@IvpSplashActivity, linkColor)
                append("\uFF0C\u70B9\u51FB\u201C\u540C\u610F\u201D\u6309\u94AE\u4EE3\u8868\u60A8\u5DF2\u540C\u610F\u524D\u8FF0\u534F\u8BAE\u53CA\u4EE5\u4E0B\u7EA6\u5B9A\u3002")
                append('\n')
                append("\u6211\u4EEC\u5BF9\u4E8E\u7528\u6237\u7684\u4E2A\u4EBA\u9690\u79C1\u548C\u4FE1\u606F\u4FDD\u62A4\u975E\u5E38\u91CD\u89C6\u3002\u4E3A\u4E86\u5145\u5206\u4FDD\u62A4\u7528\u6237\u7684\u4E2A\u4EBA\u6743\u76CA,\u5728\u60A8\u4F7F\u7528\u6211\u4EEC\u7684\u4EA7\u54C1\u524D\uFF0C\u8BF7\u4E86\u89E3\uFF1A\n")
                append('\n')
                append("1.\u6211\u4EEC\u4F1A\u7533\u8BF7\u5B58\u50A8\u7A7A\u95F4\u6743\u9650\uFF0C\u4EE5\u4FBF\u60A8\u4E0A\u4F20/\u4E0B\u8F7D\u89C6\u9891\u56FE\u7247\uFF0C\u4EE5\u53CAAPP\u8BB0\u5F55\u4F7F\u7528\u8FC7\u7A0B\u7684\u7F13\u5B58\u4FE1\u606F\u3002\n")
                append("2.\u6211\u4EEC\u4F1A\u7533\u8BF7\u4F7F\u7528\u9EA6\u514B\u98CE\u6743\u9650\uFF0C\u60A8\u5411\u5176\u4ED6\u7528\u6237\u53D1\u9001\u8BED\u97F3\u6D88\u606F\uFF0C\u5F55\u5236\u89C6\u9891\u5C06\u4F1A\u4F7F\u7528\u5230\u6B64\u6743\u9650\u3002\n")
                append("3.\u6211\u4EEC\u4F1A\u7533\u8BF7\u4F7F\u7528\u76F8\u673A\uFF0C\u60A8\u5728\u4E0A\u4F20\u89C6\u9891\u56FE\u7247\u3001\u4FEE\u6539\u5934\u50CF\u62CD\u7167\u65F6\u5C06\u4F1A\u4F7F\u7528\u5230\u6B64\u6743\u9650\u3002\n")
                append("4.\u6211\u4EEC\u4F1A\u7533\u8BF7\u7535\u8BDD\u6743\u9650\uFF0C\u8BE5\u6743\u9650\u5C06\u83B7\u53D6\u60A8\u7684\u624B\u673AIMEI\u7801\uFF0C\u4EE5\u9632\u8303\u975E\u6CD5\u6CE8\u518C\u767B\u5F55\u4ECE\u800C\u4FDD\u969C\u60A8\u7684\u8D26\u53F7\u4FE1\u606F\u5B89\u5168\u3002\n")
                append("5.\u672A\u7ECF\u60A8\u540C\u610F\uFF0C\u6211\u4EEC\u4E0D\u4F1A\u5411\u7B2C\u4E09\u65B9\u5171\u4EAB\u60A8\u7684\u4E2A\u4EBA\u4FE1\u606F\uFF0C\u60A8\u53EF\u4ECE")
                AppUtil.appendProtocol(
                    this,
                    this@IvpSplashActivity,
                    IvpProtocol.THIRD_PARTY,
                    linkColor,
                )
                append("\u4E2D\u67E5\u770B\u6211\u4EEC\u63A5\u5165\u7684\u7B2C\u4E09\u65B9SDK\u4EE5\u53CA\u5171\u4EAB\u4FE1\u606F\u63CF\u8FF0\u3002\n")
                append("6.\u60A8\u53EF\u4EE5\u67E5\u8BE2\u3001\u66F4\u6B63\u3001\u5220\u9664\u60A8\u7684\u4E2A\u4EBA\u4FE1\u606F\uFF0C\u6211\u4EEC\u4E5F\u63D0\u4F9B\u8D26\u53F7\u6CE8\u9500\u6E20\u9053\u3002")
            }

            LiveAlertDialog.Builder(this)
                .setTitle("\u4E2A\u4EBA\u4FE1\u606F\u4FDD\u62A4\u6307\u5F15")
                .setMessage(SpannedString(agreementText))
                .setPositiveButton("\u540C\u610F") { _, _ ->
                    agreeCallback.run()
                }
                .setNegativeButton("\u4E0D\u540C\u610F") { _, _ ->
                    disagreeCallback.run()
                }
                .setGravity(Gravity.START)
                .setCancelable(false)
                .create()
                .show()
        } else {
            logDebug { "Privacy accepted, ready to login" }
            // Consent already given: login setup starts at once with no dialog.
            initOneKeyLogin()
        }
    }

    /**
     * The skip button's top margin grows by the top inset, and so does the logo's bottom margin.
     * For example, a 16px dimension plus a 72px inset gives 88px. CONSUMED stops the insets from
     * being applied again further down the view tree.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        val topInset = persistentInsets.top
        val buttonParams = binding.btnSplashSkipAd.layoutParams as ViewGroup.MarginLayoutParams
        buttonParams.topMargin = resources.getDimensionPixelSize(R.dimen.splash_skip_button_margin) + topInset
        binding.btnSplashSkipAd.layoutParams = buttonParams

        val logoParams = binding.splashLogo.layoutParams as ViewGroup.MarginLayoutParams
        logoParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.splash_logo_bottom_margin) + topInset
        binding.splashLogo.layoutParams = logoParams

        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Ensures a minimum splash display time of 1.5 seconds before navigating.
     */
    private fun waitMinimumSplashTime() {
        // The delay is the rest of the 1500ms window, or 0. For example, 600ms elapsed posts after
        // 900ms; 2000ms elapsed posts at once.
        val elapsedTime = System.currentTimeMillis() - startTimeMillis
        val minDuration = 1500L
        val navigateTask = {
            if (!navigationStarted) {
                navigationStarted = true
                navigateWhenReady()
            }
        }
        mainHandler.postDelayed(
            navigateTask,
            if (elapsedTime < minDuration) minDuration - elapsedTime else 0,
        )
    }

    /**
     * Navigates once the ad is ready, otherwise after the minimum splash time.
     * Prevents duplicate navigation if called multiple times.
     */
    fun onAdResult(result: String) {
        logInfo { "adReady:$adReady" }
        // With an ad ready, navigation happens at once; without one, it falls back to the same
        // delayed task used when loading ends.
        if (adReady) {
            if (navigationStarted) {
                return
            }
            navigationStarted = true
            // The coroutine runs on lifecycleScope's main dispatcher and is tied to this
            // activity's lifecycle.
            lifecycleScope.launch {
                navigateWhenReady()
            }
        } else {
            waitMinimumSplashTime()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so START_APP is logged again each time the screen returns to the
        // foreground while isTestEnvironment is true.
        if (gdtActions.isTestEnvironment()) {
            logInfo { "GDTAction.logAction=START_APP" }
            GDTAction.logAction("START_APP")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post on this handler, including navigation tasks not
        // yet run.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
