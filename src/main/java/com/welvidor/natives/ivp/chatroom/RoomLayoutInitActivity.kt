package com.welvidor.natives.ivp.chatroom

import android.app.Dialog
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import app.chatroom.RoomActivityCallbacks
import app.chatroom.RoomActivityListeners
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomLifecycleObserver
import app.chatroom.RoomMessageHandler
import app.chatroom.RoomReceiver
import app.chatroom2.GiftPackLoader
import app.chatroom3.ImUnreadViewModel
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel
import com.welvidor.natives.ivp.common.MediaUploadViewModel
import app.emotion.EmotionHistoryViewModel
import app.fire.FireViewModel
import app.game.WebViewHelper
import app.brarotia.BraroTiaModel
import app.chat2.ChatCallbacks
import privatechat.VoiceInputListener
import app.live.ui.ChatUserProvider
import app.live.adapter.CouponPropsAdapter
import app.live.adapter.HonorBadgeAdapter
import app.live.animation.AnimLifecycleObserver
import com.welvidor.ivp.core.live.LiveMode
import com.welvidor.ivp.core.live.Landscape
import app.bratabex.SpotViewModel
import app.elviren.ElviRenTimerObserver
import app.ui.binding.LiveRoomBinding
import app.image2.ImageLoader
import com.meldedex.lib.MeldeDexView
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView
import com.welvidor.natives.ivp.chatroom.ui.GiftLuminousHintView
import com.welvidor.natives.ivp.chatroom.ui.GodDescentView
import com.welvidor.natives.ivp.chatroom.ui.HostOfflineView
import com.welvidor.natives.ivp.chatroom.ui.LiveHostView
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackView
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo
import com.welvidor.natives.ivp.common.util.GameViewController
import com.welvidor.natives.ivp.common.util.PartitionHolder
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar
import com.welvidor.natives.ivp.chatroom.util.RedEnvelopeUtil
import com.welvidor.natives.ivp.sdk.R
import windowlive.WindowLiveHandler
import com.welvidor.natives.ivp.push.PushViewModel
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint
import gift.GiftViewModel
import gift3.AnnualTicketTimer
import gift3.FreeGiftTimer
import festival.MissionViewModel
import java.text.SimpleDateFormat
import java.util.Vector
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.libsdl.app.GiftThread
import org.libsdl.app.StackQueryInterface
import share.ShareViewModel
import upload.CosUploader

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), StackQueryInterface, View.OnClickListener, RoomEventListener {

    companion object {
        private const val TAG = "RoomLayoutInitActivity"

        private const val TAG_CONVERSATION_FRAGMENT = "conversation_fragment"

        private const val GLOBAL_SPEAKER_SHOW_TIPS = "global_speaker"
    }

    var mHostId: Int = 0

    /**
     * Each viewModels delegate creates its model on first access, scoped to this activity and kept
     * across configuration changes, so first access must come after the activity is attached.
     */
    private val mRoomViewModel by viewModels<LiveRoomViewModel>()
    private val unreadViewModel by viewModels<ImUnreadViewModel>()
    private val giftViewModel by viewModels<GiftViewModel>()

    private val shareViewModel by viewModels<ShareViewModel>()
    private val mPushViewModel by viewModels<PushViewModel>()
    private val spotViewModel by viewModels<SpotViewModel>()

    private val mediaViewModel by viewModels<MediaUploadViewModel>()

    private val fireMissionViewModel by viewModels<FireViewModel>()
    private val missionViewModel by viewModels<MissionViewModel>()
    private val emotionViewModel by viewModels<EmotionHistoryViewModel>()

    @Inject
    lateinit var badgeDao: BadgeDao

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var cyveNixRepository: GiftPackLoader

    @Inject
    lateinit var interactiveGameWebViewManager: WebViewHelper

    private var isPk = false

    @Inject
    lateinit var sp: SharedPreferences
    lateinit var binding: LiveRoomBinding

    var chatConnected = false

    /**
     * 房间id
     */
    private var mRoomId = ""

    private var isAdmin = 0

    /**
     * 我的id
     */
    private var uid = CommonUtils.getCurrentUid()

    var mNickName: String? = null

    var mPairRoomId: String? = null

    /**
     * 动画
     */
    var mGiftPlayStack = Vector<GiftThread>()
    /**
     * Work posted here runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var mp4Type = 1
    private lateinit var publicMessageLayoutManager: LinearLayoutManager
    private var mLastHostAvatar: String? = null
    private var mLastRoomId: String? = null
    private var mHostLevel = 0
    private var mLoveOpen = 0
    private var mLoveEndTime: String? = null

    var mElviRenRemainTimeSeconds: Long = 0
    private var mElviRenTimer: ElviRenTimerObserver? = null // 加锁倒计时
    private var pkResultDialog: Dialog? = null // PK结束后显示的结果提示
    lateinit var mPkView: LivePkView

    private var exitTimeStamp = 0L

    private var mEnterRoomData: EnterRoomData? = null

    private var mCommonInfoResponse: RoomCommonInfoResponse? = null

    var interactiveGameWaitingPopup: PopupWindow? = null
    private var interactiveGameWaitingPopupAutoDismissJob: Job? = null
    var followHostPopup: PopupWindow? = null

    private var isChangeHost: Boolean = false
    private var shouldShowAttentionHostDialog = false

    var networkDisconnectedDialog: Dialog? = null
    var delayShowNetworkDisconnectedDialogJob: Job? = null

    // "新贵族/守护"提示气泡
    private var showNewNobleEntry = false;
    private var hasExitRoom = false
    private var allNetworkLost = false

    @Inject
    lateinit var freeTimedGift: FreeGiftTimer
    lateinit var mFreeGiftProgressBar: NumberCircleProgressBar
    private var fastGiftProgressForTimedGift = 0


    @Inject
    lateinit var recentManager: PartitionHolder

    private var mp4Playing = false

    private var firstRechargeTadaAnimation: AnimLifecycleObserver? = null
    private var selectedFirstRechargePack: FirstRechargePackInfo? = null
    private var showFirstRechargeSuccessDialog = false

    private var showGiftPanelFirstRechargeEntry = false

    var mGodDescentView: GodDescentView? = null
    private var isForeground = false

    private lateinit var mHighValueGiftView: HighValueGiftView
    private lateinit var mRankPackView: RankPackView

    private var isOnPostResume = false

    private var mReceiver: RoomReceiver? = null

    private var mBadgesAdapter: HonorBadgeAdapter? = null

    /**
     * 适配器
     */
    lateinit var publicMessageAdapter: RoomMessageAdapter

    lateinit var privateMessageAdapter: RoomMessageAdapter

    lateinit var mRoomRecvMsg: RoomMessageHandler

    /**
     * 卡券道具
     */
    private var couponPropAdapter: CouponPropsAdapter? = null
    private var mFastClickLongClick = false
    private lateinit var mTvFastGiftGold: TextView
    private var playError = false

    private lateinit var mLiveGiftView: LiveGiftView

    lateinit var giftTrackView: LiveGiftTrackView

    private var giftLuminousHintView: GiftLuminousHintView? = null

    /**
     * Svga礼物
     */
    private var svgaPlaying = false
    private var mSvgaMediaPlayer: MediaPlayer? = null

    /**
     * Mp4礼物
     */
    lateinit var mp4GiftView: MeldeDexView

    private lateinit var mFlOneYuanDraw: FrameLayout

    var gestureScrolling = false

    var gestureScrollDistanceX: Int = 0

    /**
     * 主播头像
     */
    var mHostAvatar: String = "";

    lateinit var mLiveHostView: LiveHostView

    private var lastLiveMode: LiveMode = Landscape.FullWidth(false)

    private lateinit var mTabGift: ImageView
    private lateinit var mBottomTabLayout: ConstraintLayout
    private lateinit var limitedActivityEntry: ImageView

    lateinit var mRoomC2dxUtils: GameViewController
    val cachedEffectCarList = hashMapOf<Int, Long>()

    private val mFastGiftRunnable = Runnable {
    }
    private var delayShowAnnualFinishDialog = false

    private val tencent: Tencent by lazy {
        // Created on first use, with this activity as the context.
        Tencent.createInstance("", this)
    }
    private val qqShareListener: IUiListener by lazy {
        LcShareListener(this)
    }


    private val redEnvelopeUtil: RedEnvelopeUtil by lazy { RedEnvelopeUtil() }
    private val windowLiveHandler: WindowLiveHandler by lazy { WindowLiveHandler(this) }


    /**
     * Stays Insets.NONE, all sides zero, until real insets are stored here.
     */
    var persistentInsets: Insets = Insets.NONE


    /**
     * Built while the activity is being constructed, before onCreate, so it receives an activity
     * whose views and injected fields are not ready yet.
     */
    private val emotionPanelListener: ChatCallbacks = RoomActivityCallbacks(this)


    private val processLifecycleObserver = RoomLifecycleObserver(this)


    /**
     * This listener and the voice input listener are two separate RoomActivityListeners instances,
     * so state kept in one is not seen by the other.
     */
    private val inputBarListener: ChatUserProvider = RoomActivityListeners(this)


    private val voiceInputListener: VoiceInputListener = RoomActivityListeners(this)


    // region braroTia

    /**
     * 是否正在处理抢礼物
     */
    private var handlingBraroTia = false

    /**
     * 抢礼物队列
     */
    private val braroTiaQueue by lazy {
        // Built on first access. The queue is unbounded by default, so putting an item never
        // blocks the caller.
        LinkedBlockingQueue<BraroTiaMessage>()
    }

    /**
     * 抢礼物消息处理
     */
    private val braroTiaHandler: android.os.Handler by lazy {
        // Bound to the main looper, so messages sent from any thread are handled on the UI thread,
        // where the gift track view and the dialogs are touched.
        android.os.Handler(Looper.getMainLooper()) {
            when (it.what) {
                // what 0 carries an ArrayList<BraroTiaModel>. An empty list reaches index 0 and
                // throws IndexOutOfBoundsException.
                0 -> {
                    handlingBraroTia = true
                    giftTrackView.show()
                    giftTrackView.visibility = View.VISIBLE
                    // A single entry is passed as both arguments, so the dialog always receives
                    // two models. With more than two entries only the first two are used.
                    if ((it.obj as ArrayList<BraroTiaModel>).size == 1) {
                        showBraroTiaCloseDialog(
                            (it.obj as ArrayList<BraroTiaModel>)[0],
                            (it.obj as ArrayList<BraroTiaModel>)[0]
                        )
                    } else {
                        showBraroTiaCloseDialog(
                            (it.obj as ArrayList<BraroTiaModel>)[0],
                            (it.obj as ArrayList<BraroTiaModel>)[1]
                        )
                    }
                }

                // what 1 carries a BraroTiaMessage, and only its coin value reaches the luck
                // dialog.
                1 -> {
                    val message = it.obj as BraroTiaMessage
                    showBraroTiaLuckDialog(message.coin)
                }
            }
            // Returning true marks every message as handled, so unknown what codes are dropped
            // without reaching any other callback.
            true
        }
    }

    // endregion

    // region bottom bar

    private val bottomUserGiftBar by lazy {
        // Looked up once and cached. Reading it before mBottomTabLayout is assigned throws, and a
        // later replacement of that layout is not picked up.
        mBottomTabLayout.findViewById<View>(R.id.fl_user_gift)
    }


    // endregion
    lateinit var mSVGAGiftView: SVGAImageView

    private var lastPublicPlayingAudioMsgId: Int = -1


    private var lastPrivatePlayingAudioMsgId: Int = -1


    var mHostNick: String = ""

    private var allExclusiveSealList: ArrayList<Int>? = null
    private var myExclusiveSealList: ArrayList<Int>? = null

    private var hasLimitedActivity: Boolean = false

    private lateinit var lastHostLayout: FrameLayout

    var onSelectUserPopup = false

    private var mAnnualFinishRankList: ArrayList<AnnualFinishItem>? = null

    private var hostOfflineView: HostOfflineView? = null

    var spotActivityCountdownTimer: CountDownTimer? = null

    var spotActivityFormatter: SimpleDateFormat? = null

    @Inject
    lateinit var annualTimedGift: AnnualTicketTimer

    private var cosManager: CosUploader? = null

    private var cosCredential: Credential? = null

    private val lootViewModel by viewModels<LootViewModel>()

}
