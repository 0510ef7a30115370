/*
 * Runs the app's main screen: a four-page ViewPager2 switched only through a bottom navigation
 * bar, plus the handling of app-wide events for that screen. onCreate registers with EventBus,
 * acts on launch extras (a web page, a room or a private chat), wires the tabs and starts
 * collectors on MainViewModel flows that show dialogs, badges and toasts or switch tabs. EventBus
 * subscribers handle exit requests, foreground message notifications, payment-screen teardown,
 * push IDs, zone prompts and notification hints; the push-ID and zone handlers remove their sticky
 * event once they have used it. onResume compares the stored partition and user IDs to decide on a
 * resync and shows any pending kicked-offline dialog, while onDestroy unregisters and clears
 * stored Live records.
 */
package com.welvidor.natives.ivp.mainpage

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.metrics.performance.JankStats
import app.love.ComponentBaseActivity
import app.blacklist.BlacklistViewModel
import app.blacklist.refresh
import app.border3.BorderViewModel
import app.border3.fetchBorder
import com.alibaba.android.arouter.facade.annotation.Route
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.heytap.msp.push.HeytapPushManager
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.Live
import com.welvidor.natives.emotion.R
import app.chatroom.util2.ChatUtils
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.natives.ivp.common.bean.mainpage.DifferentZoneBean
import com.welvidor.natives.ivp.common.pay.ThirdPartyWXPayActivity
import com.welvidor.natives.ivp.common.util.DivideSettings
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.IvpActivityMainBinding
import com.welvidor.natives.ivp.push.Push
import com.welvidor.natives.ivp.push.PushViewModel
import com.welvidor.natives.ivp.push.ReportPushIdEvent
import com.welvidor.rongim.message.MessageNotificationEvent
import connection.ConnectionStatusHolder
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AlertDialogBuilder
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.live.LiveHomeFragment
import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.natives.ivp.mainpage.mine.CyveNixDialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.mine.MineFragment
import notification.NotificationsHintEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.rank2.RankContainerFragment
import app.chat7.WebSocketConnection
import stat.AnalyticsUtils
import timber.log.Timber
import user.getCurrentUid
import app.ui2.ActivityDestroyEvent
import util.boxStore
import util.isAppInForeground
import util.openNotificationSettingPage
import util.showToast

@AndroidEntryPoint
@Route(path = "/app/activity/main")
class IvpMainActivity : ComponentBaseActivity(3) {

    /**
     * Injected lazily and only resolved in onResume and onPause, where tracking is switched on and
     * off with the screen's visibility.
     */
    @Inject
    lateinit var jankStats: Lazy<JankStats>

    /**
     * Assigned in onCreate after the reselect callback is installed; the callback only reads it on
     * a tap, by which time it is set.
     */
    lateinit var homeFragment: LiveHomeFragment

    @Inject
    lateinit var partitionManager: DivideSettings

    private val pushViewModel by viewModels<PushViewModel>()

    val messageViewModel by viewModels<BlacklistViewModel>()

    private val liveViewModel by viewModels<BorderViewModel>()

    val mainViewModel: MainViewModel by viewModels()

    /**
     * Coroutine that opens a private chat from an "im_user" extra; onPause cancels and clears it,
     * so a chat launch still pending when the screen leaves the foreground is dropped.
     */
    private var loadJob: Job? = null

    lateinit var binding: IvpActivityMainBinding

    /**
     * Captured in onCreate and compared in onResume; a difference there leads to a resync, after
     * which both stored IDs are updated.
     */
    private var lastPartitionId: Int = 0

    private var lastUserId = 0

    /**
     * 是否显示了分区弹窗提示
     */
    var differentZoneShown: Boolean = false

    /**
     * 是否在被踢出弹窗展示后标志位进行改变
     */
    var kickedDialogPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sticky events posted before this call (push ID, zone prompt, notification hint) are
        // delivered to the matching subscribers as part of registration.
        EventBus.getDefault().register(this)
        OneKeyLoginManager.getInstance().finishAuthActivity()
        val intent = intent
        handleIntentExtras(intent)
        AnalyticsUtils.onEvent(this, "newuser_enter_mainpage")
        Push.getInstance().setZone()
        lastUserId = getCurrentUid()
        lastPartitionId = partitionManager.divide.id
        // Set to true here and back to false at the start of onDestroy, so it is true only while
        // this activity exists.
        IvpCommonUtils.pendingFlag = true
        lifecycleScope.launch {
            messageViewModel.refresh()
            liveViewModel.fetchBorder()
        }
        // The pager is moved without a smooth-scroll animation; setupWithViewPager2 below links
        // the bar to the same pager.
        binding.navBar.onTabSelected = {
            binding.pagerHome.setCurrentItem(it, false)
        }
        binding.navBar.onTabReselected = {
            // 再次点击首页 tab 时刷新数据
            if (it == 0) {
                homeFragment.reloadData()
            }
        }
        binding.navBar.setupWithViewPager2(binding.pagerHome)

