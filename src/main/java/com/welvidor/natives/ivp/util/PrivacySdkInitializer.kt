/*
 * Sets up third-party SDKs in sequence: routing, the cloud resolver, analytics, notification
 * channels, push, Rong IM and the X5 web core, with a log line after each step. Most steps use the
 * Hilt-injected application context, while routing uses Utils.getApplication(). Push setup
 * installs callbacks that other components trigger later, which then drive push registration and
 * host focus. One-key login is a separate public entry point. Its asynchronous result turns the
 * one-key login flow on or off and posts an event on success.
 */
package com.welvidor.natives.ivp.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.Utils
import com.welvidor.ivp.core.util.isHuaweiOrHonor
import com.welvidor.ivp.core.util.isOppo
import com.welvidor.ivp.core.util.isXiaomi
import com.welvidor.ivp.login.LoginFlowConditions
import com.welvidor.ivp.login.login.ShanYanAuthAvailable
import com.welvidor.natives.ivp.IMMessageNotification
import com.welvidor.natives.ivp.common.helper.ImiSdkInternal
import com.welvidor.natives.ivp.common.helper.ThirdAddonsAgent
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import com.welvidor.natives.ivp.push.Push
import com.welvidor.rongim.config.RongConnectionManager
import com.welvidor.rongim.message.RongMessageHandler
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Hilt supplies the application context plus the Rong message handler and connection manager,
 * which initAfterPrivacyAgreed passes to each other.
 */
class PrivacySdkInitializer @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val rongMessageHandler: RongMessageHandler,
    private val rongIMGlobalManager: RongConnectionManager,

    ) {
    /**
     * All steps run synchronously on the calling thread with no catch, so an exception from any
     * SDK skips every step after it.
     */
    fun initAfterPrivacyAgreed() {
        initArouter()
        Log.i("==> privacyAgreed inner initArouter")
        ProtocolUtils.initQcloudResolver(applicationContext)
        Log.i("==> privacyAgreed inner initQcloudResolver")
        initArouter()
        Log.i("==> app create initArouter")
        initUmengAnalytics()
        Log.i("====> privacyAgreed inner initUmengAnalytics")
        initNotificationChannels()
        Log.i("====> privacyAgreed inner initNotificationChannel")
        initPush()
        Log.i("====> privacyAgreed inner initPush")
        rongIMGlobalManager.init(applicationContext, rongMessageHandler)
        Log.i("====> privacyAgreed inner init RongIMGlobalManager")
        initTbs()
        Log.i("====> privacyAgreed inner initTbs")
    }

    private fun initArouter() {
        ARouter.init(Utils.getApplication())
    }


    private fun initUmengAnalytics() {
        // preInit is called before init with null app key and channel. init then passes the phone
        // device type and a null push secret.
        UMConfigure.preInit(applicationContext, null, null)
        UMConfigure.init(applicationContext, UMConfigure.DEVICE_TYPE_PHONE, null)
        // AUTO mode lets the analytics SDK record page views itself instead of needing manual page
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun initNotificationChannels() {
        // Channels exist only from API 26. On older versions this whole block is skipped.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager =
                applicationContext.getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(
                "channel_id_01",
                "消息推送",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            channel.description = "离线消息提醒"
            notificationManager.createNotificationChannel(channel)
            Log.v("OppoPush", "==> createNotificationChannel")
            // Xiaomi and Oppo devices each get one extra channel besides the shared one, and other
            // vendors get none. The first matching branch wins, so a device matching both checks
            // gets only the Xiaomi channel.
            when {
                isXiaomi() -> {
                    Log.i("push channel: add xiaomi offline")
                    val xiaomiChannel = NotificationChannel(
                        "high_system",
                        "服务提醒",
                        NotificationManager.IMPORTANCE_DEFAULT,
                    )
                    xiaomiChannel.description = "离线消息提醒"
                    notificationManager.createNotificationChannel(xiaomiChannel)
                }
                isOppo() -> {
                    Log.i("push channel: add oppo offline")
                    val oppoChannel = NotificationChannel(
                        "channel_id_privacy",
                        "私信通道",
                        NotificationManager.IMPORTANCE_DEFAULT,
                    )
                    oppoChannel.description = "离线消息提醒"
                    notificationManager.createNotificationChannel(oppoChannel)
                }
                else -> Unit
            }
        }
        // Called on every API level, outside the version check above.
        IMMessageNotification.createNotificationChannel2(applicationContext)
    }

    private fun initPush() {
        Push.getInstance().init(applicationContext)
        // The push action set here later runs syncPushState. The addons callbacks call focusHostId
        // for the given host with true on onFirst and false on onSecond.
        ImiSdkInternal.getInstance().setPushAction { syncPushState() }
        ThirdAddonsAgent.setAddonsAction(object : ThirdAddonsAgent.ThirdAddonsAction {
            override fun onFirst(hostID: String) {
                Push.getInstance().focusHostId(hostID, true)
            }

            override fun onSecond(hostID: String) {
                Push.getInstance().focusHostId(hostID, false)
            }
        })
    }

    /**
     * Not called from initAfterPrivacyAgreed. The start time captured here is handed to the
     * callback so it can log how long SDK init took.
     */
    fun initOneKeyLogin() {
        val startTime = System.currentTimeMillis()
        OneKeyLoginManager.getInstance()
            .init(applicationContext, "YOUR_SHANYAN_APP_ID") { code, result ->
                onOneKeyInitResult(startTime, code, result)
            }
    }

    /**
     * On other devices, the speedy classloader and dex loader service settings are applied before
     * initX5Environment, which reports back through the two logging callbacks.
     */
    private fun initTbs() {
        // 华为/荣耀机型跳过 X5 内核初始化
        if (isHuaweiOrHonor()) return

        val map: HashMap<String, Any> = HashMap<String, Any>().also {
            it["use_speedy_classloader"] = true
            it["use_dexloader_service"] = true
        }
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5: Boolean) {
                Log.i("====> isX5: $isX5")
            }

            override fun onCoreInitFinished() {
                Log.i("====> onCoreInitFinished")
            }
        })
    }

    companion object {
        /**
         * Runs only through the push action registered in initPush. It refreshes the register id
         * from the network, then sets the zone and adds the alias, in that order.
         */
        private fun syncPushState() {
            Push.getInstance().updateRegisterIdByNet()
            Push.getInstance().setZone()
            Push.getInstance().addAlias()
        }

        /**
         * For example, a start at 1000 ms and a callback at 1350 ms logs 350 ms. Only code 1022
         * enables one-key login and posts ShanYanAuthAvailable; any other code disables it and
         * posts nothing.
         */
        private fun onOneKeyInitResult(startTime: Long, code: Int, result: String) {
            val cost = System.currentTimeMillis() - startTime
            Log.d("shanyan", "====> init code = $code, result = $result took $cost ms")
            val isOneKeySucceeded = code == 1022
            LoginFlowConditions.setOneKeyEnabled(isOneKeySucceeded)
            if (isOneKeySucceeded) {
                EventBus.getDefault().post(ShanYanAuthAvailable())
            }
        }
    }
}
