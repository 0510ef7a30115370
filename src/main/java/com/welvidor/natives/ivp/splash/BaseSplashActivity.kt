/*
 * A base splash screen that routes an incoming launch intent and then drives startup. onCreate
 * calls handleIntent, which reads either URI query parameters or bundle extras. When the main page
 * is already alive, it jumps straight to a room, a web page or the push target and finishes;
 * otherwise it keeps focusRoomId or webUrl and webTitle in fields. checkPrivacy either waits for
 * consent through dialogs or goes straight to initSdks. initSdks sets up the privacy SDK and
 * starts the OAID fetch, whose coroutine calls postLaunch to report the launch and hand off to the
 * subclass's startMainPage. The companion builders send targets here using the same extras keys
 * that handleIntent reads.
 */
package com.welvidor.natives.ivp.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.AppInfo
import app.AreaStore
import app.LaunchReporter
import app.MainPageState
import app.Navigator
import com.king.app.updater.AppUpdater
import com.welvidor.ivp.core.data.model.VersionInfo
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity
import com.welvidor.natives.ivp.push.ReportPushIdEvent
import config.AreaConfig
import com.welvidor.ivp.login.util.PrivacyStatusManager
import dagger.hilt.android.AndroidEntryPoint
import device.OaidHelper
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog as CommonDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import policy.PrivacyDialogs
import privacy.DeviceIdentifiers
import com.welvidor.natives.ivp.util.PrivacySdkInitializer
import request.RequestParams
import statusbar.StatusBarHelper
import user.UserManager
import util.DebugLogger
import util.Logger

@AndroidEntryPoint
abstract class BaseSplashActivity : Hilt_BaseSplashActivity() {

    var webUrl: String? = null
    @JvmField
    var webTitle: String? = null
    private var oaid: String = ""
    /**
     * The map is built once, on first access, with whatever oaid holds at that moment. oaid stays
     * empty until the coroutine in fetchOaid assigns it.
     */
    val params by lazy {
        buildParams()
    }

    @Inject
    lateinit var privacySdkInitializer: PrivacySdkInitializer

    @Inject
    lateinit var privacyStatusManager: PrivacyStatusManager

    @JvmField
    var focusRoomId: String? = null

    /**
     * Subclass hooks. openPushTarget runs when a link arrives while the main page is alive, and
     * startMainPage is called from postLaunch.
     */
    abstract fun openPushTarget()

    abstract fun startMainPage()

    /**
     * Enters the stored room at most once: the id is cleared after navigation, so a repeat call
     * does nothing. A null or empty id is skipped.
     */
    fun gotoChatRoom() {
        Logger.info(TAG, "==> gotoChatRoom: focus roomid = $focusRoomId")
        if (!TextUtils.isEmpty(focusRoomId)) {
            Navigator.enterRoom(focusRoomId)
            focusRoomId = null
        }
    }

    fun postLaunch() {
        // Switches to the UI thread, then reports the launch before handing off to startMainPage.
        runOnUiThread {
            LaunchReporter.report(this)
            startMainPage()
        }
    }

    fun initPrivacySdk() {
        privacySdkInitializer.initialize()
    }

