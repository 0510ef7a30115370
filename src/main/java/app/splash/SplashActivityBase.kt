/*
 * A base splash screen that reads a deep link or the launch extras to pick a target: a live room,
 * a web page, or the subclass's own navigation. It also starts one-key login once consent is
 * given. onCreate fills roomId, url and title, and openRoomFromIntent or subclasses use them
 * later. When IvpCommonUtils.pendingFlag is set, most branches navigate at once and finish.
 * Otherwise they only store the target.
 */
package app.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config.UserCache
import app.init.AppInitializer
import app.init.OneKeyLoginInitListener
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.WindowUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.push.ReportPushIdEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.welvidor.ivp.login.util.PrivacyStatusManager

abstract class SplashActivityBase : BaseActivity() {

    var roomId: String? = null
    var url: String? = null
    var title: String? = null

    var pushPayload = ""

    /**
     * This and privacySdkInitializer must be assigned before initOneKeyLogin or a SplashAction
     * consent step runs, because reading an unassigned lateinit property throws.
     */
    lateinit var privacyStatusManager: PrivacyStatusManager

    lateinit var privacySdkInitializer: AppInitializer

    /**
     * The instance requested is IvpSplashViewModel, which checkLogin later casts back to.
     */
    val lazyViewModel: SplashViewModel by lazy {
        ViewModelProvider(this)[IvpSplashViewModel::class.java]
    }

    /**
     * Starts the one-key login SDK with the initializer's context. It then launches a coroutine
     * tied to this activity's lifecycle that waits for SplashStarter and emits the IP-config
     * event.
     */
    fun initOneKeyLogin(): Unit {
        val initializer = privacySdkInitializer
        System.currentTimeMillis()

        OneKeyLoginManager.getInstance().init(
            initializer.context,
            "YOUR_SHANYAN_APP_ID",
            OneKeyLoginInitListener()
        )

        lifecycleScope.launch {
            lazyViewModel.emitIpConfig()
        }
    }

    override fun beforeOnCreate(): Unit {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, 0)
    }

    /**
     * 跳转到 房间 和h5页面 和主页面的判断调度
     */
    override fun onCreate(savedBundle: Bundle?): Unit {
        super.onCreate(savedBundle)

        val scheme = intent.scheme
        if (scheme != null) {
            // Stops if there is no data or the URI is opaque, since reading query parameters from
            // an opaque URI would throw.
            val splash: Uri = intent.data ?: return
            if (!splash.isHierarchical) {
                LogHolder.logger.warn()
                return
            }
            roomId = splash.getQueryParameter("room_id")
            val h5Url: String? = splash.getQueryParameter("url")
            val pushId: String? = splash.getQueryParameter("pushId")

            // The push id is posted as a sticky event, so a subscriber that registers later still
            // receives it.
            if (!TextUtils.isEmpty(pushId)) {
                EventBus.getDefault().postSticky(ReportPushIdEvent(pushId.orEmpty()))
                if (IvpCommonUtils.pendingFlag) {
                    navigateWhenReady()
                    finish()
                    return
                }
            }

            // This web page branch opens whether or not pendingFlag is set. The flag only affects
            // the fourth argument, which is passed inverted.
            if (LiveRoomUtils.isAppPage(h5Url)) { // open h5 first (a page of the app's own hosts only)
                url = h5Url
                title = splash.getQueryParameter("title")

                IvpCommonUtils.openWebView(
                    this@SplashActivityBase,
                    url,
                    title,
                    !IvpCommonUtils.pendingFlag,
                )
                finish()
                return
            }

            if (roomId != null) {
                // A missing or non-numeric area_id becomes 1. If it differs from the stored value,
                // the new value is saved and the current user is cleared. For example, area_id=2
                // with a stored 1 resets the user.
                val divide = splash.getQueryParameter("area_id")?.toIntOrNull()
                    ?: 1

                if (divide != IvpCommonUtils.getDivideInfo()) {
                    LogHolder.logger.info()
                    SharedPrefs.getInstance("parenting").putInt("divideInfo", divide)
                    UserCache.clearCurrentUser()
                }

                if (IvpCommonUtils.pendingFlag) {
                    openRoomFromIntent()
                    finish()
                    return
                }
            } else {
                if (IvpCommonUtils.pendingFlag) {
                    navigateWhenReady()
                    finish()
                    return
                }
            }
        } else {
            val bundle: Bundle = intent.extras ?: return
            when {
                bundle.containsKey("roomId") -> {
                    roomId = bundle.getString("roomId")

                    if (IvpCommonUtils.pendingFlag) {
                        openRoomFromIntent()
                        finish()
                        return
                    }
                }
                // Clearing roomId keeps openRoomFromIntent from opening a room for an extras
                // launch that asked for a web page.
                bundle.containsKey("actUrl") -> {
                    roomId = null
                    url = bundle.getString("actUrl")
                    title = bundle.getString("web_title")
                    if (IvpCommonUtils.pendingFlag) {
                        val intent = Intent(this, IvpWebViewActivity::class.java)
                        val bundle1 = Bundle()
                        bundle1.putString("actUrl", url)
                        bundle1.putString("web_title", title)
                        intent.putExtras(bundle1)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Called just before finishing when a link has a push id, or has no room, and pendingFlag is
     * set.
     */
    abstract fun navigateWhenReady()

    fun openRoomFromIntent(): Unit {
        // Opens the stored room only once, because roomId is cleared afterwards and a second call
        // does nothing.
        if (!TextUtils.isEmpty(roomId)) {
            IvpCommonUtils.openLiveRoom(roomId)
            roomId = null
        }
    }
}