        homeFragment = LiveHomeFragment()
        // List order fixes the tab indices used throughout: 0 home, 1 rank, 2 message navigation
        // graph, 3 mine; the "nav_mine" extra picks index 3.
        val fragments = arrayListOf(
            homeFragment,
            RankContainerFragment(),
            NavHostFragment.create(R.navigation.nav_message),
            MineFragment(),
        )

        binding.pagerHome.adapter = MainPagerAdapter(this@IvpMainActivity, fragments)
        // With four pages and a limit of 3, every other page stays within reach of the current
        // one, so pages are kept alive instead of being recreated on each tab switch.
        binding.pagerHome.offscreenPageLimit = 3
        // Swiping is off, so only the nav bar and selectTab change the visible page.
        binding.pagerHome.isUserInputEnabled = false
        selectTab(if (intent.getBooleanExtra("nav_mine", false)) 3 else 0)

        mainViewModel.tabsLiveDataAlias.observe(this) { tabs ->
            binding.navBar.updateBadges(tabs)
        }

        mainViewModel.syncMobClientData()

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED, so none of
            // these dialogs or toasts appears while it is stopped; the greet dialog needs both
            // self true and a non-null name.
            mainViewModel.showVipVisitingGreetState.flowWithLifecycle(lifecycle).collect { (self, name) ->
                if (self && name != null) {
                    VipVisitingGreetDialogFragment(name).show(supportFragmentManager, "vip_visiting_greet")
                }
            }
        }

        lifecycleScope.launch {
            mainViewModel.hasCyveNixState.flowWithLifecycle(lifecycle).collect { hasCyveNix ->
                if (hasCyveNix) {
                    CyveNixDialogFragment().show(supportFragmentManager, "gift_package")
                }
            }
        }

        lifecycleScope.launch {
            mainViewModel.unreadCountState.flowWithLifecycle(lifecycle).collect { count ->
                binding.navBar.setUnreadCount(count)
            }
        }

        lifecycleScope.launch {
            mainViewModel.zoneChangedState.flowWithLifecycle(lifecycle).collect { changed ->
                if (changed) {
                    Push.getInstance().setZone()
                }
            }
        }

        lifecycleScope.launch {
            mainViewModel.toastEvent.flowWithLifecycle(lifecycle).collect { message ->
                Toast.makeText(this@IvpMainActivity, message, Toast.LENGTH_SHORT).show()
            }
        }

        // 被其他端踢下线时，回到前台后提示
        lifecycleScope.launch {
            // This collector does not use flowWithLifecycle, so a kick is recorded even while in
            // the background; onResume shows the dialog and clears the flag.
            ConnectionStatusHolder.connectionStatus.collect { status ->
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    kickedDialogPending = true
                }
            }
        }

        lifecycleScope.launch {
            mainViewModel.selectTabEvent.flowWithLifecycle(lifecycle).collect { index ->
                selectTab(index)
            }
        }

        loadImUserFromIntent()
    }

    private fun handleIntentExtras(intent: Intent?) {
        // is vip?
        if (mainViewModel.vipState.value) return
        // Extras are acted on only when vipState is false and the intent has extras; "actUrl" wins
        // over "roomId" when both are present.
        val bundle = intent?.extras ?: return
        if (bundle.containsKey("actUrl")) {
            val actUrl = bundle.getString("actUrl")
            val title = bundle.getString("web_title")
            val intent = Intent(this, IvpWebViewActivity::class.java)
            val extras = Bundle()
            extras.putString("actUrl", actUrl)
            extras.putString("web_title", title)
            intent.putExtras(extras)
            startActivity(intent)
        } else if (bundle.containsKey("roomId")) {
            bundle.toString()
            // The room is entered 200 ms later on the main thread, with the whole original bundle
            // handed to ChatUtils.enterRoom.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    ChatUtils.enterRoom(this, bundle)
                },
                200,
            )
        }
    }

    private fun loadImUserFromIntent() {
        // Nothing happens when the "im_user" extra is absent; called from both onCreate and
        // onNewIntent, each call reassigns loadJob.
        IntentCompat.getParcelableExtra(intent, "im_user", IMUser::class.java)?.let { imUser ->
            loadJob = lifecycleScope.launch {
                ChatUtils.enterPrivateChat(this@IvpMainActivity, imUser)
            }
        }
    }

    /** Sends a logged-out user to the login screen. */
    fun doLogin() = com.welvidor.natives.ivp.common.util.NavUtil.openLogin()

    /**
     * Not cancelable, so only the OK button closes it; the dialog is built on the given activity
     * while the message text comes from this one.
     */
    fun showKickedDialog(activity: Activity) {
        AlertDialogBuilder(activity)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setMessage(getString(com.welvidor.natives.ivp.resource.R.string.im_kicked_hint))
            .setPositiveButton(com.welvidor.natives.ivp.sdk.R.string.imi_common_button_ok) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    @Subscribe
    fun onExit(event: ExitActivityEvent) {
        // Other screens post this event with a target class; only an event naming this class
        // finishes the activity.
        if (event.clazz == IvpMainActivity::class.java) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // loadImUserFromIntent reads the activity's intent property, so it must be replaced first
        // or the old "im_user" extra would be read again.
        setIntent(intent)
        Timber.d("属性 onNewIntent")
        handleIntentExtras(intent)
        loadImUserFromIntent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backgroundMessage(event: MessageNotificationEvent) {
        // A notification is posted only while isAppInForeground returns true; tapping it
        // relaunches this activity with the user as "im_user", which is then opened as a private
        // chat.
        if (isAppInForeground(this)) {
            val imUser = event.imUser
            Timber.i("属性 $imUser")
            val id = imUser.imUserId
            val intent = Intent(this, IvpMainActivity::class.java)
            intent.putExtra("im_user", imUser)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // The user id doubles as request code and, below, as notification ID; with
            // FLAG_UPDATE_CURRENT a second message from the same user updates the extras and
            // replaces the earlier notification instead of adding one.
            val pendingIntent = PendingIntent.getActivity(
                this,
                imUser.id.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // Posted on the "im_message_id" channel; the title text built below is shown as the
            // content text.
            val builder = NotificationCompat.Builder(this, "im_message_id")

            val title = imUser.nickname + "给你发来一条消息"
            val channelName = "消息"

            builder.run {
                setSmallIcon(R.drawable.ivp_common_app_icon)
                setContentText(title)
                setContentIntent(pendingIntent)
                setCategory(channelName)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }
            try {
                val notificationId = imUser.id.toInt()
                val notifyMgr = NotificationManagerCompat.from(this)
                val notification = builder.build()
                notifyMgr.notify(notificationId, notification)
            } catch (e: NumberFormatException) {
                Timber.w("属性 NumberFormatException")
            }
        }
    }

    @Subscribe
    fun onActivityDestroyedEvent(event: ActivityDestroyEvent) {
        if (event.className == ThirdPartyWXPayActivity::class.java.name) {
            Timber.i("属性 微信支付结束")
            // Debounce on payment-screen teardown: with events at 5000 and 5600 ms, the second
            // returns because 600 < 1000, and lastPayResultTime is only advanced by events that
            // pass.
            if (System.currentTimeMillis() - lastPayResultTime < 1000) {
                Timber.i("属性 1秒内启动两次")
                return
            }
            lastPayResultTime = System.currentTimeMillis()
            // The status request runs only when recharge parameters are stored, using their order
            // ID and the current uid.
            mainViewModel.wxPayStatusManager.getRechargeParams()?.let { params ->
                mainViewModel.requestWxPayStatus(getCurrentUid(), params.orderId)
            }
        }
    }

    private fun selectTab(index: Int) {
        binding.navBar.setTabSelected(index)
    }

    var lastBackPressTime = 0L
    /**
     * Only back-key ACTION_DOWN is checked: the first press shows the exit toast and is consumed;
     * e.g. a press at 10000 ms toasts, one at 11500 ms (1500 < 2000) goes to super for normal back
     * handling, and one at 13000 ms toasts again.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN &&
            System.currentTimeMillis() - lastBackPressTime > 2000
        ) {
            showToast(com.welvidor.natives.ivp.sdk.R.string.imi_toast_exit_app)
            lastBackPressTime = System.currentTimeMillis()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reportPushId(event: ReportPushIdEvent) {
        Timber.i("属性 on get reportPushId event ${event.pushId}")
        pushViewModel.dealPushId(event.pushId)
        // Removing the sticky event keeps it from being delivered again when a later instance
        // registers.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showDifferentZoneDialog(differentZoneBean: DifferentZoneBean) {
        // Only a different-zone event is handled and removed; one with isDifferentZone false stays
        // sticky.
        if (differentZoneBean.isDifferentZone) {
            differentZoneShown = true
            EventBus.getDefault().removeStickyEvent(differentZoneBean)
            Push.getInstance().showTipsForLiveVideo(this, differentZoneBean.hostName)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Timber.i("属性 onRestoreInstanceState")
        // Runs after onCreate, so a restored activity always lands on the first tab, overriding
        // the "nav_mine" choice made in onCreate.
        selectTab(0)
    }

    override fun onResume() {
        super.onResume()
        // 分区是否发生变化
        val partitionId = partitionManager.divide.id // 分区id
        val userId = getCurrentUid()
        val partitionChanged = lastPartitionId != partitionId
        // A logged-out uid (0 or less) never counts as a change: with lastUserId 42, logging out
        // gives no change, logging back in as 42 gives none either, while logging in as 57
        // triggers the resync.
        val userChanged = if (userId > 0) {
            lastUserId != userId
        } else {
            false
        }
        if (partitionChanged || userChanged) {
            // 就分区变化和从登出状态变化为登陆状态这2个情况做处理
            if (userId > 0) {
                // The resync runs only for a logged-in user, but the stored IDs are updated either
                // way.
                mainViewModel.syncMobClientData(true)
            }
            lastPartitionId = partitionId
            lastUserId = userId
        }
        // Asked on every resume on devices where the Heytap push service reports support.
        if (HeytapPushManager.isSupportPush(this)) {
            HeytapPushManager.requestNotificationPermission()
        }

        if (kickedDialogPending) {
            showKickedDialog(this)
            kickedDialogPending = false
        }

        // Paired with onPause, which turns tracking off again.
        jankStats.get().isTrackingEnabled = true
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNotificationsHint(event: NotificationsHintEvent?) {
        // The dialog appears only when notifications are disabled; this handler does not remove
        // the sticky event, so it runs again each time an instance registers.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Timber.i("属性 ${Build.MODEL} ${Build.VERSION.RELEASE}  ${this.packageName}")
        } else {
            AlertDialogBuilder(this).setTitle(com.welvidor.natives.ivp.sdk.R.string.imi_const_tip_tip)
                .setMessage("检测到您未开启通知提示，\n开启掌握主播实时动态吧。").setPositiveButton(
                    com.welvidor.natives.ivp.sdk.R.string.notifications_allow_immediately,
                ) { _, _ ->
                    openNotificationSettingPage(this)
                }.setNegativeButton(
                    com.welvidor.natives.ivp.sdk.R.string.notifications_next_time,
                    null,
                ).create().show()
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.i("属性 onStop")
        // Glide's memory cache is cleared every time the screen stops.
        com.bumptech.glide.Glide.get(this).clearMemory()
    }

    override fun onPause() {
        super.onPause()
        loadJob?.cancel()
        loadJob = null
        jankStats.get().isTrackingEnabled = false
    }

    var extraState: WebSocketConnection? = null

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        // 底部导航栏自行处理底部 inset，其余方向交给内容区域
        binding.navBar.updatePadding(bottom = persistentInsets.bottom)
        // The nav bar takes the bottom inset as padding, so the returned insets carry left, top
        // and right but a bottom of 0 for system bars and cutout; e.g. persistent insets (0, 80,
        // 0, 120) give the bar 120 bottom padding and the content (0, 80, 0, 0).
        return WindowInsetsCompat.Builder(windowInsets)
            .setInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
                Insets.of(persistentInsets.left, persistentInsets.top, persistentInsets.right, 0),
            ).build()
    }

    var lastPayResultTime = 0L

    override fun onDestroy() {
        // Cleared before super.onDestroy, matching the true set in onCreate.
        IvpCommonUtils.pendingFlag = false
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        Timber.i("属性 onDestroy $isFinishing")
        // Runs on every destroy, including recreation for configuration changes, since it is not
        // guarded by isFinishing.
        boxStore.boxFor(Live::class.java).removeAll()
        if (isFinishing) {
            mainViewModel.rongIMGlobalManager.release()
            val status = ConnectionStatusHolder.connectionStatus.value
            // Resetting a kicked status to UNCONNECTED means a later instance's collector, which
            // flags KICKED_OFFLINE_BY_OTHER_CLIENT, does not find it still set.
            if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                Timber.tag("RongIM").i("属性 Disconnect")
                ConnectionStatusHolder.mutableConnectionStatus.value = ConnectionStatus.UNCONNECTED
            }
        }
    }

    override fun setContentViewByBinding() {
        // Every binding access in this class depends on this assignment having happened first.
        binding = IvpActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