    /**
     * Returns true only on paths that have already navigated and called finish. False means
     * startup should continue, possibly with a target kept in focusRoomId or in webUrl and
     * webTitle.
     */
    fun handleIntent(): Boolean {
        val scheme = intent.scheme
        if (scheme != null) {
            Logger.debug(TAG, "scheme:$scheme")
            // A scheme with no data URI returns false before any field is set.
            val uri = intent.data ?: return false
            Logger.debug(TAG, "uri:$uri")
            // 针对Scheme跳转
            focusRoomId = uri.getQueryParameter("room_id")
            val url = uri.getQueryParameter("url")
            val pushId = uri.getQueryParameter("pushId")
            // 上报pushId
            if (!TextUtils.isEmpty(pushId)) {
                val reportPushIdEvent = ReportPushIdEvent(pushId)
                EventBus.getDefault().post(reportPushIdEvent)
                // When the main page is not alive, a pushId only posts the report event, and
                // handling falls through to the url and room checks.
                if (MainPageState.isAlive()) {
                    openPushTarget()
                    finish()
                    return true
                }
            }
            if (!TextUtils.isEmpty(url)) {
                webUrl = url
                webTitle = uri.getQueryParameter("title")
                // The landscape flag passed to openWeb is true exactly when the main page is not
                // alive.
                val landscape = !MainPageState.isAlive()
                Navigator.openWeb(this, webUrl, webTitle, landscape)
                finish()
                return true
            }
            if (focusRoomId != null) {
                val roomId = uri.getQueryParameter("area_id")
                val currentId: Int
                // A missing or non-numeric area_id falls back to area 1; for example, area_id=abc
                // gives 1. A changed id is stored and AreaConfig is reloaded before the room is
                // entered.
                currentId = if (roomId != null) {
                    roomId.toIntOrNull() ?: 1
                } else {
                    1
                }
                if (currentId != AreaStore.getAreaId()) {
                    AreaStore.setAreaId(currentId)
                    AreaConfig.reload()
                }
                // When the main page is not alive, the room id stays in focusRoomId and the method
                // returns false.
                if (MainPageState.isAlive()) {
                    gotoChatRoom()
                    finish()
                    return true
                }
            } else if (MainPageState.isAlive()) {
                openPushTarget()
                finish()
                return true
            }
        } else {
            // Without a scheme, the extras written by startIvpSplash (roomId) or startWebPage
            // (actUrl, web_title) are checked. roomId wins when both keys are present.
            val bd = intent.extras
            if (bd != null && bd.containsKey("roomId")) {
                focusRoomId = bd.getString("roomId")
                Logger.debug(TAG, "==> onCreate: |bd=$bd|roomId=$focusRoomId")
                if (MainPageState.isAlive()) {
                    gotoChatRoom()
                    finish()
                    return true
                }
            } else if (bd != null && bd.containsKey("actUrl")) {
                // Any room target is cleared, so the web target is the only one kept.
                focusRoomId = null
                webUrl = bd.getString("actUrl")
                webTitle = bd.getString("web_title")
                if (MainPageState.isAlive()) {
                    startWeb()
                    finish()
                    return true
                }
            }
        }
        return false
    }

    fun showNetworkError(retry: () -> Unit) {
        // Retry runs the caller's callback and then dismisses the dialog. Exit dismisses the
        // dialog and finishes the splash.
        CommonDialog.Builder(this@BaseSplashActivity)
            .setMessage("网络请求出错，请确保你的设备已经连接到互联网,并且网络连接稳定")
            .setPositiveButton("重试") { dialog, _ ->
                retry.invoke()
                dialog.dismiss()
            }
            .setNegativeButton("退出") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .create()
            .show()
    }

    fun initSdks() {
        initPrivacySdk()
        fetchOaid()
    }

    /**
     * For a forced update, the negative button becomes exit and finishes the activity, and
     * download only starts the updater without calling onUserConfirmed. For an optional update,
     * both download and cancel continue through onUserConfirmed.
     */
    fun showUpdateDialog(info: VersionInfo, onUserConfirmed: () -> Unit) {
        val forceUpdate = info.forceUpdate
        val cancelBtn = if (forceUpdate) {
            com.welvidor.natives.ivp.sdk.R.string.imi_common_button_exit
        } else {
            com.welvidor.natives.ivp.sdk.R.string.imi_common_button_cancel
        }
        CommonDialog.Builder(this)
            .setTitle(getString(com.welvidor.natives.ivp.R.string.imi_setting_update_title, info.versionString))
            .setMessage(getString(com.welvidor.natives.ivp.R.string.imi_setting_update_msg, info.desc))
            .setPositiveButtonRes(com.welvidor.natives.ivp.sdk.R.string.imi_common_button_download) { dialog, _ ->
                AppUpdater.Builder(this)
                    .setUrl(info.downloadUrl)
                    .build()
                    .start()
                dialog.dismiss()
                if (!forceUpdate) {
                    onUserConfirmed()
                }
            }
            .setNegativeButtonRes(cancelBtn) { _, _ ->
                if (forceUpdate) {
                    finish()
                } else {
                    onUserConfirmed()
                }
            }.create().show()
    }

