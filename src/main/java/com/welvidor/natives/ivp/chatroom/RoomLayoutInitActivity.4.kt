package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meldedex.lib.MeldeDexView
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.chatroom.ui.GiftLuminousHintView
import com.welvidor.natives.ivp.chatroom.ui.GodDescentView
import com.welvidor.natives.ivp.chatroom.ui.HostOfflineView
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackView
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.response.ElviRenInfo
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.push.PushViewModel
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomEventListener
import app.chatroom.RoomMessageHandler
import app.chatroom.GiftBarController
import app.chatroom3.ImUnreadViewModel
import com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel
import app.live.animation.AnimLifecycleObserver
import app.live.animation.RedEnvelopeManager
import app.brarotia.BraroTiaModel
import config.MediaViewModel
import app.config.UserCache
import app.fire.FireViewModel
import app.emotion.EmotionHistoryViewModel
import app.bratabex.BrataBexDialog
import app.bratabex.SpotViewModel
import social.TencentSession
import app.dialog.RankPackDialog
import app.pelnorex.PelnoRexFragment
import app.ui.HostBadgeFragment
import app.ui.NewUserPackDialog
import app.ui.NewUserPackSuccessDialog
import app.ui2.DimensionUtil
import app.ui2.WindowFlags
import utils.isFragmentUsable
import app.chat2.PrivateChatInputDialog
import festival.MissionViewModel
import app.chat.message.EnterRoomMessageInfo
import gift.GiftEvent
import gift.GiftPanelFragment
import gift.GiftViewModel
import weekcard.toWeekCard
import share.ShareCallback
import share.ShareViewModel
import upload.CosUploader
import windowlive.WindowLiveHandler
import app.callback.CallbackHub
import kotlinx.coroutines.launch
import org.libsdl.app.d_2
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener, View.OnClickListener {
    @Inject
    @DefaultPrefs
    lateinit var sp: SharedPreferences

    private var mRoomId: String = ""

    lateinit var mRoomRecvMsg: RoomMessageHandler

    lateinit var mPkView: LivePkView
    var mElviRenRemainTimeSeconds: Long = 0
    var mGodDescentView: GodDescentView? = null
    private lateinit var mRankPackView: RankPackView
    private lateinit var lastHostLayout: FrameLayout
    private var hostOfflineView: HostOfflineView? = null

    // 首冲
    private var firstRechargeTadaAnimation: AnimLifecycleObserver? = null

    /**
     * Cleared only by braroTiaHandler once braroTiaQueue is empty.
     */
    private var handlingBraroTia = false

    private val inputBar: LiveInputBar
        get() = binding.insetsLayout.binding.inputBar

    private val unreadViewModel: ImUnreadViewModel by lazy { ImUnreadViewModel() }
    private var cosManager: CosUploader? = null

    val giftViewModel: GiftViewModel by lazy {
        GiftViewModel()
    }

    private val shareViewModel: ShareViewModel by lazy {
        ViewModelProvider(this)[ShareViewModel::class.java]
    }
    private val mPushViewModel: PushViewModel by lazy {
        ViewModelProvider(this)[PushViewModel::class.java]
    }
    private val spotViewModel: SpotViewModel by lazy {
        ViewModelProvider(this)[SpotViewModel::class.java]
    }
    private val mediaViewModel: MediaViewModel by lazy {
        ViewModelProvider(this)[MediaViewModel::class.java]
    }
    private val fireMissionViewModel: FireViewModel by lazy {
        ViewModelProvider(this)[FireViewModel::class.java]
    }
    private val missionViewModel: MissionViewModel by lazy {
        ViewModelProvider(this)[MissionViewModel::class.java]
    }
    val emotionViewModel: EmotionHistoryViewModel by lazy {
        ViewModelProvider(this)[EmotionHistoryViewModel::class.java]
    }

    private val tencent: TencentSession by lazy {
        TencentSession(this)
    }
    private val qqShareListener: ShareCallback by lazy {
        ShareCallback(
            this,
            shareViewModel
        )
    }

    private val redEnvelopeUtil: RedEnvelopeManager by lazy {
        RedEnvelopeManager(this)
    }
    private val windowLiveHandler: WindowLiveHandler by lazy {
        WindowLiveHandler(this)
    }
    private val braroTiaQueue: LinkedBlockingQueue<BraroTiaModel> by lazy {
        LinkedBlockingQueue()
    }
    /**
     * Runs on the main looper. Returning true marks every message as handled. When the queue is
     * drained it clears handlingBraroTia, so the next incoming grab gift has to restart the loop.
     */
    private val braroTiaHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) { msg ->
            CallbackHub.logInfo(braroTiaQueue.size)
            if (braroTiaQueue.isEmpty()) {
                handlingBraroTia = false
            } else if (msg.what == 0) {
                val braroTia = braroTiaQueue.poll()
                // poll() returns null if the queue was emptied between the isEmpty check and this
                // call, so nothing is shown then.
                if (braroTia != null) {
                    lifecycleScope.launch {
                        showBraroTia(braroTia)
                    }
                }
            }
            true
        }
    }
    private val bottomUserGiftBar: GiftBarController by lazy {
        GiftBarController(this)
    }
    val lootViewModel: LootViewModel by lazy {
        ViewModelProvider(this)[LootViewModel::class.java]
    }

    private var hasExitRoom = false

    /**
     * Pending gift animations are dropped and the running gift thread is stopped before finish().
     * The main screen opens only when the user is not re-entering a room and
     * IvpCommonUtils.pendingFlag is false.
     */
    fun doChatroomExit(isReEnterRoom: Boolean) {
        mRoomRecvMsg.giftPlayStack.clear()
        mRoomRecvMsg.currentGiftThread?.stop()
        stopSvgaAudio()
        finish()
        hasExitRoom = true

        if (!isReEnterRoom && !IvpCommonUtils.pendingFlag) {
            IvpCommonUtils.openMain()
        }
    }

    /**
     * Turns resizing back on in both the keyboard monitor and the layout helper, whichever of them
     * exist.
     */
    private fun enableResize() {
        binding.insetsLayout.keyboardMonitor?.setResizeEnabled(true)
        binding.insetsLayout.layoutHelper?.setResizeEnabled(true)
    }

    private fun findLuckSpotDialog(): BrataBexDialog? {
        return supportFragmentManager.findFragmentByTag(
            BrataBexDialog::class.java.canonicalName
        ) as? BrataBexDialog
    }

    fun findPrivateDialogFragment(): PrivateChatInputDialog? {
        return supportFragmentManager.findFragmentByTag(
            PrivateChatInputDialog::class.qualifiedName
        ) as? PrivateChatInputDialog
    }

    /**
     * Created on first use with the uid of the user current at that moment. Later calls reuse the
     * same instance.
     */
    private fun getCosManager(): CosUploader {
        if (cosManager == null) {
            cosManager = CosUploader(this, UserCache.currentUser.uid)
        }
        return cosManager!!
    }

    private var giftLuminousHintView: GiftLuminousHintView? = null
    /**
     * The position is chosen once, when the view is first created. Above the fast-gift label it
     * sits 6dp up; otherwise it sits 125dp above the parent bottom. Later visibility changes of
     * tvFastGiftGold do not move it.
     */
    private fun giftLuminousHintView(): GiftLuminousHintView {
        if (giftLuminousHintView == null) {
            val myLuminousHintView = GiftLuminousHintView(this)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dp(60))
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.marginEnd = DimensionUtil.dp(8)
            if (binding.tvFastGiftGold.isVisible) {
                params.addRule(RelativeLayout.ABOVE, R.id.tv_fast_gift_gold)
                params.bottomMargin = DimensionUtil.dp(6)
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.bottomMargin = DimensionUtil.dp(125)
            }
            binding.relativeTwelve.addView(myLuminousHintView, params)
            giftLuminousHintView = myLuminousHintView
        }
        return giftLuminousHintView!!
    }

    private fun handleEnterMessage(
        msg: EnterRoomMessageInfo,
        levelNum: Int
    ) {
        val subMsg = msg.subMsg
        CallbackHub.logInfo(subMsg)
        // No entry animation plays when there is no sub message or when it is marked hidden.
        if (subMsg != null && !subMsg.hide) {
            lifecycleScope.launch {
                playEnterCar(msg, levelNum, subMsg)
            }
        }
    }

    fun handleGiftEvent(event: GiftEvent) {
        CallbackHub.logInfo(event)
        when (event) {
            GiftEvent.LanternEvent -> {
                showSettingDialogFragment()
            }
        }
    }

    /**
     * 展示道具补充链接弹窗逻辑
     */
    private fun handleGiftStoreGameProp(storeGameProp: StoreGamePropInfo?) {
        if (storeGameProp == null) {
            return
        }

        val linkUrl = storeGameProp.linkUrl
        // actionType 1 opens a link chosen by linkShowType: 0 shows the usage dialog without tips,
        // 1 starts X5WebViewActivity, and 2 shows the web panel. actionType 2 starts the game, and
        // 3 shows the tips only. Other values do nothing.
        when (storeGameProp.actionType) {
            1 -> {  // 跳转
                val linkShowType = storeGameProp.linkShowType
                when (linkShowType) {
                    0 -> showPropUsageDialog()
                    1 -> {
                        val webCache = true
                        val addParams = true
                        val intent = Intent(this, X5WebViewActivity::class.java)
                        intent.putExtra("actUrl", linkUrl)
                        intent.putExtra("web_cache", webCache)
                        intent.putExtra("add_params", addParams)
                        startActivity(intent)
                        hideGiftFragment()
                    }
                    2 -> {
                        showWebPanelByUrl(linkUrl)
                        hideGiftFragment()
                    }
                }
            }
            2 -> {  // 直接打开游戏
                playCCGame()
                hideGiftFragment()
            }
            3 -> { // 仅弹窗提示
                val usageTips = storeGameProp.usageTips
                // The gift panel stays open here, unlike the branches that leave for other
                // content.
                showPropUsageDialog(usageTips)
            }
        }
    }

    private fun handleElviRenInfo(elviRenInfo: ElviRenInfo?) {
        elviRenInfo ?: return
        // Stored before startElviRenTimer so the timer counts down from the new value.
        mElviRenRemainTimeSeconds = elviRenInfo.leftTimes
        mLiveHostView.updateElviRen(elviRenInfo.elviRen, elviRenInfo.failNum)
        startElviRenTimer()
    }

    private fun handleRankPackInfo(showPackEntry: Boolean) {
        // The rank pack entry is not shown while the god descent view is visible.
        if (mGodDescentView?.isVisible == true) {
            return
        }
        if (showPackEntry) {
            hideBroadCastNavView()
            lifecycle.addObserver(mRankPackView)
            mRankPackView.showCountdown()

            // Setting the listener replaces the previous one, so repeated calls still open one
            // dialog per click.
            mRankPackView.setOnClickListener {
                RankPackDialog.newInstance(mRoomId).show(supportFragmentManager, null)
            }
        }
    }

    private fun handleWeekCardInfo(response: RoomCommonInfoResponse) {
        val weekCard = response.toWeekCard()
        // The take dialog depends on showGetDialog. The gift view model always receives the week
        // card.
        if (weekCard.showGetDialog) {
            showTakeWeekCardDialog(weekCard.remainingDays, weekCard.rewardNum)
        }
        giftViewModel.handleWeekCardInfo(weekCard)
    }

    fun MeldeDexView.hide() {
        this.visibility = View.GONE
    }

    private fun hideBroadCastNavView() {
        if (lastHostLayout.isVisible) {
            lastHostLayout.isVisible = false
        }
    }

    private fun hideFirstRechargeTag() {
        binding.textCount.isVisible = false
        // Removing the runnable stops the tada animation from repeating on the hidden tag.
        firstRechargeTadaAnimation?.removeRunnable()
    }

    private fun hideGiftFragment() {
        WindowFlags.dismissFragment(supportFragmentManager, GiftPanelFragment::class.java.canonicalName)
    }

    fun hideHostBadges() {
        binding.carbonRecycler.isVisible = false
    }

    /**
     * Returns whether the insets layout consumed the back press, for example by closing an open
     * panel.
     */
    private fun hideInputView(): Boolean {
        return binding.insetsLayout.onBackPressed()
    }

    fun hideKpAfterSendMessage() {
        val f = findPrivateDialogFragment()

        // If the private chat dialog is usable, only its panel is hidden. Otherwise the room input
        // layout handles it as a back press.
        if (f != null && f.isFragmentUsable()) {
            (f.binding.bgView as PrivateChatInsetsPaddingLayout).hidePanel()
        } else {
            binding.insetsLayout.onBackPressed()
        }
    }

    private fun hideLiveEndViews() {
        this.hostOfflineView?.let {
            it.visibility = View.GONE
        }
        binding.liveEndView.visibility = View.GONE
    }

    fun hideNewUserPackDialog() {
        val dialog = supportFragmentManager.findFragmentByTag(
            NewUserPackDialog::class.java.canonicalName
        ) as? DialogFragment
        // Allowing state loss lets this run after the activity state has been saved without
        // throwing.
        dialog?.dismissAllowingStateLoss()
    }

    fun hideNewUserPackPurchaseSuccessDialog() {
        WindowFlags.dismissFragment(supportFragmentManager, NewUserPackSuccessDialog::class.java.canonicalName)
    }

    private fun hidePKView() {
        mPkView.visibility = View.GONE
        // Cancelling the countdown keeps it from ticking while the PK view is gone.
        mPkView.countdownTimer?.cancel()
    }

    fun hideSwipeableContent() {
        // Both layers are shifted by a full screen width before being hidden. On a 1080 px wide
        // display this is scrollTo(-1080, 0).
        binding.swipeableContent.apply {
            scrollTo(-DimensionUtil.displayMetrics().widthPixels, 0)
            isVisible = false
        }
        binding.insetsLayout.apply {
            scrollTo(-DimensionUtil.displayMetrics().widthPixels, 0)
            isVisible = false
        }
    }

    /**
     * This also dismisses the dialog it finds. It returns true after closing one, checking the
     * mission dialog before the badge dialog, so at most one is closed per call. It returns false
     * if neither is showing.
     */
    private fun hostBadgesDialogVisible(): Boolean {
        val missionDialog = supportFragmentManager.findFragmentByTag(
            PelnoRexFragment::class.java.canonicalName
        )
        if (missionDialog != null) {
            (missionDialog as DialogFragment).dismissAllowingStateLoss()
            return true
        }
        val medalDialog = supportFragmentManager.findFragmentByTag(
            HostBadgeFragment::class.java.canonicalName
        )
        if (medalDialog != null) {
            (medalDialog as DialogFragment).dismissAllowingStateLoss()
            return true
        }
        return false
    }

    fun hostBadgesVisible(): Boolean {
        return binding.carbonRecycler.isVisible
    }
}
