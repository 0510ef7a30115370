package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.live.animation.AnimLifecycleObserver
import cn.quavevo.shawn.C2dxManager
import com.google.protobuf.g_2
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackView
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.message.AnnualArtifactModel
import com.welvidor.natives.ivp.common.bean.message.AnnualCompetitionModel
import com.welvidor.natives.ivp.common.bean.message.HornMessage
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.GameViewController
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.sdk.R
import com.opensource.svgaplayer.SVGAImageView
import dagger.hilt.android.AndroidEntryPoint
import app.chatroom.util.ChatRoomUtils
import app.image2.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chatroom.RoomActivityCallback
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomLifecycleObserver
import app.chat.message.RongUtils
import org.libsdl.app.d_2
import app.router.RouteHelper
import app.config.UserCache
import dialog.CommonUtils
import app.ui2.ToastUtils

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener, View.OnClickListener {

    @JvmField
    var mHostId: Int = 0
    @JvmField
    var mHostNick: String = ""
    @JvmField
    var mHostAvatar: String = ""

    private var mRoomId: String = ""
    private var uid: Int = 0

    private lateinit var mLiveGiftView: LiveGiftView
    private lateinit var mTabGift: ImageView
    lateinit var giftTrackView: LiveGiftTrackView
    private lateinit var mHighValueGiftView: HighValueGiftView

    private lateinit var mFlOneYuanDraw: FrameLayout

    private lateinit var mBottomTabLayout: ConstraintLayout
    lateinit var mPkView: LivePkView
    lateinit var mSVGAGiftView: SVGAImageView

    private lateinit var mRankPackView: RankPackView
    private lateinit var limitedActivityEntry: ImageView
    private lateinit var lastHostLayout: FrameLayout
    private var firstRechargeTadaAnimation: AnimLifecycleObserver? = null
    private val processLifecycleObserver = RoomLifecycleObserver(this)
    private var hasLimitedActivity = false

    private fun initSvga() {
        mSVGAGiftView.callback = RoomActivityCallback(this)
    }

    private fun initSyntheticalEntry() {
        val hubEntry = findViewById<ImageView>(R.id.synthetical_entry)
        val ivRedDot = findViewById<ImageView>(R.id.synthetical_badge)

        mRoomViewModel.notifyMessages.observe(this) {
            hasLimitedActivity = true
            ImageLoader.load(this, hubEntry, it)
        }

        getMissionViewModel().missionCount.observe(this) {
            ivRedDot.isVisible = it
        }


        mRoomViewModel.viewModelScope.launch {
            mRoomViewModel.limitedActivityIconCoroutine(uid)
        }
        hubEntry.setOnClickListener {
            showLiveSyntheticalFragment()
        }
    }

    private fun initTimedGift() {
        initFreeTimedGift()
        initAnnualTimedGift()
    }

    private fun initTopViews(enterRoomData: EnterRoomData) {
        initHostView(enterRoomData)
        mRoomViewModel.mutableAnimationCar.observe(this, ::onGetFastFansList)
        mRoomViewModel.viewModelScope.launch {
            mRoomViewModel.animationCarListTask()
        }
    }

    private fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mRoomC2dxUtils = GameViewController().apply {
            manager = C2dxManager.sharedInstance()
            handler = Handler { handleMessage(it) }
            activity = this@RoomLayoutInitActivity
        }

        addObserver()

        mPkView = findViewById(R.id.live_pk_view)

        mLiveGiftView = findViewById(R.id.view_live_gift)
        mTabGift = findViewById(R.id.live_tab_gift)
        mLiveHostView = findViewById(R.id.view_live_host)
        giftTrackView = findViewById(R.id.gift_track_view)
        mFlOneYuanDraw = findViewById(R.id.fl_live_one_yuan)
        mHighValueGiftView = findViewById(R.id.high_value_gift_view)
        mBottomTabLayout = findViewById(R.id.cl_live_bottom_bar)

        mSVGAGiftView = findViewById(R.id.svgaGiftView)
        mRankPackView = findViewById(R.id.rank_pack_entry)

        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)

        mRoomViewModel.viewModelScope.launch {
            mRoomViewModel.loadRoomConfigTask()
        }
        mRoomViewModel.bannerMutable.observe(this, ::onGetPkRankInfo)

        val chatUnread = getUnreadViewModel().chatUnread
        lifecycleScope.launch {
            chatUnread.collectLatest {
                ChatRoomUtils.showUnreadMessageCount(it, this@RoomLayoutInitActivity)
            }
        }

        // 背景渐变
        val flGradientTop = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#800D1123"), Color.TRANSPARENT)
        )
        binding.topGradientView.background = flGradientTop
        val gradientBottom: GradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.TRANSPARENT, Color.parseColor("#800D1123"))
        )
        binding.bottomGradientView.background = gradientBottom
        initSvga()
        initMp4GiftPlayer()
        addMessageListener()
        initLuxuryGiftView(0)

        initViews()
        initFastGiftView()
        initFeatures()
        initRedEnvelope()

        lifecycle.addObserver(binding.videoBgView)
    }

    private fun initViews() {
        lastHostLayout = findViewById(R.id.last_host_layout)
        lifecycle.addObserver(binding.marqueeView)
        initLastRoomFromBroadcast()
        giftTrackView.setGiftTrackViewAction {
            giftTrackView.visibility = View.GONE
        }
        AnimLifecycleObserver(lifecycle, mTabGift)

        if (UserCache.currentUser.hasRecharged == 0) {
            binding.textCount.run {
                visibility = View.VISIBLE
                setOnClickListener { showFirstRechargeWebPanel() }
            }
            firstRechargeTadaAnimation = AnimLifecycleObserver(lifecycle, binding.textCount)
        }

        lifecycle.addObserver(mLiveGiftView)

        initSyntheticalEntry()

        limitedActivityEntry = findViewById(R.id.limited_activity_entry)

        initMessageList()
    }

    val isLootGamePlaying: Boolean
        get() {
            // 240: loot game mode
            return mRoomC2dxUtils.manager.currentMode == 240
        }

    private fun mockMessage() {}

    fun navPost() {
        mRoomViewModel.userSharedPrefs.edit {
            putLong(RongUtils.prefixWithInt(mHostId, "_post"), System.currentTimeMillis())
        }
        RouteHelper.getInstance()
            .createPostcard("/app/activity/user_post")
            .apply {
                withInt("userId", mHostId)
                withString("nickname", mHostNick)
            }.navigation()
    }

    private fun notifyBraroTia() {
        getBraroTiaHandler().sendEmptyMessage(0)
    }

    private fun notifyUserNetworkLost() {
        ToastUtils.showLong("网络连接已断开")
        startDelayShowNetworkDisconnectedDialogJob()
    }

    private fun observeMessages() {
        mRoomViewModel.seatSource.observe(this) {
            it.take()?.let { seat ->
                if (seat.isNotEmpty()) {
                    reEnterRoom(CommonUtils.stripWildcardPrefix(seat))
                }
            }
        }

        mRoomViewModel.runwaySource.observe(this) {
            it.take()?.let { show ->
                if (show == true) {
                    ChatRoomUtils.showRechargeDialog(this)
                }
            }
        }
    }

    private fun onAnnualArtifactEntryClick(model: AnnualArtifactModel, view: View) {
        if (!g_2.M(view)) {
            onAnnualArtifactClick(model)
        }
    }

    private fun onAnnualArtifactClick(model: AnnualArtifactModel) {
        val url = model.url
        if (!url.isNullOrEmpty()) {

            showWebPanelByUrl(url)
            if (model.limitedTask || model.hasAward) {
                onAnnualArtifact(model.copy(backgroundRes = R.drawable.annual_artifact_bg_normal))
            }
        }
    }

    private fun onAnnualCompetitionEntryClick(model: AnnualCompetitionModel, view: View) {
        if (!g_2.M(view)) {
            onAnnualCompetitionClick(model)
        }
    }

    private fun onAnnualCompetitionClick(model: AnnualCompetitionModel) {
        val url = model.url
        if (!url.isNullOrEmpty()) {

            showWebPanelByUrl(url)
        }
    }

    private fun onBroadcastNavigation(info: HornMessage) {
        val link = info.link
        if (link.isEmpty()) return

        when (info.type) {
            0 -> {
                val intent = Intent(this, IvpWebViewActivity::class.java)
                intent.putExtra("web_title", link)
                intent.putExtra("roomId", mRoomId)
                startActivity(intent)
            }

            1 -> {
                if (link != mHostId.toString()) {
                    showReEnterRoomDialog(link, mHostId.toString(), mHostAvatar, info.emceeName)
                }
            }
        }
    }
}