    /**
     * Without prior consent, agreeing in the first dialog completes init. Declining shows a
     * confirmation dialog: its confirm button also completes init, and its refuse button opens
     * GuestActivity and finishes. Users who already agreed skip markAgreed and initAfterAgreed.
     */
    fun checkPrivacy() {
        if (!privacyStatusManager.isAgreed()) {
            PrivacyDialogs.showPrivacyDialog(this, {
                completeInit()
            }, {
                PrivacyDialogs.showPrivacyConfirmDialog(
                    this,
                    onConfirmClick = {
                        completeInit()
                    },
                    onRefuseClick = {
                        GuestActivity.start(this)
                        finish()
                    }
                )
            })
        } else {
            DebugLogger.log("Privacy has already agreed!!")
            initSdks()
        }
    }

    /**
     * Consent is stored first, then the post-consent SDK setup runs, then the initSdks path shared
     * with users who already agreed.
     */
    fun completeInit() {
        privacyStatusManager.markAgreed()
        privacySdkInitializer.initAfterAgreed()
        initSdks()
    }

    fun startWeb() {
        Logger.debug(TAG, "==> startWeb: $webUrl")
        val intent = Intent(this, IvpWebViewActivity::class.java)
        val bd = Bundle()
        bd.putString("actUrl", webUrl)
        bd.putString("web_title", webTitle)
        intent.putExtras(bd)
        // The flags are replaced with NEW_TASK alone. The URL and title come from fields filled in
        // handleIntent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun buildParams(): HashMap<String, Any> {
        // The non-null assertion throws if buildBase returns null. oaid is whatever fetchOaid has
        // stored so far, which is empty before it completes.
        val params = RequestParams.buildBase(UserManager.getUid(), AppInfo.getClientInfo(this), true)!!
        params["androidId"] = DeviceIdentifiers.getAndroidId(this)
        params["oaid"] = oaid
        params["mac"] = DeviceIdentifiers.getMac(this)
        return params
    }

    override fun initStatusBar() {
        unLightStatusBar()
        StatusBarHelper.setImmersive(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Boolean result of handleIntent is not used here.
        handleIntent()
    }

    fun fetchOaid() {
        // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
        // before the OAID arrives, and postLaunch is then never reached.
        lifecycleScope.launch {
            // 获取OAID
            val oaid = OaidHelper.getOaid(this@BaseSplashActivity)
            // Stored before postLaunch, so anything built after launch sees the fetched value.
            this@BaseSplashActivity.oaid = oaid
            postLaunch()
        }
    }

    companion object {
        const val TAG = "BaseSplashActivity"

        /**
         * destinated jump to chat room
         *
         * @param context
         * @param hostId
         * @param roomId
         * @param mediaUrl
         */
        @JvmStatic
        fun startIvpSplash(context: Context, hostId: Int, roomId: String?, mediaUrl: String?, intent: Intent?) {
            // A caller-supplied intent is redirected to IvpSplashActivity and filled, but it is
            // not started here. Without one, a new intent is built and started.
            if (intent != null) {
                intent.setClass(context, IvpSplashActivity::class.java)
                val bd = Bundle()
                bd.putInt("hostId", hostId)
                bd.putString("roomId", roomId)
                bd.putString("mediaUrl", mediaUrl)
                // addFlags keeps the caller's existing flags, while startWebPage overwrites them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Logger.verbose(TAG, bd.toString())
                intent.putExtras(bd)
            } else {
                val newIntent = Intent()
                newIntent.setClass(context, IvpSplashActivity::class.java)
                val bd = Bundle()
                bd.putInt("hostId", hostId)
                bd.putString("roomId", roomId)
                bd.putString("mediaUrl", mediaUrl)
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Logger.verbose(TAG, bd.toString())
                newIntent.putExtras(bd)
                context.startActivity(newIntent)
            }
        }

        /**
         * Jump to web page
         *
         * @param context
         * @param actUrl
         */
        @JvmStatic
        fun startWebPage(context: Context, actUrl: String?, webTitle: String?, intent: Intent?) {
            // Same split as startIvpSplash: a given intent is filled but not started. Here,
            // though, its flags are overwritten with NEW_TASK.
            if (intent != null) {
                intent.setClass(context, IvpSplashActivity::class.java)
                val bd = Bundle()
                bd.putString("actUrl", actUrl)
                bd.putString("web_title", webTitle)
                intent.putExtras(bd)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                val newIntent = Intent()
                newIntent.setClass(context, IvpSplashActivity::class.java)
                val bd = Bundle()
                bd.putString("actUrl", actUrl)
                bd.putString("web_title", webTitle)
                newIntent.putExtras(bd)
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(newIntent)
            }
        }
    }
}
