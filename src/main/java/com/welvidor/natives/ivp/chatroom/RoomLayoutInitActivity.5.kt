package com.welvidor.natives.ivp.chatroom

import app.live.adapter.HonorBadgeAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.chatroom.ChatLayoutChangeListener
import app.chatroom.PanelCallback
import app.chatroom.RoomActivityListeners
import app.chatroom.RoomClickHandler
import app.chatroom.RoomItemSupplier2
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomLifecycleCollector
import app.chatroom.RoomListSubmitContinuation
import app.chatroom.RoomResultMapper
import com.welvidor.natives.ivp.chatroom.entity.FreeGiftEvent
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.chatroom.entity.LiveHostBean
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView
import com.welvidor.natives.ivp.common.bean.message.HornMessage
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.setSafeClickListener
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import insets.WindowInsetsConfig
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import org.libsdl.app.d_2
import app.ui.HostBadgeFragment
import app.ui2.LogHolder
import util.observeInLifecycle
import util.updateMargins

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomItemSupplier2,
    View.OnClickListener {

    private var mRoomId: String = ""
    lateinit var mFreeGiftProgressBar: NumberCircleProgressBar
    private lateinit var mTvFastGiftGold: TextView
    private lateinit var mHighValueGiftView: HighValueGiftView
    @JvmField
    var mHostId = 0

    private var mBadgesAdapter: HonorBadgeAdapter? = null

    private var allExclusiveSealList: ArrayList<Int>? = null
    private var myExclusiveSealList: ArrayList<Int>? = null

    private var fastGiftProgressForTimedGift = 0
    @JvmField
    var gestureScrollDistanceX = 0
    private var mFastClickLongClick = false
    @JvmField
    var gestureScrolling = false
    lateinit var publicMessageAdapter: RoomMessageAdapter

    lateinit var persistentInsets: WindowInsetsConfig

    // 长按快捷礼物时重复触发
    private val mFastGiftRunnable: Runnable = object : Runnable {
        // Reposts itself every 100 ms, so each pass sends one fast gift. The loop ends only when
        // the touch listener in initFastGiftView sees ACTION_UP after a long press and removes
        // this callback.
        override fun run() {
            onClick(binding.fastGiftLayout)
            mFreeGiftProgressBar.postDelayed(this, 100L)
        }
    }

    private fun initHostView(enterRoomData: EnterRoomData) {
        initHostBadges()
        val hostBean = LiveHostBean(
            enterRoomData.getHostAvatar(),
            enterRoomData.getAvatarId(),
            enterRoomData.getZLevel(),
            enterRoomData.getZNickName(),
            enterRoomData.getUserMsg().getGoodNum(),
            enterRoomData.getHostId(),
            enterRoomData.isFollow() == 1
        )
        getMLiveHostView().setHostInfo(hostBean)
        getMLiveHostView().onHostViewListener = RoomResultMapper(this)
        // The follow prompt is scheduled only when isFollow() did not return 1.
        if (!hostBean.isFollowed()) {
            delayShowAttentionDialog()
        }
    }

    private fun initHostBadges() {
        mBadgesAdapter = HonorBadgeAdapter(ArrayList())
        binding.rvHostBadges.setAdapter(mBadgesAdapter)
        // Each emission is appended to the adapter's current items through addAll.
        getMRoomViewModel().honorBadgeList.observe(this) { honorBadgeResponseInfos: List<HonorBadgeResponseInfo> ->
            mBadgesAdapter!!.addAll(honorBadgeResponseInfos)
        }
        mBadgesAdapter!!.setOnItemClickListener { _, position ->
            if (hostBadgesDialogVisible()) {
                return@setOnItemClickListener
            }
            MobclickAgent.onEvent(this, "entry_live_honor_badge")
            val info = mBadgesAdapter!!.data[position]
            // Badges of type 8 open the host mission dialog instead of the badge detail fragment.
            if (info.type == 8) {
                showPelnoRexDialogFragment()
                return@setOnItemClickListener
            }
            val badgeFragment = HostBadgeFragment()
            val bundle = Bundle()
            bundle.putSerializable("host_badge_info", info)
            badgeFragment.arguments = bundle
            badgeFragment.show(supportFragmentManager, HostBadgeFragment::class.java.canonicalName)
        }
        // The request is made after the observer is registered, so its result reaches the adapter.
        getMRoomViewModel().getHostBadges(mHostId)
    }

    private fun initInsetsPaddingLayout() {
        // Heights read before layout finishes would be 0, so setup waits for the layout-change
        // listener until the root has a settled layout.
        if (!binding.root.isLaidOut || binding.root.isLayoutRequested) {
            binding.root.addOnLayoutChangeListener(ChatLayoutChangeListener(this))
        } else {
            binding.root.requestApplyInsets()
            val chatHeight = binding.chatInsetsLayout.height
            val horLayoutHeight = binding.horizontalLayout.height
            val gameHeight = binding.gameLayout.height
            val panelHeight = binding.panelLayout.height
            LogHolder.logger.logInfo(chatHeight)
            LogHolder.logger.logInfo(horLayoutHeight)
            LogHolder.logger.logInfo(gameHeight)
            LogHolder.logger.logInfo(panelHeight)
            // Setup takes the measured chat, game and panel heights plus the persistent bottom
            // inset, so it must run only after layout.
            binding.chatInsetsLayout.setup(
                supportFragmentManager,
                lifecycle,
                chatHeight,
                binding.gameLayout.height,
                panelHeight,
                persistentInsets.bottom,
                getHostBasicInfo(),
                publicMessageAdapter,
                getInputBarListener(),
                getEmotionPanelListener(),
                getVoiceInputListener()
            )
            binding.chatInsetsLayout.onPanel = PanelCallback(binding.chatInsetsLayout, this, 0)
            binding.chatInsetsLayout.onNone = PanelCallback(binding.chatInsetsLayout, this, 1)

            binding.chatInputEntry.setSafeClickListener(RoomClickHandler(this, 2))
            getMRoomViewModel().chatPanelState.observeInLifecycle(this, RoomListSubmitContinuation(this, null, 0))
            getMRoomViewModel().chatInputState.observeInLifecycle(this, RoomListSubmitContinuation(this, null, 1))
        }

        // 启动 loading 显示在最上层
        val launchLoading = findViewById<View>(com.welvidor.natives.ivp.resource.R.id.root_page_loading)
        if (launchLoading != null) {
            // Raises the launch loading view above its siblings so the room layout does not draw
            // over it.
            launchLoading.translationZ = 10f
        }
    }

    private fun initCouponProps() {
        getMRoomViewModel().couponPropList.observe(this) { list ->
            addCouponProps(list)
        }
        fetchCouponProps()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        // 全局滑动控制器
        val mGestureDetector =
            GestureDetector(
                this,
                carbon.widget.n_2(
                    1,
                    this
                )
            )
        val minSwipeDistance = 2

        binding.root.setOnTouchListener { _, event ->
            if (mGestureDetector.onTouchEvent(event)) {
                return@setOnTouchListener true
            }
            // 抬起时根据横向滑动距离显示或隐藏可滑动内容
            if (event.action == MotionEvent.ACTION_UP && gestureScrolling) {
                gestureScrolling = false
                // A positive distance of at least 2 px hides the swipeable content, and so does a
                // negative distance under 2 px (only -1). Anything else shows it. For example, 5
                // hides, -1 hides, -5 shows, and 0 or 1 shows.
                if ((gestureScrollDistanceX > 0 && abs(gestureScrollDistanceX) >= minSwipeDistance) ||
                    (gestureScrollDistanceX < 0 && abs(gestureScrollDistanceX) < minSwipeDistance)
                ) {
                    hideSwipeableContent()
                } else {
                    showSwipeableContent()
                }
            }
            // Returning false lets the view keep handling the event unless the gesture detector
            // has already consumed it.
            false
        }

        // 打开排行榜
        binding.rankEntry.setOnClickListener { view ->
            if (!com.google.protobuf.g_2.M(view)) {
                showLiveRankDialog(2)
            }
        }

        findViewById<ImageView>(R.id.live_tab_private).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_tab_sweet).setOnClickListener(this)
        findViewById<ImageView>(R.id.live_tab_game).setOnClickListener(this)
        findViewById<ImageView>(R.id.live_tab_more).setOnClickListener(this)
        findViewById<ImageView>(R.id.live_tab_gift).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_close).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_fast_gift).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_live_one_yuan).setOnClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFastGiftView() {
        mFreeGiftProgressBar = findViewById(R.id.pb_freegift)
        mTvFastGiftGold = findViewById(R.id.tv_fast_gift_gold)
        binding.fastGiftLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && mFastClickLongClick) {
                mFastClickLongClick = false
                mFreeGiftProgressBar.removeCallbacks(mFastGiftRunnable)
                mTvFastGiftGold.visibility = View.INVISIBLE
            }
            false
        }
        binding.fastGiftLayout.setOnLongClickListener {
            mTvFastGiftGold.visibility = View.VISIBLE
            mFastClickLongClick = true
            // The first repeated send comes 100 ms after the long press fires.
            mFreeGiftProgressBar.postDelayed(mFastGiftRunnable, 100L)
            MobclickAgent.onEvent(this, "entry_live_fastgift")
            true
        }
    }

    private fun initHighValueGiftView() {
        // The gift view observes the activity lifecycle, so it receives lifecycle callbacks until
        // the activity is destroyed.
        getLifecycle().addObserver(mHighValueGiftView)
        mHighValueGiftView.setCurrentRoomId(mRoomId)
        mHighValueGiftView.onGiftListener = RoomActivityListeners(this)
    }

    private fun initFreeTimedGift() {
        val freeTimedGift = getFreeTimedGift()
        freeTimedGift.onTick = { leftTime: Int ->
            val currentGiftId: Int = getGiftViewModel().currentGift.value?.giftInfo?.giftId ?: 0
            if (currentGiftId == freeTimedGift.gift.giftId) {
                fastGiftProgressForTimedGift = leftTime
                mFreeGiftProgressBar.progress = fastGiftProgressForTimedGift
            }
            bw.e_2.b().f(FreeGiftEvent(freeTimedGift.gift.giftId, leftTime))
        }
        freeTimedGift.onPause = {
            getGiftViewModel().updateGiftStoreNum(freeTimedGift.gift.giftId)
        }
        freeTimedGift.onFinish = {
            LogHolder.logger.logInfo(freeTimedGift.gift)
            mFreeGiftProgressBar.visibility = View.GONE
            bw.e_2.b().f(FreeGiftEvent(freeTimedGift.gift.giftId, 0))
        }
        // The countdown runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            freeTimedGift.start(this@RoomLayoutInitActivity)
        }
    }

    private fun initAnnualTimedGift() {
        val annualTimedGift = getAnnualTimedGift()
        annualTimedGift.onTick = { leftTime: Int ->
            val currentGiftId: Int = getGiftViewModel().currentGift.value?.giftInfo?.giftId ?: 0
            if (currentGiftId == annualTimedGift.gift.giftId) {
                fastGiftProgressForTimedGift = leftTime
                mFreeGiftProgressBar.progress = fastGiftProgressForTimedGift
            }
            bw.e_2.b().f(FreeGiftEvent(annualTimedGift.gift.giftId, leftTime))
        }
        annualTimedGift.onPause = {
            getGiftViewModel().updateGiftStoreNum(annualTimedGift.gift.giftId)
        }
        annualTimedGift.onFinish = {
            LogHolder.logger.logInfo(annualTimedGift.gift)
            bw.e_2.b().f(FreeGiftEvent(annualTimedGift.gift.giftId, 0))
            mFreeGiftProgressBar.visibility = View.GONE
        }
        lifecycleScope.launch {
            annualTimedGift.start(this@RoomLayoutInitActivity)
        }
    }

    private fun initFeatures() {
        val roomFeatures = getMRoomViewModel().roomFeatures
        lifecycleScope.launch {
            // collectLatest cancels the handling of the previous features value when a newer one
            // arrives.
            roomFeatures.collectLatest(RoomLifecycleCollector(this@RoomLayoutInitActivity, null, 8))
        }
    }

    /**
     * A null argument leaves the stored list as it was, while an empty list clears it. Elements
     * are copied into the activity's own lists.
     */
    private fun initExclusiveSeals(allList: List<Int>?, myList: List<Int>?) {
        if (myList != null) {
            if (myExclusiveSealList == null) {
                myExclusiveSealList = ArrayList()
            }
            myExclusiveSealList?.clear()
            myExclusiveSealList?.addAll(myList)
        }
        if (allList != null) {
            if (allExclusiveSealList == null) {
                allExclusiveSealList = ArrayList()
            }
            allExclusiveSealList?.clear()
            allExclusiveSealList?.addAll(allList)
        }
    }

    private fun initBroadcastView() {
        val view = binding.chatInsetsLayout.binding.broadcastView
        lifecycle.addObserver(view)
        view.setOnNavigation { message: HornMessage ->
            onBroadcastNavigation(
                message
            )
        }
        view.setOnShow { itShow: Boolean ->
            view.post {
                val chatInsetsLayout = binding.chatInsetsLayout
                val height = view.height
                LogHolder.logger.logInfo(height)
                chatInsetsLayout.chatLayout?.updateMargins(bottom = if (itShow) height else 0)
            }
        }
    }
}
