/*
 * Performs one-shot startup of the app's SDKs from initSdks: routing, DNS for one domain,
 * analytics, notification channels, window callbacks, push, IM, X5 and GDT. The steps run in a
 * fixed sequence on the caller's thread, except the push-setting watcher, which is launched on the
 * injected scope and keeps collecting afterwards. The private constructor values are used only
 * inside initSdks, and the initialized flag makes any call after the first do nothing.
 */
package app.init

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.ArraySet
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.helper.ImiSdkInternal
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.LastPayStore
import com.welvidor.natives.ivp.push.Push
import com.welvidor.rongim.config.RongConnectionManager
import com.welvidor.rongim.message.RongMessageHandler
import com.qq.gdt.action.GDTAction
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import compat.CompatManager
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.liveroom2.ImSessionHelper
import network.NetworkConfig
import app.network3.NetworkHelper
import app.ui2.DeviceUtils
import app.ui2.ToastUtils
import app.ui.StateCollector
import com.welvidor.ivp.core.data.pushState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.util.RoomUtils
import window.WindowCallbackFactory

/**
 * Runs the one-time initialization of routing, DNS, analytics, notification
 * channels, IM, X5 and GDT.
 */
class AppInitializer(
    val context: Context,
    private val rongMessageHandler: RongMessageHandler,
    private val rongIMGlobalManager: RongConnectionManager,
    private val scope: CoroutineScope,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val gdtActions: LastPayStore
) {

    /**
     * Set before any step runs, so if a step throws partway through, a later call still returns at
     * once and the remaining steps are not retried.
     */
    private var initialized = false

    fun initSdks() {
        if (initialized) return
        initialized = true
        initARouter()
        // android.util.ArraySet exists only from API 23 (M), so older devices fall back to
        // HashSet; a capacity of 1 fits the single domain added next.
        val domains: MutableSet<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ArraySet<String>(1) else HashSet<String>(1)
        domains.add("pinduoduo.com")
        // The domain set goes to the DNS helper together with the config values, so changing which
        // domains it resolves means editing the set above.
        NetworkHelper.initDns(
            context, NetworkConfig(
                6,
                "YOUR_DNS_ID",
                "YOUR_DNS_KEY",
                domains,
                true
            )
        )
        initARouter()

        // 友盟 preInit
        UMConfigure.preInit(context, null, null)
        // Init follows preInit with the phone device type, and page collection is then set to
        // automatic.
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(
            MobclickAgent.PageMode.AUTO
        )
        // Notification channels exist only from API 26 (O), so below that neither this block nor
        // the next creates any channel. Creating a channel whose id already exists does not add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(
                NotificationChannel(
                    "channel_id_01", "消息推送", NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = "离线消息提醒"
                })
            val brands = DeviceUtils.brandsWithHuaweiFamily
            // Besides the common channel, at most one extra channel is added. The manufacturer
            // test is checked first and the brand test second, so a device matching both gets only
            // the first channel.
            if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                manager.createNotificationChannel(
                    NotificationChannel(
                        "high_system", "服务提醒", NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "离线消息提醒"
                    })
            } else if (Build.BRAND.trim { it <= ' ' }.uppercase(Locale.getDefault()).contains("OPPO")) {
                manager.createNotificationChannel(
                    NotificationChannel(
                        "channel_id_privacy", "私信通道", NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "离线消息提醒"
                    })
            }
        }
        // This uses the same API gate as above, and the chat-message channel is created on every
        // device at API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(
                    "im_message_id",
                    "聊天消息",
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = "消息提醒"
                })
        }

        val compatManager = CompatManager.getInstance()
        // The factory is registered on the shared CompatManager instance, so it applies wherever
        // that singleton is used.
        compatManager.setCallbackFactory(WindowCallbackFactory(2))

        // Assigns a process-wide value on RoomUtils and replaces any earlier one. The initialized
        // guard limits this to once per AppInitializer instance.
        RoomUtils.sharedState = ImSessionHelper(5)

        // A login runs the push action: the register id is refreshed from the network, then the zone and alias are set.
        ImiSdkInternal.getInstance().setPushAction {
            Push.getInstance().updateRegisterIdByNet()
            Push.getInstance().setZone()
            Push.getInstance().addAlias()
        }

        // The logged-in user's push setting is followed: each change goes to StateCollector kind 3,
        // which starts or stops the push client. launch returns without waiting, so this task can
        // still be running after initSdks returns.
        scope.launch {
            // distinctUntilChanged drops repeated equal push states, so the collector acts only
            // when the setting actually changes, not on every preference write.
            loggedInUserRepository.userPreferencesState.map { it.pushState }.distinctUntilChanged()
                .collect(StateCollector(3, this@AppInitializer))
        }

        // The message handler is handed to the IM manager here, after the push watcher has been
        // launched.
        rongIMGlobalManager.init(context, rongMessageHandler)

        // X5 setup is skipped entirely when DeviceUtils.isHuawei() returns true.
        if (!DeviceUtils.isHuawei()) {
            val map: HashMap<String, Any> = HashMap()
            val loaded: Boolean = true
            map["use_speedy_classloader"] =
                loaded
            map["use_dexloader_service"] = true
            // The settings are applied before initX5Environment so that they are in place when the
            // environment starts, and QbInitCallback receives the outcome of that start.
            QbSdk.initTbsSettings(map)
            QbSdk.initX5Environment(context, QbInitCallback())
        }
        // GDT runs only when the store reports a test environment. ANID and auto start are
        // switched off before init, and start follows init before the START_APP action is logged.
        if (gdtActions.isTestEnvironment()) {
            GDTAction.setAnidEnable(false)
            GDTAction.setAutoStartEnable(false)
            GDTAction.init(context, "YOUR_GDT_ACTION_SET_ID", "YOUR_GDT_SECRET_KEY", IvpCommonUtils.channel)
            GDTAction.start()
            GDTAction.logAction("START_APP")
        }
    }

    companion object {
        /**
         * This reads the Application from ToastUtils instead of an instance's context, which is
         * why it can live in the companion object.
         */
        private fun initARouter() {
            ARouter.init(
                ToastUtils.getApplication()
            )
        }
    }
}
