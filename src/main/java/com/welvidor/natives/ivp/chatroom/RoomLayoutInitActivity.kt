/*
 * Builds and runs a live chat room screen. onCreate reads the intent, looks up the views,
 * registers observers on LiveRoomViewModel, GiftViewModel and the other view models, and asks the
 * view model to enter the room. Once the enter-room data arrives, onGetEnterRoomData completes the
 * setup and opens the web socket. Each text frame from the socket is split in onSocketMessage and
 * routed to RoomMessageHandler. Room events come back through the RoomEventListener overrides and
 * the EventBus subscribers, which turn them into chat lines, dialogs, gift animations and new
 * copies of liveInfoState. Shared fields such as mRoomId, mHostId, mEnterRoomData and
 * persistentInsets are written by those callbacks and read by the dialog openers, so several
 * openers do nothing until enter-room data exists. Subclasses supply video playback, audio and
 * room switching through the abstract members.
 */
package com.welvidor.natives.ivp.chatroom

import android.app.Dialog
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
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
import app.chatroom2.GiftPackLoader
import app.chatroom3.ImUnreadViewModel
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel
import com.welvidor.natives.ivp.common.MediaUploadViewModel
import app.emotion.EmotionHistoryViewModel
import app.fire.FireViewModel
import com.welvidor.natives.ivp.game.roomEntry.InteractiveGameWebViewManager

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
import com.welvidor.ivp.core.util.NetworkImageLoader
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
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView
import app.ui.DispatchRunnable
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
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewStub
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.message.MessageType
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.api.model.CouponProp
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import kotlinx.coroutines.launch
import java.util.ArrayList
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.ivp.core.Event
import com.welvidor.natives.ivp.common.widget.LiveNumDialog
import app.brarotia.BraroTiaResult
import androidx.media3.common.MediaItem
import kotlinx.coroutines.delay
import com.welvidor.ivp.core.live.Portrait.FullScreen as FullScreenLiveMode
import com.welvidor.ivp.core.live.Landscape.FullWidth as MultiHostLiveMode
import com.welvidor.ivp.core.live.Landscape as NormalLiveMode
import com.welvidor.natives.ivp.chatroom.live.LiveState
import org.json.JSONObject
import app.cyvenix.CyveNixDialog
import gift2.FastGift as FastGiftInfo
import app.chatroom.GiftBarController
import app.chatroom.RoomSocketCallback
import com.welvidor.natives.ivp.message.MDecoded
import com.welvidor.natives.ivp.message.MLootPrize
import com.welvidor.natives.ivp.message.MSystemPlainText
import app.chatroom2.AlertDialogBundle as AlertDialogArgs
import app.chatroom2.DalvoTecTrigger as LiveBackground
import com.welvidor.natives.ivp.gift.GiftDao

import com.welvidor.natives.ivp.common.util.ShareUtils
import sharing.handleShareEvent

import share.ShareEvent
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import app.ui2.ToastUtils
import app.chat7.WebSocketConnection as RoomWebSocketClient
import android.content.Intent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.response.ElviRenInfo
import app.live.animation.RedEnvelopeManager
import app.config.UserCache
import app.bratabex.BrataBexDialog
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackDialogFragment
import app.pelnorex.PelnoRexFragment
import app.ui.HostBadgeFragment
import app.ui.NewUserPackDialog
import app.ui.NewUserPackSuccessDialog
import app.ui2.DimensionUtil
import app.ui2.WindowFlags
import app.chat2.PrivateChatInputDialog
import app.chat.message.EnterRoomMessageInfo
import gift.GiftEvent
import gift.GiftPanelFragment
import gift2.toWeekCard
import gift2.WeekCard
import share.ShareCallback
import app.callback.CallbackHub
import android.view.GestureDetector
import com.welvidor.ivp.core.base.DispatchingTouchListener
import com.welvidor.ivp.core.base.LongClickDispatcher
import app.chatroom.MessageDispatcher
import android.os.Message
import android.view.MotionEvent
import app.chatroom.ChatLayoutChangeListener
import app.chatroom.PanelCallback
import app.chatroom.RoomClickHandler
import app.chatroom.RoomLifecycleCollector
import app.chatroom.RoomListSubmitContinuation
import app.chatroom.RoomResultMapper
import app.chatroom.RoomStateCollector
import com.welvidor.natives.ivp.chatroom.entity.FreeGiftEvent
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.chatroom.entity.LiveHostBean
import com.welvidor.natives.ivp.common.bean.message.HornMessage
import com.welvidor.natives.ivp.common.util.setSafeClickListener
import com.umeng.analytics.MobclickAgent
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import util.observeInLifecycle
import util.updateMargins
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.chatroom.spot.createLuckSpotUIModel
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import java.util.Calendar
import android.support.v4.media.LiveRoomUtils
import app.chat.message.RoomSkillBase
import app.chat.message.MChat as ChatMessage
import app.bratabex.SeatData
import app.bratabex.ShowBrataBex as ShowBrataBexEvent
import app.bratabex.ShowSpotDetail as ShowSpotDetailEvent
import app.bratabex.UpdateBrataBex as UpdateBrataBexEvent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.WindowManager
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import cn.quavevo.shawn.C2dxManager
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.message.AnnualArtifactModel
import com.welvidor.natives.ivp.common.bean.message.AnnualCompetitionModel
import app.chatroom.util.ChatRoomUtils
import app.chatroom.RoomActivityCallback
import app.chat.message.RongUtils
import com.alibaba.android.arouter.launcher.ARouter
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.widget.Button
import com.welvidor.natives.ivp.user.UserDao
import app.ui2.dp
import base.logd
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.common.pay.RoomRechargeBundle
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Locale
import java.util.TimeZone
import app.chatroom.util2.ChatUtils.Companion.toEnterRoomMessageInfo as parseEnterMessage
import com.welvidor.natives.ivp.common.pay.RechargeDialogFragment
import app.live.ui.MultiItemAdapter
import app.ui.AlertDialogBuilder
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.welvidor.natives.ivp.chatroom.entity.RankListBean
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.chatroom.ui.dialog.LivePkDetailDialogFragment
import com.welvidor.ivp.core.live.Landscape as LiveModeActive
import com.welvidor.ivp.core.live.Landscape.FullWidth as LiveModeFullScreen
import com.welvidor.ivp.core.live.Landscape.InteractiveGame as LiveModeInteractive
import com.welvidor.ivp.core.live.Portrait as LiveModeOff
import app.chatroom.util2.ChatUtils.Companion.showLootResult
import app.chat.message.PrizePoolFundModel
import com.welvidor.natives.ivp.chatroom.roomext.applyLandscapeLayout
import com.welvidor.natives.ivp.chatroom.roomext.toInteractiveGameWindow
import com.welvidor.natives.ivp.chatroom.viewmodel.LootResult
import app.chatroom.GiftTask
import app.chatroom.MessageTransform
import app.chatroom.RecoveryTask
import app.chatroom.WindowLiveParams
import app.chatroom.WindowLiveView
import com.welvidor.natives.ivp.chatroom.util.Mp4GiftFileGetter
import app.car.LambdaDispatcher
import app.ui2.isFragmentUsable
import app.util.RoomUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.welvidor.ivp.core.api.model.NetRoomAnnualBuff
import com.welvidor.natives.ivp.chatroom.ui.CountdownTimer
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import java.net.URLDecoder
import org.json.JSONException
import android.content.BroadcastReceiver
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import android.view.Gravity
import tracking.EventTracker
import app.dialog.AnnualFinishDialog
import com.welvidor.natives.ivp.chatroom.ui.EffectErrorListener
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView
import com.welvidor.natives.ivp.common.util.ConnectivityLifecycleObserver
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import im.room.ImContainerFragment
import app.chatroom2.AlertDialogBundle
import app.guard.GuardPayDialog
import image.loadDrawable
import image.loadImageEmotion
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo as LiveInfoState
import com.welvidor.natives.ivp.chatroom.live.LiveState.End as EndedState
import com.welvidor.natives.ivp.chatroom.live.LiveState.Loading as LoadingState
import com.welvidor.natives.ivp.chatroom.live.LiveState.Living as RoomLiveState
import com.welvidor.natives.ivp.user.isShutupInRoom
import app.live.animation.FileDownloader
import app.chatroom.GiftTrackToggler
import app.chatroom.RoomHostCheckTask
import text.StringFormatter
import app.ui.ListenerDispatcher
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.account.DialogClickListener as AccountDialogClickListener
import app.chatroom.ActivityEventAdapter
import app.chatroom.CallbackBinder
import app.chatroom.DialogClickListener
import app.chatroom.RoomDialogClickListener
import app.chatroom.RoomLayoutSupplier
import app.chatroom.RoomStateHandler
import app.chatroom2.GodDescentInfo
import app.game.GameDialogFragment
import app.guard.GuardRenewDialog
import app.love.DismissCallback
import app.ui2.dp2px
import app.ui2.showToastResource
import app.ui2.showToastText
import app.ui2.unboxIntOrZero
import com.welvidor.natives.ivp.chatroom.data.GodUserInfo
import com.welvidor.natives.ivp.chatroom.ui.GodKingSummonDialog
import com.welvidor.natives.ivp.chatroom.ui.OfflinePostEntryInfo
import dalsavo.LiveRankFragment
import app.love.LoveHostDialog
import app.love.LoveJoinDialog
import app.love.LoveRenewDialog
import app.dialog.SpriteAttributesDialog
import app.dialog.WeekCardDialog
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.spot.LuckSpotUIModel
import com.welvidor.natives.ivp.chatroom.ui.SpritePropExchangeDialogFragment
import com.welvidor.natives.ivp.chatroom.ui.WebViewDialogFragment
import com.welvidor.natives.ivp.chatroom.ui.WebViewDialogFactory
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import app.ui.AlertDialogBuilder as TipDialogBuilder
import gift2.FastGift
import gift2.SendGiftBundle
import app.bratabex.SpotDetailFragment
import com.welvidor.natives.ivp.message.MChat
import app.hilt.base.LiveMoreDialog
import app.elviren.ElviRenDialog
import app.rebate.RechargeRebateFragment
import app.report.ReportSubmitDialog
import app.cyvenix.TreasureRewardDialog
import util.DialogUtils
import com.welvidor.natives.ivp.common.util.LogUtil
import android.app.Activity
import android.view.KeyEvent
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.user.HostBasicInfo
import com.welvidor.natives.ivp.message.MOutRoomGiftBigPrize as OutRoomGiftBigPrize
import app.ui2.ToastUtils as MyToast
import app.ui2.WindowUtils
import upload.BucketHolder
import com.welvidor.ivp.core.api.model.PublishMediaType
import app.ui.MultiPurposeCountDownTimer
import app.chatroom.ValueData
import unnamed.ClickRouter
import app.solsatix.ActivityHolder
import android.opengl.GLSurfaceView
import com.welvidor.natives.ivp.message.MSender
import com.welvidor.natives.ivp.message.MBroadcast
import app.chatroom.DispatchClickListener
import app.gallery.DeferredTask
import com.welvidor.ivp.core.util.RoomIdUtil
import com.welvidor.natives.ivp.common.pay.RoomFirstRechargeSuccessDialogFragment
import app.room.adapter.SealDialogFragment
import util.logInfo
import util.logDebug
import billing.NewUserPackAction
import com.welvidor.mock.liveroom.DebugEvent
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean
import com.welvidor.natives.ivp.chatroom.entity.message.PkBean
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftItem
import com.welvidor.natives.ivp.common.bean.event.PlayGiftEvent
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.common.bean.event.SelectFirstRechargePackEvent
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.permissionx.guolindev.PermissionX
import app.dialog.AchievementDialog
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.model.toNickname
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import app.message.bus.RSendGift
import app.live.ui.InputConstants
import app.chatroom.ActivityPostRunnable
import app.chatroom.RechargeRequestTask
import app.border.MultiTaskContinuation
import utils.requestAudioPermission
import androidx.annotation.WorkerThread
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.ui.ShareDialogFragment
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import app.cyvenix.CyveNixListDialog
import java.text.DateFormat
import java.util.Date
import app.report.ReportUserDialog
import app.roller.RollerFragment
import app.chatroom.ActivityActionRunnable
import app.ui.ActionRunnable
import app.chatroom.AudioReleaseTask
import app.chatroom.CredentialCallback
import room.RoomActionCallback
import app.chatroom.RoomFunctionAdapter
import app.ui.FunctionObserver
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import app.solsatix.LiveSettingFragment
import svga.entity.ResultCallback
import svga.SvgaOptions
import kotlin.jvm.internal.Ref
import com.welvidor.natives.ivp.message.MUser
import festival.SyntheticalFragment
import app.chatroom3.BroadcastPriceLoader
import app.chatroom3.enterRoom
import app.chatroom3.sendFlyText
import app.guard.BuyGuardianSuccessEvent
import app.unreadcount.ConnectionStatusChecker
import connection.ConnectionStatusHolder
import app.chatroom.enterCarCoroutine
import com.welvidor.natives.ivp.common.helper.BitmapHelper

import notification.NotificationsHintEvent

import org.greenrobot.eventbus.EventBus
import com.welvidor.natives.ivp.common.bean.event.FollowEvent
import com.welvidor.natives.ivp.chatroom.ui.GodDescentPrizeDialog
import com.welvidor.natives.ivp.common.bean.event.HonorShowEvent
import app.bratabex.LoadBrataBexJob
import app.chatroom.RoomTextClickListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import app.chat.message.GameEndEvent
import app.chat.message.GameEvent
import app.chat.message.GameStart
import app.chat.message.InsufficientFundsEvent
import app.chat.message.RequestResultEvent

/**
 * [RoomLayoutInitActivity] add charge, room layout, share activity features
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), StackQueryInterface, View.OnClickListener, RoomEventListener {

    /**
     * Static entry points that take the activity as an explicit parameter. Because they sit in the
     * companion, they can read and write the activity's private members (mLoveOpen, braroTiaQueue,
     * handlingBraroTia and others) on behalf of callback objects built outside the class.
     */
    companion object {
        private const val TAG = "RoomLayoutInitActivity"

        /** The room screen now open (null when none): the new-user missions finish it before opening a room. */
        @JvmField
        var mActivity: RoomLayoutInitActivity? = null

        /**
         * The same text as the fragment tag that showConversationFragment passes when it shows the
         * conversation dialog, although that method spells the string out itself.
         */
        private const val TAG_CONVERSATION_FRAGMENT = "conversation_fragment"

        /**
         * The same text as the preference key that onGlobalSpeakerDialogClick writes and
         * sendBroadcast reads to decide whether the speaker cost dialog can be skipped.
         */
        private const val GLOBAL_SPEAKER_SHOW_TIPS = "global_speaker"

        /**
         * The view type handed to MultiItemAdapter in onGetFastFansList, so that the adapter draws
         * the fast-fans row layout.
         */
        private const val TYPE_FAST_FANS = 9

        /**
         * Records locally that the love group is now open, without waiting for a new room-info
         * response. resultCode is not read.
         */
        fun onLoveDialogShown(
            activity: RoomLayoutInitActivity, sendRealLoveTicketScenario: Boolean,
            loveEndTime: String,
            resultCode: Int,
        ) {
            // With mLoveOpen at 1, the host view's love click set up in handleRoomInfoResponse
            // goes through showLoveDialog to the renew dialog instead of the join dialog.
            activity.mLoveOpen = 1
            activity.mLoveEndTime = loveEndTime
            // When no gift bundle exists yet, because enter-room data has not arrived, the member
            // flag is not recorded anywhere.
            activity.giftViewModel.giftDialogBundle?.isRealLoveMember = true

            // The toast only appears when the love dialog was opened from the real-love-ticket
            // prompt, which passes sendRealLoveTicketScenario = true into showLoveDialogFragment.
            if (sendRealLoveTicketScenario) {
                showToastText("现在可赠送主播真爱票礼物")
            }
        }

        /** LoveJoinDialog's join button: follows the host, then the follow button's own click runs. */
        @JvmStatic
        fun onLoveJoinDialogShown(activity: RoomLayoutInitActivity) {
            activity.mRoomViewModel.followHost(activity.mHostId, RoomLayoutSupplier(activity, 22))
        }

        /**
         * Marks the host view as followed first, then fires the follow button's own click listener
         * through performClick, so that listener runs while the view already reports the followed
         * state.
         */
        fun joinLoveClick(activity: RoomLayoutInitActivity) {
            activity.mLiveHostView.setFollowed(true)
            activity.mLiveHostView.binding.btnLiveHostFollow.performClick()
        }

        /**
         * The OK button of the global speaker cost dialog. The checkbox state is stored under
         * global_speaker, and sendBroadcast reads that key to send directly next time. An empty
         * message only shows a toast. The dialog closes in both cases.
         */
        @JvmStatic
        fun onGlobalSpeakerDialogClick(
            sp: SharedPreferences,
            msg: String,
            activity: RoomLayoutInitActivity,
            dialog: AlertDialog,
            cbDontShow: CheckBox,
            view: View,
        ) {
            // apply changes the in-memory preferences at once and writes them to disk later, so a
            // following read through the same preferences instance already sees the choice.
            val editor = sp.edit()
            editor.putBoolean("global_speaker", cbDontShow.isChecked)
            editor.apply()
            if (!TextUtils.isEmpty(msg)) {
                activity.sendGlobalSpeakerRequest(msg)
            } else {
                showToastText(
                    activity.getString(R.string.imi_const_tip_fly_msg_notempty)
                )
            }
            dialog.dismiss()
        }

        private fun onGlobalSpeakerCancel(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * The dismiss listener of a grab-gift dialog, set in showBraroTiaDialog. Posting message 0
         * again makes handleBraroTiaMessage show the next queued item, or clear handlingBraroTia
         * when the queue is empty, so only one grab dialog is on screen at a time.
         */
        private fun braroTiaDismissed(activity: RoomLayoutInitActivity, dialog: DialogInterface) {
            activity.notifyBraroTia()
        }

        /**
         * One of the two grab-gift dialog outcomes wired through CallbackBinder. It reports the
         * whole model to grabRedPacketReceived. The second model parameter is not read.
         */
        @JvmStatic
        fun onBraroTiaDialogOption(
            activity: RoomLayoutInitActivity,
            model: BraroTiaModel,
            it: BraroTiaModel,
        ) {
            activity.mRoomViewModel.grabRedPacketReceived(model)
        }

        /**
         * The other grab-gift outcome. It reports the model's ti field as text, together with its
         * onlyKey, to moonCakeRewardReceived.
         */
        @JvmStatic
        fun onBraroTiaDialogChoice(
            activity: RoomLayoutInitActivity,
            model: BraroTiaModel,
            it: BraroTiaModel,
        ) {
            activity.mRoomViewModel.moonCakeRewardReceived(model.ti.toString(), model.onlyKey)
        }

        /**
         * Runs after a follow made on the way to the host's posts succeeds. It marks the host view
         * as followed, stores the visit time and routes to the post page through navPost.
         */
        fun followHostDone(activity: RoomLayoutInitActivity) {
            activity.onFollowed(true)
            activity.navPost()
        }

        /** The room's grab-gift queue: message 0 shows the next queued dialog; an empty queue ends the loop. */
        fun handleBraroTiaMessage(activity: RoomLayoutInitActivity, msg: Message): Boolean {
            CallbackHub.logInfo(activity.braroTiaQueue.size)
            // The empty check runs before the message check. A message that arrives with nothing
            // queued ends the loop, and the next onBraroTia call sees handlingBraroTia false and
            // posts message 0 to start the loop again.
            if (activity.braroTiaQueue.isEmpty()) {
                activity.handlingBraroTia = false
            } else if (msg.what == 0) {
                // poll removes the head of the queue. The dialog is opened from a coroutine on
                // lifecycleScope, so it only opens while the activity's scope is alive and always
                // on the main thread.
                val braroTia = activity.braroTiaQueue.poll()
                if (braroTia != null) {
                    activity.lifecycleScope.launch {
                        activity.showBraroTiaDialog(braroTia)
                    }
                }
            }
            return true
        }

        /** The room root's touches: the global swipe detector first, then the swipe's end on ACTION_UP. */
        fun handleGestureTouch(
            detector: GestureDetector,
            activity: RoomLayoutInitActivity,
            v: View,
            event: MotionEvent,
        ): Boolean {
            // Compared against gestureScrollDistanceX, in the same units that the swipe listener
            // records.
            val minSwipeDistance = 2
            // When the detector reports the event as handled, the end-of-swipe decision below is
            // skipped for that event.
            if (detector.onTouchEvent(event)) {
                return true
            }
            // 抬起时根据横向滑动距离显示或隐藏可滑动内容
            if (event.action == MotionEvent.ACTION_UP && activity.gestureScrolling) {
                activity.gestureScrolling = false
                // A positive distance of at least 2 hides the content, for example 30. A negative
                // distance hides it only when its size is below 2, for example -1. Other cases
                // show the content: -40, 0 and 1 all show it.
                if ((activity.gestureScrollDistanceX > 0 && abs(activity.gestureScrollDistanceX) >= minSwipeDistance) ||
                    (activity.gestureScrollDistanceX < 0 && abs(activity.gestureScrollDistanceX) < minSwipeDistance)
                ) {
                    activity.hideSwipeableContent()
                } else {
                    activity.showSwipeableContent()
                }
            }
            // Returns false, so the event counts as not consumed by this listener after the
            // detector has looked at it.
            return false
        }

        /**
         * Does the same as the positive button of onNeedJoinLoveGroupWhenSendRealLoveTicket. It
         * closes the prompt and the gift panel, then opens the love dialog in the ticket scenario,
         * so onLoveDialogShown later shows the toast that the ticket gift is allowed. which is not
         * read.
         */
        fun onNeedJoinLoveGroup(
            activity: RoomLayoutInitActivity,
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
            activity.hideGiftFragment()
            activity.showLoveDialogFragment(sendRealLoveTicketScenario = true)
        }

        /**
         * The positive button of a follow prompt. It follows mHostId with RoomLayoutSupplier kind
         * 16 as the success callback. The dialog and button index are not read.
         */
        fun followHostConfirmed(
            activity: RoomLayoutInitActivity,
            di: DialogInterface,
            i: Int,
        ) {
            activity.mRoomViewModel.followHost(
                targetId = activity.mHostId,
                success = RoomLayoutSupplier(activity, 16),
            )
        }

        /**
         * Turns keyboard-driven resizing back on after a gift panel or dialog turned it off with
         * disableResize.
         */
        fun enableResizeAfterGift(activity: RoomLayoutInitActivity) {
            activity.enableResize()
        }

        fun onNavPostFromOffline(activity: RoomLayoutInitActivity) {
            activity.onNavPost()
        }

        @JvmStatic
        fun reEnterFromOffline(activity: RoomLayoutInitActivity, roomId: String) {
            // Switches rooms with no last room id and no avatar, so onSwitchLiveRoom receives null
            // for both.
            activity.reEnterRoom(roomId)
        }

        /**
         * A fetched credential is kept for the next clips and set on the uploader before this
         * clip's upload.
         */
        @JvmStatic
        fun uploadVoiceMessage2(activity: RoomLayoutInitActivity, path: String, duration: Long, targetId: Int, credential: Credential) {
            activity.cosCredential = credential
            activity.getCosManager().init(credential)
            // bucketName!! throws when the credential carries no bucket name. The credential is
            // already cached by then, so uploadVoiceMessage would reuse it and meet the same
            // bucket name.
            activity.uploadAudioByCos(path, credential.bucketName!!, duration, targetId)
        }

        @JvmStatic
        fun onGodDescentClick(
            godDescentInfo: GodDescentInfo,
            activity: RoomLayoutInitActivity,
            v: View,
        ) {
            // canSummon chooses the path. A god user who can summon gets the summon dialog, and
            // any other god user triggers a direct prize request with its uid and room id. The
            // queue advances here before either branch runs.
            val godUserInfo = godDescentInfo.godUserInfo
            activity.mRoomViewModel.emitNextFromQueue()
            if (godUserInfo.canSummon) {
                activity.showGodSummonDialog(godUserInfo)
            } else {
                activity.reqGodDescentPrize(
                    godGeneralUid = godUserInfo.uid,
                    godGeneralRoomId = godUserInfo.roomId,
                )
            }
        }

        @JvmStatic
        fun showGodDescentView2(
            activity: RoomLayoutInitActivity,
            godDescentInfo: GodDescentInfo,
            success: Boolean,
        ) {
            // The result of a god-descent action. The queue always advances. Only a success
            // switches to the god user's room, and it passes this room's id and host avatar as the
            // way back.
            activity.mRoomViewModel.emitNextFromQueue()
            if (success) {
                activity.reEnterRoom(
                    roomId = godDescentInfo.godUserInfo.roomId,
                    lastRoomId = activity.mRoomId,
                    lastHostAvatar = activity.mHostAvatar,
                )
            }
        }

        fun godDescentDismiss(activity: RoomLayoutInitActivity) {
            // Advancing on dismiss lets the view model emit the next queued god-descent item, so a
            // dismissed banner does not hold the queue.
            activity.mRoomViewModel.emitNextFromQueue()
        }

        // Observer entries that RoomActivityCallback calls by kind; each hands a value on to the
        // activity's handler for that value's type. A null value is dropped.
        @JvmStatic
        fun handleObserverGameProp(activity: RoomLayoutInitActivity, info: StoreGamePropInfo?) {
            info?.let { activity.onGiftStoreGameProp(it) }
        }

        @JvmStatic
        fun observeGiftInfo(activity: RoomLayoutInitActivity, info: GiftInfo?) {
            info?.let { activity.onShowGiftInfo(it) }
        }

        @JvmStatic
        fun observeUiText(activity: RoomLayoutInitActivity, text: UiText?) {
            // Unlike its neighbours, this entry passes a null text on as well; showToastText then
            // hands null to ToastUtils.showToast.
            activity.showToastText(text)
        }

        @JvmStatic
        fun onRoomStateChanged(activity: RoomLayoutInitActivity, fastGift: FastGiftInfo?) {
            fastGift?.let { activity.onFastGift(it) }
        }

        @JvmStatic
        fun handleUiEvent(activity: RoomLayoutInitActivity, shareEvent: ShareEvent?) {
            shareEvent?.let { activity.onShareEvent(it) }
        }

        @JvmStatic
        fun handleObserverUpdate(activity: RoomLayoutInitActivity, liveMode: LiveMode?) {
            liveMode?.let { activity.onLiveMode(it) }
        }

        @JvmStatic
        fun observeUserInfo(activity: RoomLayoutInitActivity, background: LiveBackground?) {
            // A null background is passed on too; onLiveBackground ignores it and leaves the bars
            // as they were.
            activity.onLiveBackground(background)
        }

        // Entries that RoomResultMapper, RoomTextClickListener and DispatchClickListener call by
        // kind; each hands its value to the activity's handler for that type and returns Unit.
        @JvmStatic
        fun handleRedEnvelopeState(activity: RoomLayoutInitActivity, response: RedEnvelopeStateResponse?): Any {
            activity.onRedEnvelopeResponse(response)
            return Unit
        }

        @JvmStatic
        fun onSpotViewClick(activity: RoomLayoutInitActivity, view: View): Any {
            activity.onSpotViewClick(view)
            return Unit
        }

        @JvmStatic
        fun onEnterRoomDataLoaded(activity: RoomLayoutInitActivity, info: RoomCommonInfoResponse): Any {
            activity.handleRoomInfoResponse(activity, info)
            return Unit
        }

        @JvmStatic
        fun onRechargeBundle(activity: RoomLayoutInitActivity, rechargeData: RoomRechargeBundle): Any {
            activity.showRechargeDialog(activity, rechargeData)
            return Unit
        }

        @JvmStatic
        fun handleLootObserver(activity: RoomLayoutInitActivity, json: JSONObject?): Any {
            activity.onLootResult(json)
            return Unit
        }

        @JvmStatic
        fun onLootChanged(activity: RoomLayoutInitActivity, result: LootResult): Any {
            activity.onGetLootResult(result)
            return Unit
        }

        @JvmStatic
        fun onToastMessageReceived(activity: RoomLayoutInitActivity, text: UiText?): Any {
            activity.showToastText(text)
            return Unit
        }

        @JvmStatic
        fun onBraroTiaResult(activity: RoomLayoutInitActivity, result: BraroTiaResult): Any {
            activity.onBraroTiaResult(result)
            return Unit
        }

        @JvmStatic
        fun handleEnterRoomData(activity: RoomLayoutInitActivity, enterRoomData: EnterRoomData): Any {
            activity.onGetEnterRoomData(enterRoomData)
            return Unit
        }

        /** Shows the synthetical entry's view only for true; null hides it like false. */
        @JvmStatic
        fun bindSyntheticalEntryView(view: ImageView, visible: Boolean?): Any {
            view.isVisible = visible == true
            return Unit
        }

        @JvmStatic
        fun onCyveNixChanged(activity: RoomLayoutInitActivity, args: AlertDialogArgs): Any {
            activity.onAlertDialogArgs(args)
            return Unit
        }

        @JvmStatic
        fun onLimitedActivityClick(activity: RoomLayoutInitActivity, url: String, view: View) {
            activity.onLimitedActivityClick(url, view)
        }

        @JvmStatic
        fun onPrizePollFundClick(activity: RoomLayoutInitActivity, fund: PrizePoolFundModel, view: View) {
            activity.onPrizePollFundClick(fund, view)
        }

        /** The global speaker dialog's cancel button (AccountDialogClickListener type 2): closes the dialog. */
        @JvmStatic
        fun showGlobalSpeakerDialog2(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        // Posted entries (ActivityActionRunnable, ActivityPostRunnable, AudioReleaseTask) and
        // RoomResultMapper's list kind and RedEnvelopeManager's envelope click: each hands on to
        // the activity's member for that job.
        @JvmStatic
        fun onFestivalGiftLuminous2(activity: RoomLayoutInitActivity, text: String) {
            activity.showFestivalGiftLuminous(activity, text)
        }

        @JvmStatic
        fun onCollectibleEffect2(activity: RoomLayoutInitActivity, text: String) {
            activity.showCollectibleEffect(activity, text)
        }

        /** startPlayMp4Gift's posted task: the gift view takes the mp4; its started/ended listeners show, hide and end it. */
        @JvmStatic
        fun onTextAction(activity: RoomLayoutInitActivity, mp4Path: String) {
            activity.mp4GiftView.setVideoFromUri(activity, Uri.parse(mp4Path))
        }

        /** recharge's posted task: pays the amount the dialog chose the way it chose. */
        @JvmStatic
        fun recharge2(activity: RoomLayoutInitActivity, payWay: Int, rechargeAmount: Int) {
            activity.rechargeViewModel.startRecharge(payWay, rechargeAmount)
        }

        /** startPlaySvga's posted task: the gift view plays the effect (its callback ends it) and the effect's music plays. */
        @JvmStatic
        fun playSvga(activity: RoomLayoutInitActivity, svgaFilePath: String, audioFileUrl: String, textEntity: ResultCallback) {
            activity.mSVGAGiftView.e(svgaFilePath, SvgaOptions()) {}
            activity.playSvgaAudio(audioFileUrl)
        }

        /**
         * The list reaches onTreasureList unchecked. Because generics are erased, a list holding
         * other element types only fails when an element is later read as GiftItemInfo.
         */
        @JvmStatic
        fun observeGiftList(activity: RoomLayoutInitActivity, list: ArrayList<*>): Any {
            activity.onTreasureList(list)
            return Unit
        }

        @JvmStatic
        fun showRedEnvelope(activity: RoomLayoutInitActivity, redEnvelopeBean: RedEnvelopeBean, no: Int) {
            // no reaches loadRedEnvelopeDetail as its maxCount argument, the same way the
            // RedEnvelopeUtil click callback in initRedEnvelope passes it.
            activity.onRedEnvelopeDetailRequest(redEnvelopeBean, no)
        }
    }

    /**
     * Set from enter-room data, saved in onSaveInstanceState and read back in
     * onRestoreInstanceState. It stays 0 before the data arrives, and onSealHost and
     * showShareDialog treat 0 as no host.
     */
    var mHostId: Int = 0

    /**
     * viewModels returns a Lazy, so the room view model is only created the first time
     * mRoomViewModel is read, not when the activity is constructed.
     */
    private val mRoomViewModelDelegate = viewModels<LiveRoomViewModel>()

    val mRoomViewModel: LiveRoomViewModel
        get() = mRoomViewModelDelegate.value
    private val unreadViewModel by viewModels<ImUnreadViewModel>()
    val giftViewModel by viewModels<GiftViewModel>()

    private val shareViewModel by viewModels<ShareViewModel>()
    private val mPushViewModel by viewModels<PushViewModel>()
    private val spotViewModel by viewModels<SpotViewModel>()

    private val mediaViewModel by viewModels<MediaUploadViewModel>()

    private val fireMissionViewModel by viewModels<FireViewModel>()
    private val missionViewModel by viewModels<MissionViewModel>()
    /**
     * ViewModelProvider(this) returns the same activity-scoped instance each time; the lazy only
     * caches the lookup.
     */
    val emotionViewModel: EmotionHistoryViewModel by lazy {
        ViewModelProvider(this)[EmotionHistoryViewModel::class.java]
    }

    @Inject
    lateinit var badgeDao: BadgeDao

    @Inject
    lateinit var imageLoader: NetworkImageLoader

    @Inject
    lateinit var cyveNixRepository: GiftPackLoader

    @Inject
    lateinit var interactiveGameWebViewManager: InteractiveGameWebViewManager

    private var isPk = false

    @Inject
    @DefaultPrefs
    lateinit var sp: SharedPreferences
    /**
     * Assigned in setContentViewByBinding. As a lateinit it throws if read earlier, so no init
     * method that touches views may run before the base onCreate has set the content.
     */
    lateinit var binding: LiveRoomBinding

    /**
     * While this is false, qvSendMsg shows the connecting-to-server toast and sends nothing.
     */
    var chatConnected = false

    /**
     * 房间id
     */
    var mRoomId = ""
        protected set

    /**
     * Nonzero means the user is a room admin. allowSendMessage lets admins past both chat-level
     * checks, and onSetAdmin updates the value from room messages.
     */
    private var isAdmin = 0

    /**
     * 我的id
     */
    var uid = CommonUtils.getCurrentUid()

    var mNickName: String? = null

    /**
     * The room on the other side of a PK, taken from the PK rank info and from score updates.
     */
    var mPairRoomId: String? = null

    /**
     * 动画
     */
    var mGiftPlayStack = Vector<GiftThread>()
    /**
     * A main-looper handler for the delayed UI tasks: the first recharge panel, the attention
     * popup, hiding the last-room entry, the seckill loot result and the delayed engine stop.
     * onRelease removes all of its pending callbacks and messages.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var mp4Type = 1
    private lateinit var publicMessageLayoutManager: LinearLayoutManager
    /**
     * Together with mLastRoomId, filled from the intent and refreshed by onNewIntent.
     * initLastRoomFromBroadcast offers the way-back entry only when the room id is non-empty.
     */
    private var mLastHostAvatar: String? = null
    private var mLastRoomId: String? = null
    private var mHostLevel = 0
    /**
     * 1 when the user's love group with this host is open. showLoveDialog then opens the renew
     * dialog instead of the join dialog.
     */
    private var mLoveOpen = 0
    private var mLoveEndTime: String? = null

    /**
     * Seconds left on the lock countdown. startElviRenTimer does nothing below 1, and
     * showElviRenDialogFragment passes the value to its dialog as lockTime.
     */
    var mElviRenRemainTimeSeconds: Long = 0
    private var mElviRenTimer: ElviRenTimerObserver? = null // 加锁倒计时
    private var pkResultDialog: Dialog? = null // PK结束后显示的结果提示
    lateinit var mPkView: LivePkView

    /**
     * The time of the last back press that showed the exit toast. dispatchKeyEvent exits on a
     * second press within 2000 ms of it.
     */
    private var exitTimeStamp = 0L

    var mEnterRoomData: EnterRoomData? = null

    private var mCommonInfoResponse: RoomCommonInfoResponse? = null

    /**
     * Both popups are dismissed in onStop, so neither stays attached while the room is in the
     * background.
     */
    var interactiveGameWaitingPopup: PopupWindow? = null
    private var interactiveGameWaitingPopupAutoDismissJob: Job? = null
    var followHostPopup: PopupWindow? = null

    var isChangeHost: Boolean = false
    // 悬浮层上显示的主播信息
    // 是否展示关注弹窗的标记
    private var shouldShowAttentionHostDialog = false

    /**
     * The network-lost dialog and the job that shows it after a delay. onNetworkAvailable
     * dismisses the dialog and cancels the job, and onResume restarts the job only when it is
     * null.
     */
    var networkDisconnectedDialog: Dialog? = null
    var delayShowNetworkDisconnectedDialogJob: Job? = null

    // "新贵族/守护"提示气泡
    var showNewNobleEntry = false
    /**
     * Set by doChatroomExit, so that onRelease does not run the exit a second time.
     */
    private var hasExitRoom = false
    /**
     * True after onNetworkLost reports that no network is left. It stops refreshLiveInfo from
     * requesting and makes onResume restart the dialog job. onNetworkAvailable clears it.
     */
    private var allNetworkLost = false

    @Inject
    lateinit var freeTimedGift: FreeGiftTimer
    lateinit var mFreeGiftProgressBar: NumberCircleProgressBar
    /**
     * The last tick from whichever timed gift is currently selected. updateFastGift shows it on
     * the number progress for gifts 1921 and 2809.
     */
    private var fastGiftProgressForTimedGift = 0


    @Inject
    lateinit var recentManager: PartitionHolder

    var mp4Playing = false

    // 首冲
    private var firstRechargeTadaAnimation: AnimLifecycleObserver? = null
    /**
     * Set by onSelectFirstRechargePack. A successful first recharge while a pack is selected sets
     * showFirstRechargeSuccessDialog, and onResume then shows the success dialog once and clears
     * both fields.
     */
    private var selectedFirstRechargePack: FirstRechargePackInfo? = null
    private var showFirstRechargeSuccessDialog = false

    private var showGiftPanelFirstRechargeEntry = false

    var mGodDescentView: GodDescentView? = null
    /**
     * True between onResume and onPause. delayShowAttentionDialog defers the follow popup while it
     * is false.
     */
    private var isForeground = false

    private lateinit var mHighValueGiftView: HighValueGiftView
    private lateinit var mRankPackView: RankPackView

    /**
     * True from onPostResume until onPause. The annual finish, god descent prize, achievement and
     * user card dialogs only open while it is true, because fragments can't be shown safely after
     * the state is saved.
     */
    var isOnPostResume = false
        protected set

    /**
     * Unregistered and cleared by unregisterDataChangeReceiver in onDestroy, when it was set.
     */
    private var mReceiver: BroadcastReceiver? = null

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
    /**
     * True while a long press keeps sending fast gifts. The touch listener in initFastGiftView
     * stops the repeat only when this flag is set.
     */
    private var mFastClickLongClick = false
    private lateinit var mTvFastGiftGold: TextView
    private var playError = false // 需要重新拉房间信息

    private lateinit var mLiveGiftView: LiveGiftView

    lateinit var giftTrackView: LiveGiftTrackView

    private var giftLuminousHintView: GiftLuminousHintView? = null

    /**
     * Svga礼物
     */
    var svgaPlaying = false
    private var mSvgaMediaPlayer: MediaPlayer? = null //存储svg 当前播放的音乐

    /**
     * Mp4礼物
     */
    lateinit var mp4GiftView: MeldeDexView

    private lateinit var mFlOneYuanDraw: FrameLayout

    /**
     * Read and cleared on ACTION_UP by handleGestureTouch, which then decides from
     * gestureScrollDistanceX whether to hide or show the swipeable content.
     */
    var gestureScrolling = false

    var gestureScrollDistanceX: Int = 0

    /**
     * 主播头像
     */
    var mHostAvatar: String = "" // 主的头像

    lateinit var mLiveHostView: LiveHostView

    /**
     * The mode that onLiveModeChanged applied last. It starts as FullWidth(false), so the first
     * real mode can never match the interactive-to-interactive shortcut.
     */
    private var lastLiveMode: LiveMode = Landscape.FullWidth(false)

    private lateinit var mTabGift: ImageView
    private lateinit var mBottomTabLayout: ConstraintLayout
    // 运营相关
    private lateinit var limitedActivityEntry: ImageView

    lateinit var mRoomC2dxUtils: GameViewController
    val cachedEffectCarList = hashMapOf<Int, Long>()

    // 长按快捷礼物时重复触发
    private val mFastGiftRunnable: Runnable = object : Runnable {
        // Reposts itself every 100 ms, so each pass sends one fast gift. The loop ends only when
        // the touch listener in initFastGiftView sees ACTION_UP or ACTION_CANCEL after a long
        // press and removes this callback.
        override fun run() {
            onClick(binding.fastGiftLayout)
            mFreeGiftProgressBar.postDelayed(this, 100L)
        }
    }
    /**
     * Set when onAnnualFinish arrives while the activity is not post-resumed. onPostResume then
     * shows the stored list and clears the flag.
     */
    private var delayShowAnnualFinishDialog = false

    /**
     * Created lazily with this activity on first use by onShareEvent; onActivityResult passes
     * share results to the SDK's static handler.
     */
    private val tencent: Tencent by lazy {
        Tencent.createInstance("", this)
    }
    /**
     * The completion callback reads mRoomId when it runs, so a share reports the room that is
     * current at that moment.
     */
    private val qqShareListener by lazy {
        ShareCallback().apply {
            onComplete = {
                ShareUtils.reportShare(mRoomId)
            }
        }
    }


    private val redEnvelopeUtil: RedEnvelopeUtil by lazy { RedEnvelopeUtil() }
    private val windowLiveHandler: WindowLiveHandler by lazy { WindowLiveHandler(this) }


    /**
     * Replaced by onApplyWindowInsets on every insets pass. The full-width and guest-game video
     * layouts add its top to their top margin, and the bottom gift bar uses its bottom.
     */
    var persistentInsets: Insets = Insets.NONE


    /**
     * The chat listeners are separate RoomActivityListeners and RoomActivityCallbacks objects that
     * each wrap this activity. initInsetsPaddingLayout hands them to the chat layout, and
     * whisper's dialog takes the host info alongside.
     */
    val emotionPanelListener: ChatCallbacks = RoomActivityCallbacks(this)


    private val processLifecycleObserver = RoomLifecycleObserver(this)


    val inputBarListener: ChatUserProvider = RoomActivityListeners(this)


    val voiceInputListener: VoiceInputListener = RoomActivityListeners(this)


    // region braroTia

    /**
     * 是否正在处理抢礼物
     */
    private var handlingBraroTia = false

    /**
     * 抢礼物队列
     */
    private val braroTiaQueue: LinkedBlockingQueue<BraroTiaModel> by lazy {
        LinkedBlockingQueue()
    }

    /**
     * Runs on the main looper. Returning true marks every message as handled. When the queue is
     * drained it clears handlingBraroTia, so the next incoming grab gift has to restart the loop.
     */
    private val braroTiaHandler: Handler by lazy {
        Handler(Looper.getMainLooper(), MessageDispatcher(0, this))
    }

    // endregion

    // region bottom bar

    private val bottomUserGiftBar: GiftBarController by lazy {
        GiftBarController(this)
    }


    // endregion
    lateinit var mSVGAGiftView: SVGAImageView

    /**
     * -1 means no voice message in the public list is playing. The same rule holds for
     * lastPrivatePlayingAudioMsgId in the private list.
     */
    private var lastPublicPlayingAudioMsgId: Int = -1


    private var lastPrivatePlayingAudioMsgId: Int = -1


    var mHostNick: String = ""

    /**
     * Both seal lists are filled by initExclusiveSeals from enter-room data and stay null until a
     * list arrives.
     */
    var allExclusiveSealList: ArrayList<Int>? = null
    var myExclusiveSealList: ArrayList<Int>? = null

    /**
     * Set when notifyMessages delivers an icon, and passed as limited when the synthetical
     * fragment is created.
     */
    private var hasLimitedActivity: Boolean = false

    private lateinit var lastHostLayout: FrameLayout

    var onSelectUserPopup = false

    private var mAnnualFinishRankList: ArrayList<AnnualFinishItem>? = null

    /**
     * Created on the first live end and reused after that. showHostOfflineView adds it to
     * relativeTwelve only once.
     */
    private var hostOfflineView: HostOfflineView? = null

    var spotActivityCountdownTimer: CountDownTimer? = null

    var spotActivityFormatter: SimpleDateFormat? = null

    @Inject
    lateinit var annualTimedGift: AnnualTicketTimer

    /**
     * cosManager is built on first use by getCosManager. cosCredential caches the first fetched
     * credential, so uploadVoiceMessage skips the fetch for later clips.
     */
    private var cosManager: CosUploader? = null

    private var cosCredential: Credential? = null

    val lootViewModel: LootViewModel by lazy {
        ViewModelProvider(this)[LootViewModel::class.java]
    }

    /**
     * Creates the room message handler for the message list and room id, drops any stored entry
     * under its spot key, registers it with this activity as its listener and lifecycle owner, and
     * takes over its gift play stack. mRoomId is still the intent's value here, because enter-room
     * data has not arrived yet.
     */
    private fun addMessageListener() {
        val handler = RoomMessageHandler(this, binding.rvMsgs, mRoomId)
        mRoomRecvMsg = handler
        val prefs = SharedPrefs.getInstance("")
        val key = handler.spotKey

        // Drop any cached value stored under the handler's key
        if (!TextUtils.isEmpty(prefs.getString(key))) {
            // commit writes synchronously, so the entry is already gone before the handler starts
            // observing the lifecycle.
            val editor = SharedPrefs.getInstance("").preferences.edit()
            editor.remove(key)
            editor.commit()
        }

        mRoomRecvMsg.listener = this
        lifecycle.addObserver(mRoomRecvMsg)
        // From here on mGiftPlayStack refers to the Vector the handler returned, so
        // onMp4GiftPlayEnd and the handler share one queue.
        mGiftPlayStack = mRoomRecvMsg.giftPlayStack
    }

    /**
     * Runs once from initView, before most views are looked up. LiveData observers deliver only
     * once the activity is started, which is after initView has assigned the views they touch.
     * Every observer and collector is tied to this activity and goes away with it.
     */
    @SuppressLint("SetTextI18n")
    private fun addObserver() {
        mRoomViewModel.loading.observe(this) { toggleLoading(it!!, translucent = true) }
        // The data is stored first, because onGetEnterRoomData and methods it calls
        // (showHostOfflineView, allowSendMessage, showGiftFragment) read mEnterRoomData.
        mRoomViewModel.enterRoomData.observe(this) {
            mEnterRoomData = it
            onGetEnterRoomData(it!!)
        }
        mRoomViewModel.broadcastText.observe(this, Observer { msg ->
            sendBroadcast(msg)
        })
        // Each attention event schedules its own popup check 15 s later; the check tests the
        // follow state again when it fires.
        mRoomViewModel.attentionEvent.observe(this, Observer {
            delayShowAttentionDialog()
        })
        // repeatOnLifecycle(CREATED) starts the collection once the activity is created and
        // cancels it on destroy, so each of these collectors runs once for the screen's life.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.couponProps.collect {
                    addCouponProps(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.rankPackInfo.collect {
                    handleRankPackInfo(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission rebuilds the badge adapter through initHostBadges and requests
                // this host's badges again.
                mRoomViewModel.hostBadges.collect {
                    initHostBadges()
                }
            }
        }
        // Each emission runs initRedEnvelope, which observes the envelope state and sets up the
        // envelope layout.
        mRoomViewModel.redEnvelope.observe(this) {
            initRedEnvelope()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.godDescent.collect {
                    showGodDescentView(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.annualTimedGift.collect {
                    initAnnualTimedGift()
                }
            }
        }
        // Only a true value schedules anything. The 10 s wait is posted on mHandler, which
        // onRelease clears, and isOnPostResume is checked when it fires.
        mRoomViewModel.firstRechargeAvailable.observe(this) {
            if (it) {
                // Show the first recharge panel later, only if the activity is still resumed
                mHandler.postDelayed({
                    if (isOnPostResume) {
                        showFirstRechargeWebPanel()
                    }
                }, 10000L)
            }
        }
        // Each JSON payload is sent to the game engine as text through sendC2dxMessage.
        mRoomViewModel.c2dxMessage.observe(this) {
            sendC2dxMessage(it!!)
        }
        // The loaded history goes to the emotion pages through EmotionView's sticky event.
        emotionViewModel.history.observe(this) {
            @Suppress("UNCHECKED_CAST")
            com.welvidor.natives.ivp.chatroom.emotion.EmotionView.postEmotionsEvent(it as HashMap<String, MutableList<Int>>)
        }
        // finish only runs when the event's unhandled content is exactly true.
        mRoomViewModel.finishEvent.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                finish()
            }
        }

        mRoomViewModel.toast.observe(this) {
            Toast.makeText(this, it.asString(this), Toast.LENGTH_SHORT).show()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.broadcast.collect {
                    initBroadcastView()
                }
            }
        }

        // Share info from the share view model reaches onShareEvent directly, without going
        // through the UI event entry in the companion.
        shareViewModel.shareInfo.observe(this, Observer {
            onShareEvent(it)
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.lastRoom.collect {
                    initLastRoomFromBroadcast()
                }
            }
        }
        // What the gift panel's sends ask the room for: alerts, tips, messages, sprite attributes,
        // fire-wood tips, recharge, the store's game props, links, treasures, prop gifts, number packs,
        // prop cards and the seal card, and its events (the send-gift settings).
        giftViewModel.dialogState.observe(this, RoomResultMapper(this, 27)::invoke)
        giftViewModel.roomAttrFlag.observe(this, ::onShowSpriteAttributes)
        giftViewModel.woodState.observe(this, ::onPublicFireWoodHintEvent)
        giftViewModel.woodDelegateState.observe(this, ::onNewUserCollectFireWoodEvent)
        giftViewModel.rechargeEvent.observe(this, ::onRechargeRequested)
        giftViewModel.gamePropEvent.observe(this, ::onGiftStoreGameProp)
        giftViewModel.openLink.observe(this, ::onWebPanelUrl)
        giftViewModel.treasureGifts.observe(this, ::onTreasureList)
        giftViewModel.propGift.observe(this, ::onShowGiftInfo)
        giftViewModel.goodNumGift.observe(this, ::onShowPackDialog)
        giftViewModel.propCardEvent.observe(this, ::onShowPropExchange)
        // Only a true value opens the seal dialog for the host.
        giftViewModel.sealEvent.observe(this) { if (it) onSealHost() }
        giftViewModel.tipDialog.observe(this) { tip ->
            val onPositive = tip.onPositive?.let { run -> DialogInterface.OnClickListener { _, _ -> run() } }
            showAlertDialog(AlertDialogBundle(tip.message, tip.buttonText, onPositive, tip.negativeText))
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Gift panel events go to RoomStateCollector kind 6. The collector is cancelled
                // with the activity like the ones above.
                giftViewModel.giftEvents.collect(RoomStateCollector(this@RoomLayoutInitActivity, 6))
            }
        }
        // The view model's one-off events (the chat send's bind-phone hint) go to RoomStateCollector kind 7.
        lifecycleScope.launch(block = RoomLifecycleCollector(this, mRoomViewModel.eventStateFlow, this, 7))
        // The wallet's gold goes to the fast gift's gold text (RoomStateCollector kind 0).
        lifecycleScope.launch(block = RoomLifecycleCollector(this, mRoomViewModel.walletFlow, this, 0))
        // The annual buffs (the user's, pushed as room message 107) show in the annual layout (RoomStateCollector kind 5).
        lifecycleScope.launch(block = RoomLifecycleCollector(this, mRoomViewModel.buffListFlow, this, 5))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each message from the gift view model is shown as a short toast through
                // showNoticeText.
                giftViewModel.messageFlow.collect { showNoticeText(it) }
            }
        }

        // When the keyboard dialog sends its dismiss result, the room's own input closes too,
        // through insetsLayout.onBackPressed.
        supportFragmentManager.setFragmentResultListener("keyboard_dialog_dismiss", this) { _, _ ->
            hideInputView()
        }

        addLootObserver()
        addPelnoRexObserver()
    }

    fun addMessage(message: MessageType) {
        // lifecycleScope starts on the main thread and stops with the activity. Case 23 resolves a
        // chat line's border id and then adds the message to the view model's public list.
        lifecycleScope.launch(
            block = MultiTaskContinuation(this, message, null, 23)
        )
    }

    /**
     * ViewStub.inflate can only run once, so the adapter being non-null is what keeps later calls
     * from inflating again. Props from both couponProps and couponPropList land in this same
     * adapter.
     */
    private fun addCouponProps(props: List<CouponProp>) {
        if (couponPropAdapter == null) {
            val categoryList = findViewById<ViewStub>(R.id.coupon_props_stub).inflate()
                .findViewById<RecyclerView>(R.id.prop_category_list)
            val adapter = CouponPropsAdapter(ArrayList())
            // The prop is looked up by position at click time, so items that onCollectPropSuccess
            // removed are not shown any more.
            adapter.setOnItemClickListener { _, position ->
                val propSn = adapter.data[position].propSn
                val dialog = UncollectedCouponPropDialog()
                val bundle = Bundle()
                bundle.putInt("prop_sn", propSn)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, null)
            }
            categoryList.setAdapter(adapter)
            couponPropAdapter = adapter
        }
        // addAll appends to the props already shown; it does not replace them.
        couponPropAdapter?.addAll(props)
    }

    private fun addLootObserver() {
        // The loot start parameters are turned into text and start the loot game. The loot result
        // goes to onGetLootResult.
        lootViewModel.startParams.observe(this, Observer {
            playLootGame(it.toString())
        })
        lootViewModel.lootResult.observe(this, Observer {
            onGetLootResult(it!!)
        })
    }

    private fun addPelnoRexObserver() {
        mRoomViewModel.pelnoRex.observe(this, Observer {
            addMessage(it!!)
        })
    }

    /**
     * A null text becomes a null string, which is passed to ToastUtils.showToast.
     */
    private fun showToastText(text: UiText?) {
        ToastUtils.showToast(text?.asString(this))
    }

    /**
     * Shows the grab result dialog and also puts the server's private message text into the
     * private list as a decoded message.
     */
    private fun onBraroTiaResult(result: BraroTiaResult) {
        showBraroTiaResultDialog(result)
        onPrivateMessage(MDecoded(content = result.privateMessage))
    }

    /**
     * Only a pending true event runs onQuerySystemBroadcastPriceDone, which shows the speaker cost
     * tips.
     */
    private fun onSystemBroadcastPriceEvent(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) {
            onQuerySystemBroadcastPriceDone()
        }
    }

    private fun onLiveState(state: LiveState) {
        setViewByLiveState(state)
    }

    private fun onPublicFireWoodHintEvent(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) {
            simulatePublicFireWoodHintMessage()
        }
    }

    private fun onNewUserCollectFireWoodEvent(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) {
            showNewUserDelegateCollectFireWoodDialog()
        }
    }

    private fun onShowSpriteAttributes(show: Boolean) {
        if (show) {
            showSetSpriteAttributesDialog()
        }
    }

    private fun onRechargeRequested(recharge: Boolean) {
        if (recharge) {
            onRecharge()
        }
    }

    private fun onAlertDialogArgs(args: AlertDialogArgs) {
        showAlertDialog(args)
    }

    private fun onNeedJoinLoveGroup(need: Boolean) {
        if (need) {
            onNeedJoinLoveGroupWhenSendRealLoveTicket()
        }
    }

    /**
     * The unchecked cast only checks that the value is an ArrayList; a wrong element type fails
     * later, in whatever reads the element.
     */
    private fun onTreasureList(list: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        showTreasureDialog(list as ArrayList<GiftItemInfo>)
    }

    private fun onShowPackDialog(packId: Int) {
        val dialog = LiveNumDialog.newInstance(packId)
        dialog.show(supportFragmentManager, null)
    }

    private fun onStreamUrl(url: String) {
        onStreamUpdated(url)
    }

    private fun onShowPropExchange(show: Boolean) {
        if (show) {
            showPropExchangePanel()
        }
    }

    private fun onGiftStoreGameProp(info: StoreGamePropInfo) {
        handleGiftStoreGameProp(info)
    }

    private fun onHideGift(hide: Boolean) {
        if (hide) {
            hideGiftFragment()
        }
    }

    /**
     * An empty url is ignored, so no web panel opens for it.
     */
    private fun onWebPanelUrl(url: String) {
        if (url.isNotEmpty()) {
            showWebPanelByUrl(url)
        }
    }

    /**
     * CyveNixDialog receives the gift info as its gift_info argument.
     */
    private fun onShowGiftInfo(info: GiftInfo) {
        val dialog = CyveNixDialog()
        dialog.arguments = bundleOf("gift_info" to info)
        dialog.show(supportFragmentManager, null)
    }

    private fun onShowRebate(show: Boolean) {
        if (show) {
            showRebateDialog(mRoomId)
        }
    }

    private fun showNoticeText(text: UiText) {
        ToastUtils.showToast(text.asString(this))
    }

    /**
     * Acts only on result 1 with a non-empty data.data string. Each comma-separated prize adds
     * text by type: 1 gold (put in front), 2 gift, 3 experience, 4 badge, 5 sunshine. Other types
     * add nothing. The whole text is then sent to the private list as a loot prize message.
     */
    private fun onLootResult(json: JSONObject?) {
        if (json != null) {
            LogHolder.logger.d(json.toString())
            if (json.optInt("result") == 1) {
                val data = json.optJSONObject("data")
                if (data != null) {
                    val prizes = data.optString("data")
                    if (!TextUtils.isEmpty(prizes)) {
                        // Prizes are comma separated, each one "count#type#id"
                        val items = prizes.split(",").toTypedArray()
                        // Example: for "3#2#100,500#1#0", gain ends up as the gold text for 500
                        // followed by the gift text for three of gift 100.
                        var gain = ""
                        for (item in items) {
                            val fields = item.split("#").toTypedArray()
                            // Fields are read as count, type, id. An item with fewer than three
                            // fields, or a non-number in one of them, throws, and nothing in this
                            // method catches it.
                            val type = fields[1].toInt()
                            val count = fields[0].toInt()
                            val id = fields[2].toInt()
                            when (type) {
                                1 -> {
                                    // Gold always comes first
                                    gain = StringBuilder(gain)
                                        .insert(0, getString(R.string.imi_loot_result_gain_gold, count))
                                        .toString()
                                }
                                2 -> {
                                    // Gift 4001 takes its name from a string resource; every other
                                    // id is looked up through GiftDao.
                                    val giftName = if (id == 4001) {
                                        getString(R.string.imi_gift_id_4001)
                                    } else {
                                        GiftDao.getGiftNameById(id)
                                    }
                                    gain += getString(R.string.imi_loot_result_gain, count, giftName)
                                }
                                3 -> {
                                    gain += getString(R.string.imi_loot_result_gain_exp, count)
                                }
                                4 -> {
                                    // Badge ids below 4 read as overlord and id 4 as knight.
                                    // Larger ids add nothing to the text.
                                    if (id < 4) {
                                        gain += getString(
                                            R.string.imi_loot_result_gain,
                                            count,
                                            getString(R.string.imi_loot_badge_overlord)
                                        )
                                    } else if (id == 4) {
                                        gain += getString(
                                            R.string.imi_loot_result_gain,
                                            count,
                                            getString(R.string.imi_loot_badge_knight)
                                        )
                                    }
                                }
                                5 -> {
                                    gain += getString(
                                        R.string.imi_loot_result_gain,
                                        count,
                                        getString(R.string.imi_sunshine)
                                    )
                                }
                            }
                        }
                        // The message is the need-receive title, then the gains in order, then the
                        // closing line.
                        onPrivateMessage(
                            MLootPrize(
                                content = getString(R.string.imi_loot_gift_need_receive_title) +
                                        gain +
                                        getString(R.string.imi_loot_gift_need_receive_want)
                            )
                        )
                    }
                }
            }
        }
    }

    private fun onFastGift(fastGift: FastGiftInfo) {
        updateFastGift(fastGift)
    }

    private fun onShareEvent(shareEvent: ShareEvent) {
        LogHolder.logger.d(shareEvent.toString())
        // The share event is handed to handleShareEvent together with the base class's wxApi, the
        // lazily created Tencent instance and the share listener that reports completion.
        handleShareEvent(this, shareEvent, wxApi, tencent, qqShareListener)
    }

    private fun onLiveMode(liveMode: LiveMode) {
        onLiveModeChanged(liveMode)
    }

    private fun onResizeResult(requestKey: String, result: Bundle) {
        enableResize()
    }

    /**
     * Full-screen portrait clears the bar backgrounds and stops the video background. Landscape
     * modes with a url play it as a video behind transparent bars. Without a url, the PK bar art
     * is used when the mode equals FullWidth(true) and the plain art otherwise, and any video is
     * released. A mode matching neither branch changes nothing.
     */
    private fun onLiveBackground(background: LiveBackground?) {
        if (background != null) {
            val liveMode = background.liveMode
            val backgroundUrl = background.url
            when (liveMode) {
                is FullScreenLiveMode -> {
                    binding.liveTopBar.background = null
                    binding.liveBottomBar.background = null
                    binding.videoBgView.visibility = View.GONE
                    updateVideoBackground(null)
                }
                is NormalLiveMode -> {
                    if (!backgroundUrl.isNullOrEmpty()) {
                        binding.liveTopBar.background = null
                        binding.liveBottomBar.background = null
                        binding.videoBgView.visibility = View.VISIBLE
                        updateVideoBackground(backgroundUrl)
                    } else {
                        binding.videoBgView.visibility = View.GONE
                        if (liveMode == MultiHostLiveMode(true)) {
                            binding.liveTopBar.setBackgroundResource(R.drawable.live_top_bg_pk)
                            binding.liveBottomBar.setBackgroundResource(R.drawable.live_bottom_bg_pk)
                        } else {
                            binding.liveTopBar.setBackgroundResource(R.drawable.live_top_bg)
                            binding.liveBottomBar.setBackgroundResource(R.drawable.live_bottom_bg)
                        }
                        updateVideoBackground(null)
                    }
                }
            }
        }
    }

    // Plays the background video, or releases the player when there is none
    private fun updateVideoBackground(url: String?) {
        val videoBgView = binding.videoBgView
        if (url != null) {
            videoBgView.playVideo(MediaItem.fromUri(url))
        } else {
            // The player is released before the reference is cleared, so its decoder and surface
            // are freed and not just dropped.
            videoBgView.player?.release()
            videoBgView.player = null
        }
    }

    /**
     * The public notice comes first, then the system notice, each as a system line with its own
     * icon. An empty notice is skipped.
     */
    private fun addPubNoticeAndSystemNotice(pubNotice: String, systemNotice: String?) {
        if (pubNotice.isNotEmpty()) {
            addMessage(MSystemPlainText(text = pubNotice, precedingIconPath = "quavevo/img/room.png"))
        }
        if (!systemNotice.isNullOrEmpty()) {
            addMessage(MSystemPlainText(text = systemNotice, precedingIconPath = "quavevo/img/imi_promotion.png"))
        }
    }

    /**
     * Checks in two passes. The first refuses empty text and, for non-admins, pubChatState 1. The
     * second refuses non-admins in state 3 unless their watch status is 2 or more or the room's
     * isRoomLove flag is 1. Each refusal shows its own toast. Without enter-room data the result
     * is false and no toast appears.
     */
    fun allowSendMessage(message: String): Boolean {
        if (mEnterRoomData == null) {
            return false
        }

        var ret = false
        val isRoomAdmin = isAdmin != 0
        val sendMsgLevel = mEnterRoomData!!.pubChatState
        val userWatchStatus = mEnterRoomData!!.userMsg.watch
        val isRoomLove = mEnterRoomData!!.isRoomLove == 1

        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToastResource(R.string.imi_const_tip_talk_msg_notempty)
            ret = false
        } else if (!isRoomAdmin && sendMsgLevel == 1) {
            ToastUtils.showToastResource(R.string.imi_room_speech_restrict)
            ret = false
        } else {
            ret = true
        }


        if (ret) {
            // Example: a non-admin with watch 1 in a state-3 room whose love flag is 0 is refused;
            // the same user with watch 2 may send.
            if (!isRoomAdmin && sendMsgLevel == 3 && userWatchStatus < 2 && !isRoomLove) {
                ToastUtils.showToast("本房间仅限精英，守护和真爱团公聊")
                ret = false
            } else {
                ret = true
            }
        }

        return ret
    }

    /**
     * Closes the dialog after 10 s. The job lives on lifecycleScope, so it is cancelled on
     * destroy. dismiss on a dialog that is already closed does nothing, and the grab dialog's
     * dismiss listener fires only once.
     */
    private fun autoDismissBraroTiaDialog(dialog: Dialog): Job {
        return lifecycleScope.launch {
            delay(10_000)
            dialog.dismiss()
        }
    }

    /**
     * Cancels the 50 s waiting job and closes the waiting popup at once. The popup field keeps the
     * closed window until showInteractiveGamePopup replaces it.
     */
    private fun cancelAutoDismissInteractiveGamePopupJob() {
        interactiveGameWaitingPopupAutoDismissJob?.cancel()
        interactiveGameWaitingPopupAutoDismissJob = null
        interactiveGameWaitingPopup?.dismiss()
    }

    /**
     * The job is nulled as well as cancelled, because onResume tests it against null to decide
     * whether to start a new one.
     */
    private fun cancelDelayShowNetworkDisconnectedDialogJob() {
        LogHolder.logger.d("cancel delay show network disconnected dialog job")
        delayShowNetworkDisconnectedDialogJob?.cancel()
        delayShowNetworkDisconnectedDialogJob = null
    }

    /**
     * 15 s after the call, if the host is still not followed, the popup shows when the room is in
     * the foreground. Otherwise the request is kept for onPostResume. initHostView and
     * attentionEvent can both schedule a check, and each one tests the follow state again.
     */
    private fun delayShowAttentionDialog() {
        mHandler.postDelayed({
            if (!mLiveHostView.isFollowed) {
                if (isForeground) {
                    showAttentionHostPopup()
                } else {
                    // Show it once the room is back in the foreground
                    shouldShowAttentionHostDialog = true
                }
            }
        }, 15_000)
    }

    private fun displayMarqueeFlyText(content: String) {
        binding.marqueeFlyText.setMarqueeText(content)
    }

    /**
     * The url takes the env config's socket address, then user id, room id, IM token and the
     * protocol's fromType, vendorId and version, in that order. The client is registered as a
     * lifecycle observer, so it receives this activity's lifecycle events.
     */
    private fun doChatConnection(userSecretKey: String) {
        val wsUrl = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.webSocketUrl +
                "?userId=" + uid +
                "&roomId=" + mRoomId +
                "&imToken=" + userSecretKey +
                "&fromType=" + ProtocolUtils.fromType +
                "&vendorId=" + ProtocolUtils.vendorId +
                "&VER=" + ProtocolUtils.version
        lifecycle.addObserver(RoomWebSocketClient(wsUrl, RoomSocketCallback(this)))
    }

    private val inputBar: LiveInputBar
        get() = binding.insetsLayout.binding.inputBar

    /**
     * Clears pending gift animations, stops the play thread and the effect music, then finishes.
     * hasExitRoom lets onRelease skip a second call. Only a plain exit with
     * IvpCommonUtils.pendingFlag unset opens the main screen; a room switch passes true and opens
     * nothing.
     */
    fun doChatroomExit(isReEnterRoom: Boolean) {
        mRoomRecvMsg.giftPlayStack.clear()
        mRoomRecvMsg.mPlayThread?.stop()
        stopSvgaAudio()
        finish()
        hasExitRoom = true

        if (!isReEnterRoom && !IvpCommonUtils.pendingFlag) {
            IvpCommonUtils.openMain()
        }
    }

    /**
     * Turns keyboard-driven resizing back on in both the keyboard monitor and the layout helper.
     * It pairs with disableResize, which the gift panel, the recharge dialog, the conversation and
     * the private chat dialog call when they open.
     */
    private fun enableResize() {
        binding.insetsLayout.keyboardMonitor?.resizeEnabled = true
        binding.insetsLayout.layoutHelper?.resizeEnabled = true
    }

    /**
     * The tag is the canonical class name, the same one showBrataBexDialog uses, so this finds the
     * dialog that method showed.
     */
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
     * Created on first use with the current user's uid, which throws when there is no current
     * user, and kept for later uploads.
     */
    private fun getCosManager(): CosUploader {
        if (cosManager == null) {
            cosManager = CosUploader(this, UserCache.currentUser!!.uid)
        }
        return cosManager!!
    }

    /**
     * Created on first use and added to relativeTwelve. Its place is fixed at that moment: above
     * the fast-gift gold text if that text is visible, otherwise 125 dp above the bottom. Later
     * calls return the same view even if the gold text's visibility has changed since.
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

    /**
     * Only entries whose sub-message exists and is not hidden start the car coroutine. levelNum is
     * the actiId from enter-room data or from the socket's enter message.
     */
    private fun handleEnterMessage(
        msg: EnterRoomMessageInfo,
        levelNum: Int
    ) {
        val subMsg = msg.subMsg
        CallbackHub.logInfo(subMsg)
        if (subMsg != null && !subMsg.isHide) {
            lifecycleScope.launch {
                enterCarCoroutine(msg, this@RoomLayoutInitActivity, levelNum, subMsg)
            }
        }
    }

    fun handleGiftEvent(event: GiftEvent) {
        CallbackHub.logInfo(event)
        // Only the lantern event is handled, and it opens the live settings dialog.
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
        when (storeGameProp.actionType) {
            1 -> {  // 跳转
                val linkShowType = storeGameProp.linkShowType
                // The link show type picks the target. 0 shows the default usage tip, 1 opens the
                // url in a web activity with caching and extra params on, and 2 opens the web
                // panel. Other show types do nothing.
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
                showPropUsageDialog(usageTips)
            }
        }
    }

    private fun handleElviRenInfo(elviRenInfo: ElviRenInfo?) {
        // A null info leaves the lock state and the timer as they were.
        elviRenInfo ?: return
        // Stored before startElviRenTimer so the timer counts down from the new value.
        mElviRenRemainTimeSeconds = elviRenInfo.leftTimes
        mLiveHostView.updatePkState(elviRenInfo.elviRen, elviRenInfo.failNum)
        startElviRenTimer()
    }

    /**
     * Skipped while the god-descent view is visible. showGodDescentView also hides this entry, so
     * the two never show together. A false value does not hide an entry that is already shown.
     */
    private fun handleRankPackInfo(showPackEntry: Boolean) {
        if (mGodDescentView?.isVisible == true) {
            return
        }
        if (showPackEntry) {
            hideBroadCastNavView()
            lifecycle.addObserver(mRankPackView)
            mRankPackView.showCountdown()

            mRankPackView.setOnClickListener {
                RankPackDialogFragment.newInstance(mRoomId).show(supportFragmentManager, null)
            }
        }
    }

    private fun handleWeekCardInfo(response: RoomCommonInfoResponse) {
        // A card that should be claimed opens the week card dialog with its remaining days and
        // reward; the gift view model receives the card either way.
        val weekCard = response.toWeekCard()
        if (weekCard.showGetDialog) {
            showTakeWeekCardDialog(weekCard.remainingDays, weekCard.rewardNum)
        }
        giftViewModel.handleWeekCardInfo(weekCard)
    }

    /**
     * A member extension, so it only applies inside this class. initMp4GiftPlayer uses it on the
     * mp4 gift view.
     */
    fun View.hide() {
        this.visibility = View.GONE
    }

    private fun hideBroadCastNavView() {
        if (lastHostLayout.isVisible) {
            lastHostLayout.isVisible = false
        }
    }

    private fun hideFirstRechargeTag() {
        binding.textCount.isVisible = false
        firstRechargeTadaAnimation?.removeRunnable()
    }

    private fun hideGiftFragment() {
        WindowFlags.dismissFragment(supportFragmentManager, GiftPanelFragment::class.java.canonicalName)
    }

    fun hideHostBadges() {
        binding.carbonRecycler.isVisible = false
    }

    /**
     * Returns whether the inset layout consumed the back action. dispatchKeyEvent uses the result
     * to decide whether the back press is finished.
     */
    private fun hideInputView(): Boolean {
        return binding.insetsLayout.onBackPressed()
    }

    /**
     * Closes the private chat dialog's panel when that dialog exists and is usable; otherwise it
     * closes the room's own input.
     */
    fun hideKpAfterSendMessage() {
        val f = findPrivateDialogFragment()

        if (f != null && f.isFragmentUsable()) {
            (f.binding.y as PrivateChatInsetsPaddingLayout).hidePanel()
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
        // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
        // saved.
        dialog?.dismissAllowingStateLoss()
    }

    fun hideNewUserPackPurchaseSuccessDialog() {
        WindowFlags.dismissFragment(supportFragmentManager, NewUserPackSuccessDialog::class.java.canonicalName)
    }

    private fun hidePKView() {
        mPkView.visibility = View.GONE
        mPkView.countdownTimer?.cancel()
    }

    /**
     * Scrolls both layers by minus one screen width, which shifts their content one screen to the
     * right, and hides them. showSwipeableContent scrolls both back to 0 and shows them.
     */
    fun hideSwipeableContent() {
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
     * Also closes the first of the pelnoRex and host badge dialogs that it finds. A true result
     * means such a dialog was open and is now closing, and the badge click that asked is dropped.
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

    /**
     * Binds the host strip from enter-room data and installs GiftTrackToggler as its presenter. An
     * unfollowed host also schedules the follow popup.
     */
    private fun initHostView(enterRoomData: EnterRoomData) {
        initHostBadges()
        val hostBean = LiveHostBean(
            enterRoomData.hostAvatar,
            enterRoomData.avatarId,
            enterRoomData.zLevel,
            enterRoomData.zNickName,
            enterRoomData.userMsg.goodNum,
            enterRoomData.hostId,
            enterRoomData.isFollow == 1
        )
        mLiveHostView.bind(hostBean)
        mLiveHostView.presenter = GiftTrackToggler(this)
        if (!hostBean.isFollowed) {
            delayShowAttentionDialog()
        }
    }

    /**
     * Installs a new badge adapter, feeds it from honorBadgeMap and requests this host's badges. A
     * tap opens the pelnoRex dialog for type 8 and the badge detail for other types, unless a
     * badge dialog was just closed.
     */
    private fun initHostBadges() {
        mBadgesAdapter = HonorBadgeAdapter(ArrayList())
        binding.rvHostBadges.setAdapter(mBadgesAdapter)
        mRoomViewModel.honorBadgeMap.observe(this) { honorBadgeResponseInfos: List<HonorBadgeResponseInfo> ->
            mBadgesAdapter!!.addAll(honorBadgeResponseInfos)
        }
        mBadgesAdapter!!.setOnItemClickListener { _, position ->
            if (hostBadgesDialogVisible()) {
                return@setOnItemClickListener
            }
            MobclickAgent.onEvent(this, "entry_live_honor_badge")
            val info = mBadgesAdapter!!.data[position]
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
        mRoomViewModel.getHostBadges(mHostId)
    }

    /**
     * Needs real heights. If the root has not been laid out, ChatLayoutChangeListener is added to
     * redo the work after layout. Otherwise the chat, game and panel heights are measured and
     * passed, with the bottom inset, into the chat layout.
     */
    private fun initInsetsPaddingLayout() {
        if (!binding.root.isLaidOut || binding.root.isLayoutRequested) {
            binding.root.addOnLayoutChangeListener(ChatLayoutChangeListener(this))
        } else {
            // Asks for insets again, so that persistentInsets is current for the chat layout.
            binding.root.requestApplyInsets()
            val chatHeight = binding.chatInsetsLayout.height
            val horLayoutHeight = binding.horizontalLayout.height
            val gameHeight = binding.gameLayout.height
            val panelHeight = binding.panelLayout.height
            LogHolder.logger.logInfo(chatHeight)
            LogHolder.logger.logInfo(horLayoutHeight)
            LogHolder.logger.logInfo(gameHeight)
            LogHolder.logger.logInfo(panelHeight)
            binding.chatInsetsLayout.initialize(
                supportFragmentManager,
                lifecycle,
                chatHeight,
                binding.gameLayout.height,
                panelHeight,
                persistentInsets.bottom,
                getHostBasicInfo(),
                publicMessageAdapter,
                inputBarListener,
                emotionPanelListener,
                voiceInputListener
            )
            // PanelCallback kind 0 runs when a panel opens and kind 1 when none is open.
            binding.chatInsetsLayout.onPanel = PanelCallback(binding.chatInsetsLayout, this, 0)
            binding.chatInsetsLayout.onNone = PanelCallback(binding.chatInsetsLayout, this, 1)

            binding.chatInputEntry.setSafeClickListener(RoomClickHandler(this, 2))
            // The chat list and its star state, as ChatLayoutChangeListener collects them.
            @Suppress("UNCHECKED_CAST")
            mRoomViewModel.pkFlow.observeInLifecycle(this, RoomListSubmitContinuation(this, null, 0) as suspend (Any) -> Unit)
            @Suppress("UNCHECKED_CAST")
            mRoomViewModel.starFlow.observeInLifecycle(this, RoomListSubmitContinuation(this, null, 1) as suspend (Any) -> Unit)
        }

        // 启动 loading 显示在最上层
        val launchLoading = findViewById<View>(com.welvidor.natives.ivp.resource.R.id.root_page_loading)
        if (launchLoading != null) {
            // A translationZ of 10 draws the launch loading view above its siblings, whatever
            // order they were added in.
            launchLoading.translationZ = 10f
        }
    }

    /**
     * Coupon props arrive through couponPropList as well as the couponProps flow; both feed
     * addCouponProps, and fetchCouponProps asks for the current user's list.
     */
    private fun initCouponProps() {
        mRoomViewModel.couponPropList.observe(this) { list ->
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
                carbon.widget.RoomSwipeGestureListener(
                    1,
                    this
                )
            )
        // The whole root's touches pass through DispatchingTouchListener, which runs
        // handleGestureTouch with this detector.
        binding.root.setOnTouchListener(DispatchingTouchListener(DispatchingTouchListener.KIND_GESTURE, mGestureDetector, this))

        // 打开排行榜
        binding.rankEntry.setOnClickListener { view ->
            if (!com.google.protobuf.SharedHelpers.M(view)) {
                showLiveRankDialog(2)
            }
        }

        // The bottom tabs, the close button, the fast gift and the one-yuan entry all go to
        // onClick, which tells them apart by view id.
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
        // A long press starts the repeat (onFastGiftViewLongClick). Lifting or cancelling the
        // touch stops it and hides the gold text again.
        binding.fastGiftLayout.setOnTouchListener { _, event ->
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && mFastClickLongClick) {
                mFastClickLongClick = false
                mFreeGiftProgressBar.removeCallbacks(mFastGiftRunnable)
                mTvFastGiftGold.visibility = View.INVISIBLE
            }
            // Returns false, so the press still reaches the long-click and click handling.
            false
        }
        binding.fastGiftLayout.setOnLongClickListener(LongClickDispatcher(this))
    }

    /**
     * The first repeat starts 100 ms after the long press. Returning true marks the long press as
     * handled.
     */
    fun onFastGiftViewLongClick(): Boolean {
        mTvFastGiftGold.visibility = View.VISIBLE
        mFastClickLongClick = true
        mFreeGiftProgressBar.postDelayed(mFastGiftRunnable, 100L)
        MobclickAgent.onEvent(this, "entry_live_fastgift")
        return true
    }

    private fun initHighValueGiftView() {
        lifecycle.addObserver(mHighValueGiftView)
        mHighValueGiftView.setCurrentRoomId(mRoomId)
        mHighValueGiftView.listener = RoomActivityListeners(this)
    }

    /**
     * onTick posts a FreeGiftEvent on every tick, but moves the progress bar only while this timed
     * gift is the selected one. onPause refreshes the gift's stored count, and onFinish hides the
     * bar and posts 0. The timer starts on lifecycleScope with the user map and the user-plus-room
     * map.
     */
    private fun initFreeTimedGift() {
        val freeTimedGift = freeTimedGift
        freeTimedGift.onTick = { leftTime: Int ->
            val currentGiftId: Int = giftViewModel.selectedGift.value?.giftInfo?.giftId ?: 0
            if (currentGiftId == freeTimedGift.gift.giftId) {
                fastGiftProgressForTimedGift = leftTime
                mFreeGiftProgressBar.progress = fastGiftProgressForTimedGift
            }
            EventBus.getDefault().post(FreeGiftEvent(freeTimedGift.gift.giftId, leftTime))
        }
        freeTimedGift.onPause = {
            giftViewModel.updateGiftStoreNum(freeTimedGift.gift.giftId)
        }
        freeTimedGift.onFinish = {
            LogHolder.logger.logInfo(freeTimedGift.gift)
            mFreeGiftProgressBar.visibility = View.GONE
            EventBus.getDefault().post(FreeGiftEvent(freeTimedGift.gift.giftId, 0))
        }
        lifecycleScope.launch {
            freeTimedGift.start(ImiRequestMap().addUserId(), ImiRequestMap().addUserId().addRoomId(mRoomId))
        }
    }

    /**
     * Wired the same way as initFreeTimedGift, for the annual ticket timer. Both timers write
     * fastGiftProgressForTimedGift, and the selected one moves the bar. Each annualTimedGift
     * emission runs this again and replaces the callbacks.
     */
    private fun initAnnualTimedGift() {
        val annualTimedGift = annualTimedGift
        annualTimedGift.onTick = { leftTime: Int ->
            val currentGiftId: Int = giftViewModel.selectedGift.value?.giftInfo?.giftId ?: 0
            if (currentGiftId == annualTimedGift.gift.giftId) {
                fastGiftProgressForTimedGift = leftTime
                mFreeGiftProgressBar.progress = fastGiftProgressForTimedGift
            }
            EventBus.getDefault().post(FreeGiftEvent(annualTimedGift.gift.giftId, leftTime))
        }
        annualTimedGift.onPause = {
            giftViewModel.updateGiftStoreNum(annualTimedGift.gift.giftId)
        }
        annualTimedGift.onFinish = {
            LogHolder.logger.logInfo(annualTimedGift.gift)
            EventBus.getDefault().post(FreeGiftEvent(annualTimedGift.gift.giftId, 0))
            mFreeGiftProgressBar.visibility = View.GONE
        }
        lifecycleScope.launch {
            annualTimedGift.start(ImiRequestMap().addUserId(), ImiRequestMap().addUserId().addRoomId(mRoomId))
        }
    }

    private fun initFeatures() {
        // Room features go to RoomStateCollector kind 8 and are collected with this activity's
        // lifecycle.
        lifecycleScope.launch(block = RoomLifecycleCollector(this, mRoomViewModel.roomFeatures, this, 8))
    }

    /**
     * A null list leaves its stored copy as it was. A non-null list replaces the contents of the
     * same ArrayList object.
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

    /**
     * Runs from onGetEnterRoomData and on each broadcast emission, and reassigns the banner's
     * callbacks each time.
     */
    private fun initBroadcastView() {
        // The room layout's broadcast banner (live_broadcast).
        val view = findViewById<LiveBroadcastView>(R.id.live_broadcast)
        lifecycle.addObserver(view)
        view.onNavigation = { message: HornMessage ->
            onBroadcastNavigation(
                message
            )
        }
        view.onShow = { itShow: Boolean ->
            view.post {
                val chatInsetsLayout = binding.chatInsetsLayout
                val height = view.height
                LogHolder.logger.logInfo(height)
                chatInsetsLayout.chatLayout?.updateMargins(bottom = if (itShow) height else 0)
            }
        }
    }

    private fun initIntent() {
        // A missing roomId becomes an empty string; the last room fields stay null when absent.
        mRoomId = intent.getStringExtra("roomId") ?: ""
        mLastRoomId = intent.getStringExtra("last_room_id")
        mLastHostAvatar = intent.getStringExtra("last_host_avatar")
        LogHolder.e()
    }

    private fun initLastRoomFromBroadcast() {
        if (TextUtils.isEmpty(mLastRoomId)) {
            return
        }
        lastHostLayout.visibility = View.VISIBLE

        // A circle with the default 80 avatar while loading and on failure.
        BitmapHelper.loadAvatar(this, binding.lastHostAvatar, mLastHostAvatar)
        lastHostLayout.setOnClickListener {
            if (!TextUtils.isEmpty(mLastRoomId)) {
                reEnterRoom(mLastRoomId)
            }
        }
        // the entry back to the last room is only offered for 15 seconds
        mHandler.postDelayed({ lastHostLayout.visibility = View.GONE }, 15000)
    }

    /**
     * Public list clicks open user cards, synthetical tab 3, the farm page, reports and voice
     * playback. Private list clicks block senders, jump rooms, open the gift store, recharge, send
     * text, open loot storage, open web panels and play voice. Both adapters are created before
     * observeMessages starts filling them.
     */
    private fun initMessageList() {
        publicMessageLayoutManager = LinearLayoutManager(this)

        publicMessageAdapter =
            RoomMessageAdapter(whiteText = true).apply {
                onUserClick = this@RoomLayoutInitActivity::onPublicUserClick
                onConcatClick = this@RoomLayoutInitActivity::onPublicLiveSyntheticalClick
                onIndexClick = this@RoomLayoutInitActivity::onPublicFarmClick
                onMessageLongClick = this@RoomLayoutInitActivity::onPublicMessageReport
                onVoicePlayChange =
                    this@RoomLayoutInitActivity::onPublicAudioPlayingChanged
            }

        privateMessageAdapter = RoomMessageAdapter(whiteText = true).apply {
            onGiftClick = this@RoomLayoutInitActivity::onPrivateBlockStatus
            onBigPrizeClick = this@RoomLayoutInitActivity::onRoomEnterRequest
            onStorageClick = this@RoomLayoutInitActivity::onPrivateGiftNav
            onCheckClick = this@RoomLayoutInitActivity::onPrivateRecharge
            onLinkClick = this@RoomLayoutInitActivity::onPrivateSendMessage
            onLootClick = this@RoomLayoutInitActivity::onPrivateLootStorage
            onCouponClick = this@RoomLayoutInitActivity::onPrivateWebPanel
            onVoicePlayChange =
                this@RoomLayoutInitActivity::onPrivateAudioPlayingChanged
        }

        observeMessages()
    }

    private fun initMp4GiftPlayer() {
        // Every end path hides the view and calls onMp4GiftPlayEnd, which pops the gift stack and
        // reports play over: video end, error and render error alike. The render error goes
        // through runOnUiThread before touching the view.
        mp4GiftView = findViewById<MeldeDexView>(R.id.mp4GiftView).apply {
            setOnVideoStartedListener {
                show() //开始播放就显示出来
            }
            setOnVideoEndedListener {
                onMp4GiftPlayEnd()
                hide()
            }
            setOnErrorListener { _, what, extra ->
                LogHolder.w()
                hide()
                onMp4GiftPlayEnd()
                // Returns false from the error listener after cleaning up.
                false
            }
            setOnRenderErrorListener {
                runOnUiThread {
                    hide()
                    onMp4GiftPlayEnd()
                }
            }
            setLooping(false) //是否循环播放
        }
    }

    private fun initRedEnvelope() {
        mRoomViewModel.redEnvelopeState.observe(this) {
            onRedEnvelopeResponse(it)
        }

        // The layout's envelope clicks pass the envelope and its count to
        // onRedEnvelopeDetailRequest.
        redEnvelopeUtil.init(
            this,
            binding.redEnvelopeLayout
        ) { redEnvelopeBean, maxCount -> onRedEnvelopeDetailRequest(redEnvelopeBean, maxCount) }
    }

    private fun initSpotView(){
        binding.spotView.setSafeClickListener { onSpotViewClick(it) }
        // The spot view model keeps the room id for its loads; spot events go to onSpotEvent.
        spotViewModel.roomId = mRoomId
        spotViewModel.brataBex.observe(this) { onSpotEvent(it) }
    }

    private fun onPublicUserClick(user: MUser) {
        val userId = user.uid
        // Ignores ids of 0 or less and the user's own id, so no card opens for those.
        if (userId > 0 && userId != uid) {
            showUserDialogFragment(userId, user.host, user.hide)
        }
    }

    private fun onPublicLiveSyntheticalClick() {
        showLiveSyntheticalFragment(3)
    }

    private fun onPublicFarmClick(senderId: Int) {
        // Opens the farm page for the message's sender in a web activity, with the room id and
        // refresh turned off.
        val extra = "&otherId=$senderId"
        val intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("actUrl", LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl + "newfarm_entry.jsp")
        intent.putExtra("roomId", mRoomId)
        intent.putExtra("refresh_webview", false)
        intent.putExtra("extra", extra)
        startActivity(intent)
    }

    private fun onPublicMessageReport(message: MChat) {
        val userId = message.sender.uid
        // A user can't report their own message.
        if (userId != uid) {
            showReportMessageDialog(userId, message.content)
        }
    }

    /**
     * Keeps one public voice message playing. Starting one marks the previous one as paused in the
     * adapter and pauses the room audio. Stopping the one last started resumes the room audio.
     * Example: with 3 playing, starting 5 pauses 3 and stores 5, and a later stop of 3 changes
     * nothing.
     */
    private fun onPublicAudioPlayingChanged(messageId: Int, isPlaying: Boolean) {
        if (isPlaying) {
            stopLastPlayingAudio(
                publicMessageAdapter,
                messageId,
                lastPublicPlayingAudioMsgId
            )
            lastPublicPlayingAudioMsgId = messageId
            pauseAudio()
        } else {
            if (lastPublicPlayingAudioMsgId == messageId) {
                lastPublicPlayingAudioMsgId = -1
                resumeAudio()
            }
        }
    }

    // The game engine's handler: message 1 (the engine will be destroyed, MultiAdapter kind 19) stops it.
    private fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            mRoomC2dxUtils.stop()
        }
        return true
    }

    private fun onPrivateBlockStatus(status: Int) {
        updatePrivateMessageBlockStatus(status)
    }

    /**
     * The room id is cut at the first '-' and its '*' characters are removed; for example
     * "*123-abc" becomes "123". The confirm runs on the UI thread.
     */
    private fun onRoomEnterRequest(roomId: String, hostName: String) {
        val title = "是否进入${hostName}的房间"
        val allId = roomId.split("-").toTypedArray()[0]
        val rid = allId.replace("*", "")

        IvpCommonUtils.showDialog(
            context, title,
            R.string.imi_common_button_ok, R.string.imi_common_button_cancel,
            { _: DialogInterface, _: Int -> runOnUiThread { onRoomEnterConfirm(rid) } }
        )
    }

    /**
     * The switch happens only once this room's host avatar is known, and it passes this room and
     * avatar as the way back.
     */
    private fun onRoomEnterConfirm(roomId: String) {
        if (mHostAvatar.isNotEmpty()) {
            reEnterRoom(roomId, mRoomId, mHostAvatar)
        }
    }

    private fun onPrivateGiftNav() {
        showGiftFragmentAndNavStore()
    }

    private fun onPrivateRecharge() {
        onRecharge()
    }

    /**
     * The text goes to the public chat (target 0), after allowSendMessage has checked it.
     */
    private fun onPrivateSendMessage(message: String) {
        if (allowSendMessage(message)) {
            qvSendMsg(message, 0)
        }
    }

    private fun onPrivateLootStorage() {
        reqGetLootStorage()
    }

    private fun onPrivateWebPanel(url: String) {
        showWebPanelByUrl(url)
    }

    private fun onPrivateAudioPlayingChanged(messageId: Int, isPlaying: Boolean) {
        if (isPlaying) {
            stopLastPlayingAudio(
                privateMessageAdapter,
                messageId,
                lastPrivatePlayingAudioMsgId
            )
            lastPrivatePlayingAudioMsgId = messageId
            pauseAudio()
        } else {
            if (lastPrivatePlayingAudioMsgId == messageId) {
                lastPrivatePlayingAudioMsgId = -1
                resumeAudio()
            }
        }
    }

    /**
     * Acts only when an envelope was clicked. Result 1 shows success, storing the gold, or empty
     * success when the gold is 0. Result 2 shows the already-grabbed toast and fails. A null
     * response or any other result fails.
     */
    private fun onRedEnvelopeResponse(response: RedEnvelopeStateResponse?) {
        if (redEnvelopeUtil.clickedView != null) {
            if (response == null) {
                redEnvelopeUtil.updateEnvelopeState(
                    redEnvelopeUtil.clickedView,
                    RedEnvelopeUtil.EnvelopeState.FAIL
                )
            } else if (response.result == 1) {
                if (response.goldNum == 0) {
                    redEnvelopeUtil.updateEnvelopeState(
                        redEnvelopeUtil.clickedView,
                        RedEnvelopeUtil.EnvelopeState.SUCCESS_EMPTY
                    )
                } else {
                    redEnvelopeUtil.goldNum = response.goldNum
                    redEnvelopeUtil.updateEnvelopeState(
                        redEnvelopeUtil.clickedView,
                        RedEnvelopeUtil.EnvelopeState.SUCCESS
                    )
                }
            } else if (response.result == 2) {
                ToastUtils.showToast("你已抢过此红包")
                redEnvelopeUtil.updateEnvelopeState(
                    redEnvelopeUtil.clickedView,
                    RedEnvelopeUtil.EnvelopeState.FAIL
                )
            } else if (response.result == 3) {
                redEnvelopeUtil.updateEnvelopeState(
                    redEnvelopeUtil.clickedView,
                    RedEnvelopeUtil.EnvelopeState.FAIL
                )
            } else {
                redEnvelopeUtil.updateEnvelopeState(
                    redEnvelopeUtil.clickedView,
                    RedEnvelopeUtil.EnvelopeState.FAIL
                )
            }
        }
    }

    private fun onRedEnvelopeDetailRequest(
        redEnvelopeBean: RedEnvelopeBean,
        maxCount: Int
    ) {
        mRoomViewModel.loadRedEnvelopeDetail(redEnvelopeBean, maxCount)
    }

    /**
     * Nothing happens without a pending spot. When a daily time range exists and the current time
     * is outside it, or the times can't be parsed, the spot detail shows instead. Otherwise the
     * BrataBex dialog opens from the cached response, or a load starts.
     */
    private fun onSpotViewClick(view: View){
        val pendingSpot = spotViewModel.pendingSpot ?: return
        val timeRange = spotViewModel.timeRange
        if (timeRange != null) {
            var inTime = false
            try {
                val nowTime = Calendar.getInstance()
                val year = nowTime[Calendar.YEAR]
                val month = nowTime[Calendar.MONTH]
                val day = nowTime[Calendar.DAY_OF_MONTH]
                // Kotlin's indexed set calls Calendar.set(year, month, day, hour, minute). Start
                // and end are built the same way on today's date from their "HH:mm" texts.
                nowTime[year, month, day, nowTime[Calendar.HOUR_OF_DAY]] =
                    nowTime[Calendar.MINUTE]
                val startTime = Calendar.getInstance()
                val startTimeTemp = timeRange.startTime.split(":").toTypedArray()
                startTime[year, month, day, Integer.parseInt(startTimeTemp[0])] =
                    Integer.parseInt(startTimeTemp[1])
                val endTime = Calendar.getInstance()
                val endTimeTemp = timeRange.endTime.split(":").toTypedArray()
                endTime[year, month, day, Integer.parseInt(endTimeTemp[0])] =
                    Integer.parseInt(endTimeTemp[1])
                LogHolder.e(
                    "endTime hour: " + endTime[Calendar.HOUR_OF_DAY] +
                        " startTime hour: " + startTime[Calendar.HOUR_OF_DAY]
                )
                // a range that ends at or before its start time ends on the next day, and a now
                // before the start is then read as tomorrow
                if (endTime[Calendar.HOUR_OF_DAY] * 60 + endTime[Calendar.MINUTE] <=
                    startTime[Calendar.HOUR_OF_DAY] * 60 + startTime[Calendar.MINUTE]
                ) {
                    endTime.add(Calendar.DAY_OF_MONTH, 1)
                    if (nowTime.before(startTime)) {
                        nowTime.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
                LogHolder.e(
                    "nowTime: " + nowTime.toString() +
                        " startTime: " + startTime.toString() + " endTime: " + endTime.toString()
                )
                LogHolder.e(
                    "after: " + nowTime.after(startTime) + " before: " + nowTime.before(endTime)
                )
                // Example: for a range 22:00 to 02:00, the end (120 minutes) is not after the
                // start (1320), so the end moves to tomorrow. At 01:00 the current time is before
                // today's 22:00, so it also moves to tomorrow 01:00, which lies inside the range.
                inTime = nowTime.after(startTime) && nowTime.before(endTime)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            if (!inTime) {
                spotViewModel.mutableBrataBex.setValue(ShowSpotDetailEvent(pendingSpot))
                return
            }
        }
        // A model is built only when the result is ready and both the response and the pending
        // spot exist. Otherwise LoadBrataBexJob mode 0 loads it for the pending spot.
        val model = when {
            spotViewModel.resultReady.not() -> null
            spotViewModel.brataBexResponse == null -> null
            spotViewModel.pendingSpot == null -> null
            else -> spotViewModel.pendingSpot?.let {
                spotViewModel.brataBexResponse?.let { it1 ->
                    createLuckSpotUIModel(
                        it1,
                        it
                    )
                }
            }
        }
        if (model != null) {
            LogHolder.e()
            spotViewModel.mutableBrataBex.setValue(ShowBrataBexEvent(model))
        } else {
            LogHolder.e()
            spotViewModel.viewModelScope.launch {
                LoadBrataBexJob(spotViewModel, 0, pendingSpot)()
            }
        }
    }

    /**
     * Show opens the BrataBex dialog; update rebinds it only when that dialog is open; detail
     * opens the spot detail fragment.
     */
    private fun onSpotEvent(event: SeatData) {
        when (event) {
            is ShowBrataBexEvent -> {
                showBrataBexDialog(event.model)
            }
            is UpdateBrataBexEvent -> {
                val dialog = findLuckSpotDialog()
                if (dialog != null) {
                    dialog.bindSpot(event.model)
                }
            }
            is ShowSpotDetailEvent -> {
                showSpotDetailDialog(event.message)
            }
        }
    }

    private fun initSvga() {
        // RoomActivityCallback receives the effect view's playback callbacks for this activity.
        mSVGAGiftView.callback = RoomActivityCallback(this)
    }

    private fun initSyntheticalEntry() {
        val hubEntry = findViewById<ImageView>(R.id.synthetical_entry)
        val ivRedDot = findViewById<ImageView>(R.id.synthetical_badge)

        // Any icon marks the room as having a limited activity and loads into the entry; the
        // mission count toggles the red dot.
        mRoomViewModel.notifyMessages.observe(this) {
            hasLimitedActivity = true
            ImageLoader.load(this, hubEntry, it)
        }

        missionViewModel.missionCount.observe(this) {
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
        // Fast fans rebuild the ranking strip on each update; the car animation list is loaded on
        // the view model's scope.
        mRoomViewModel.mutableAnimationCar.observe(this, ::onGetFastFansList)
        mRoomViewModel.viewModelScope.launch {
            mRoomViewModel.animationCarListTask()
        }
    }

    /**
     * Order matters. The game controller comes first because addObserver and initLuxuryGiftView
     * use it. The views are looked up before the message handler and the players that use them.
     * initViews creates publicMessageAdapter, which initInsetsPaddingLayout needs later.
     */
    private fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mRoomC2dxUtils = GameViewController().apply {
            manager = C2dxManager.sharedInstance()
            // Handler without an explicit looper binds to the current thread's looper, which is
            // the main one here since initView runs in onCreate.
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

        // Observes the whole process's lifecycle, not just this screen's; onDestroy removes the
        // observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)

        mRoomViewModel.viewModelScope.launch {
            mRoomViewModel.loadRoomConfigTask()
        }
        mRoomViewModel.bannerMutable.observe(this, ::onGetPkRankInfo)

        val chatUnread = unreadViewModel.chatUnread
        lifecycleScope.launch {
            // collectLatest cancels an unfinished update when a newer count arrives; the coroutine
            // stops with lifecycleScope.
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
        // Must run before anything uses mRoomRecvMsg; onMp4GiftPlayEnd, onSocketMessage and the
        // gift calls all read it.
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

        // Users who have never recharged get the first recharge tag, which opens the first
        // recharge panel and plays its animation; currentUser!! throws without a user.
        if (UserCache.currentUser!!.hasRecharged == 0) {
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

    /**
     * Stores the visit time under a key built from the host id, then routes to the host's post
     * page with the id and nickname.
     */
    fun navPost() {
        mRoomViewModel.userSharedPrefs.edit {
            putLong(RongUtils.prefixWithInt(mHostId, "_post"), System.currentTimeMillis())
        }
        ARouter.getInstance()
            .build("/app/activity/user_post")
            .apply {
                withInt("userId", mHostId)
                withString("nickname", mHostNick)
            }.navigation()
    }

    private fun notifyBraroTia() {
        // Message 0 asks braroTiaHandler to show the next queued grab dialog.
        braroTiaHandler.sendEmptyMessage(0)
    }

    private fun notifyUserNetworkLost() {
        // Shows a long toast at once; the dialog follows through the delayed job.
        ToastUtils.showLong("网络连接已断开")
        startDelayShowNetworkDisconnectedDialogJob()
    }

    private fun observeMessages() {
        // The private list (LiveRoomViewModel.addPrivateMessage) fills the private chat panel's adapter.
        mRoomViewModel.runwayFlow.observeInLifecycle(this) { state ->
            @Suppress("UNCHECKED_CAST")
            state?.let { privateMessageAdapter.replaceMessages(it.first as List<MessageType>) }
        }
        // A non-empty seat string switches to that room after its star prefix is stripped; each
        // value is taken once.
        mRoomViewModel.seatSource.observe(this) {
            (it.take() as String?)?.let { seat ->
                if (seat.isNotEmpty()) {
                    reEnterRoom(RoomIdUtil.stripStarPrefix(seat))
                }
            }
        }

        mRoomViewModel.braroTiaResultMutable.observe(this) { onBraroTiaResult(it) }
        mRoomViewModel.progressMutable.observe(this) { onSystemBroadcastPriceEvent(it) }

        // A true value opens the recharge dialog through ChatRoomUtils; each value is taken once.
        mRoomViewModel.runwaySource.observe(this) {
            it.take()?.let { show ->
                if (show == true) {
                    with(ChatRoomUtils) { this@RoomLayoutInitActivity.showRechargeDialog() }
                }
            }
        }
    }

    fun onAnnualArtifactEntryClick(model: AnnualArtifactModel, view: View) {
        if (!com.google.protobuf.SharedHelpers.M(view)) {
            onAnnualArtifactClick(model)
        }
    }

    /**
     * A missing or empty url does nothing. With a url, the panel opens, and a limited task or
     * pending award redraws the entry with the normal background through onAnnualArtifact.
     */
    private fun onAnnualArtifactClick(model: AnnualArtifactModel) {
        val url = model.url
        if (!url.isNullOrEmpty()) {

            showWebPanelByUrl(url)
            if (model.limitedTask || model.hasAward) {
                onAnnualArtifact(model.copy(bgResId = R.drawable.annual_artifact_bg_normal))
            }
        }
    }

    fun onAnnualCompetitionEntryClick(model: AnnualCompetitionModel, view: View) {
        if (!com.google.protobuf.SharedHelpers.M(view)) {
            onAnnualCompetitionClick(model)
        }
    }

    private fun onAnnualCompetitionClick(model: AnnualCompetitionModel) {
        val url = model.url
        if (!url.isNullOrEmpty()) {

            showWebPanelByUrl(url)
        }
    }

    /**
     * An empty link does nothing. Type 0 opens a web activity with the link passed as web_title.
     * Type 1 treats the link as a host id and asks to switch rooms unless it is this host. Other
     * types do nothing.
     */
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

    private fun showCollectibleEffect(activity: RoomLayoutInitActivity, text: String) {
        activity.giftLuminousHintView().showCollectibleHint(text)
    }

    /**
     * dispatchKeyEvent returns this result. When the room setting is on, the floating window is
     * shown and the room is exited. Otherwise, at most once a day, the floating-window hint is
     * shown, its callback exits, the time is stored and true is returned. In every other case the
     * room exits directly.
     */
    private fun onExit(): Boolean {
        if (mRoomViewModel.roomSettingFlow.value) {
            onShowLiveWindow()
            doChatroomExit(false)
            return false
        }
        // Hint about the floating live window at most once a day
        if (!DateUtils.isToday(mRoomViewModel.preferences.getLong("window_live_hint", 0L))) {
            windowLiveHandler.showWindowLiveHint {
                doChatroomExit(false)
            }
            mRoomViewModel.preferences.edit().putLong("window_live_hint", System.currentTimeMillis()).apply()
            return true
        }
        doChatroomExit(false)
        return false
    }

    /**
     * The with block writes into the activity that was passed in. It keeps the response for later
     * love-name lookups, applies the week card, the quick countdown, the love state, the lock
     * state and the rank pack, and refreshes the more red dot.
     */
    private fun handleRoomInfoResponse(activity: RoomLayoutInitActivity, info: RoomCommonInfoResponse) {
        info.toString().logd()
        with(activity) {
            mCommonInfoResponse = info
            handleWeekCardInfo(info)
            giftViewModel.startQuickCountdown(info.rayTime, false)

            mLoveOpen = info.loveOpen
            mLoveEndTime = info.loveEndTime
            // The love click reads mLoveOpen and mLoveEndTime when it fires, so
            // onLoveDialogShown's later changes are seen.
            mLiveHostView.getLoveView().setOnClickListener {
                onLoveClick(info)
            }
            handleElviRenInfo(info.pkHome)

            handleRankPackInfo(info.isRankTopPck == 1)
            setMoreRedState()
        }
    }

    private fun RoomLayoutInitActivity.onLoveClick(it: RoomCommonInfoResponse) {
        // mLoveEndTime!! throws when the room info carried no end time.
        showLoveDialog(mLoveOpen, it.loveName, mLoveEndTime!!)
    }

    /**
     * Copies identity and level fields first, because every init below reads them. It then updates
     * the recent-hosts file and sets up the views, the gift bundle, the socket, the timed gifts
     * and the per-room observers. Each enter-room delivery runs all of this again.
     */
    private fun onGetEnterRoomData(enterRoomData: EnterRoomData) {
        uid = enterRoomData.uid
        mHostNick = enterRoomData.zNickName
        mHostAvatar = enterRoomData.hostAvatar
        mHostId = enterRoomData.hostId
        mHostLevel = enterRoomData.zLevel
        mRoomId = enterRoomData.roomId
        mNickName = enterRoomData.nickName
        UserCache.currentUser!!.richLevel = enterRoomData.richLevel
        UserDao.setRichLevel(enterRoomData.richLevel)
        UserCache.currentUser!!.vip = enterRoomData.vip
        UserDao.setVip(enterRoomData.vip)
        isAdmin = enterRoomData.isAdmin
        // Partition index 0, 1 and 2 select their own file; any other index uses the visitor file.
        val fileName = when (recentManager.partitionManager.divide.index) {
            0 -> "FocusList_Visitor"
            1 -> "FocusList_Divide1"
            2 -> "FocusList_Divide2"
            else -> "FocusList_Visitor"
        }

        // A most-recent-first list of at most 10 host ids. A new host goes to the front, dropping
        // the last entry when 10 are stored. A known host moves to the front. Example: [7, 3, 9]
        // with host 3 becomes [3, 7, 9].
        val recentIds = arrayListOf<Int>()
        val local = FileUtil.readList(this, fileName)
        if (local == null) {
            recentIds.add(0, mHostId)
        } else {
            recentIds.addAll(local)
            if (!recentIds.contains(mHostId)) {
                if (recentIds.size < 10) {
                    recentIds.add(0, mHostId)
                } else if (recentIds.size == 10) {
                    recentIds.removeLast()
                    recentIds.add(0, mHostId)
                }
            } else {
                recentIds.remove(mHostId)
                recentIds.add(0, mHostId)
            }
        }
        recentIds.toString().logd()
        var fos: FileOutputStream? = null
        var oos: ObjectOutputStream? = null
        // The private file is rewritten whole; any failure while writing is only printed.
        try {
            fos = openFileOutput(fileName, Context.MODE_PRIVATE)
            oos = ObjectOutputStream(fos)
            oos.writeObject(recentIds)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (oos != null) {
                try {
                    oos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        initTopViews(enterRoomData)
        initInsetsPaddingLayout()
        initSpotView()
        initBroadcastView()
        initHighValueGiftView()
        // equals(1) on a nullable value, so null and any other value give false.
        showGiftPanelFirstRechargeEntry = enterRoomData.firstChargeWelfare?.equals(1) ?: false
        addPubNoticeAndSystemNotice(enterRoomData.pubNotice, enterRoomData.roomSystemMsg)

        // 设置礼物面板
        giftViewModel.giftDialogBundle = (
            GiftDialogBundle(
                enterRoomData.uid,
                enterRoomData.roomId,
                enterRoomData.hostId,
                enterRoomData.zNickName,
                enterRoomData.newHost,
                enterRoomData.defaultRedPackageCommand,
                enterRoomData.isRoomLove == 1,
                enterRoomData.deamonType,
                enterRoomData.sGiftList,
                enterRoomData.specialGifts,
                enterRoomData.freeGift,
                enterRoomData.userSecretKey,
                enterRoomData.giftStar?.map { it.giftSn } ?: emptyList(),
                enterRoomData.userGodWealth
            )
        )
        // The socket only opens now, once the user secret key from enter-room data is known.
        doChatConnection(enterRoomData.userSecretKey)

        // 定时礼物
        initTimedGift()
        // 进场消息
        handleEnterMessage(
            parseEnterMessage(enterRoomData.userMsg),
            enterRoomData.actiId
        )
        mRoomViewModel.sendUserRoomTask(mRoomId)
        // 主播房间信息
        mRoomViewModel.getRoomInfoResult.observe(
            this,
            Observer {
                handleRoomInfoResponse(this, it)
            },
        )
        // Formats as mm:ss in UTC, so a millisecond count reads as minutes and seconds with no
        // zone offset; for example 65000 shows 01:05.
        val format = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        mRoomViewModel.closeRoomCountDownTimer.observe(
            this,
            Observer {
                binding.closeRoomCountdown.text = format.format(it)
            },
        )
        mockMessage()
        mPushViewModel.checkPushId(mHostId)
        rechargeViewModel.rechargeDialogEvent.observe(
            this,
            Observer {
                showRechargeDialog(this, it!!)
            },
        )

        initCouponProps()
        fireMissionViewModel.refreshFireLoop()

        onLimitedActivity(enterRoomData.timeLimitedTaskEntry, enterRoomData.timeLimitedTaskEntryImg ?: "")
        initExclusiveSeals(enterRoomData.allExtraSealList, enterRoomData.selfSealInfo)
        // A null turntable count counts as 0, so the draw entry shows only for one or more turns.
        if ((enterRoomData.turntableTimes ?: 0) > 0) {
            showFirstRechargeDrawEntry()
        }
        //挂节日角标
        binding.topLayout.apply {
            val url = enterRoomData.activityTagUrl
            if (url.isNotEmpty()) {
                val tag = ImageView(context).apply {
                    id = R.id.annual_tag
                    adjustViewBounds = true
                    try {
                        Glide.with(this).load(url).into(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Index 1 places the tag right after the first child of topLayout. addView gives
                // it default RelativeLayout params, which the block below then sizes and offsets.
                this.addView(tag, 1)
                (tag.layoutParams as RelativeLayout.LayoutParams).apply {
                    width = 68.dp()
                    topMargin = 6.dp()
                    leftMargin = 6.dp()
                    tag.layoutParams = this
                }
            }
        }
    }

    private fun showFestivalGiftLuminous(activity: RoomLayoutInitActivity, text: String) {
        activity.giftLuminousHintView().showFestivalHint(text)
    }

    /**
     * Resizing is off while the recharge dialog shows; its dismiss listener turns it back on.
     */
    private fun showRechargeDialog(activity: RoomLayoutInitActivity, rechargeData: RoomRechargeBundle) {
        RechargeDialogFragment().apply {
            arguments = bundleOf("recharge_args" to rechargeData)
            setDismissListener {
                activity.enableResize()
            }
        }.show(activity.supportFragmentManager, RechargeDialogFragment::class.java.canonicalName)
        activity.disableResize()
    }

    internal fun followAction(activity: RoomLayoutInitActivity) {
        activity.onFollowed(true)
    }

    /**
     * Shows a follow button as following and disabled, then marks the host view followed. Used
     * after the popup's follow succeeds and when the host is already followed.
     */
    private fun Button.onFollowed() {
        text = getString(com.welvidor.natives.ivp.resource.R.string.following)
        isEnabled = false
        backgroundTintList = ColorStateList.valueOf(Color.parseColor("#78849E"))
        onFollowed(true)
    }

    /**
     * Each update installs a new adapter with the fast-fans type; a tap opens the ranking at tab
     * 0.
     */
    private fun onGetFastFansList(fansList: List<RankListBean>) {
        val adapter = MultiItemAdapter(
            mutableListOf(),
            TYPE_FAST_FANS
        )
        binding.androidxRecycler.adapter = adapter
        adapter.addAll(fansList)
        adapter.setOnItemClickListener { view, _ ->
            if (!com.google.protobuf.SharedHelpers.M(view)) {
                showLiveRankDialog(0)
            }
        }
    }

    /**
     * Acts only when the response data says gameOver is 1. For a seckill game the engine stops
     * after 4 s (stopLootGame) and the result shows after 3.5 s; otherwise both happen at once.
     */
    private fun onGetLootResult(result: LootResult) {
        LogHolder.i(result)
        val response = result.response
        val isSecKill = result.isSecKill
        val data = response?.data
        if (data != null) {
            val gameOver = data.gameOver
            if (gameOver != null) {
                if (gameOver == 1) {
                    stopLootGame(isSecKill)
                    if (isSecKill) {
                        mHandler.postDelayed({
                            showLootResult(this, response)
                        }, 3500L)
                    } else {
                        showLootResult(this, response)
                    }
                }
            }
        }
    }

    /**
     * Puts this room's host avatar and nickname into the response before binding, so the PK view
     * shows them for this side.
     */
    private fun onGetPkRankInfo(result: PkInfoResponse) {
        mPairRoomId = result.otherId.toString()
        result.avatar = mHostAvatar
        result.nick = mHostNick
        lifecycle.addObserver(mPkView)
        mPkView.bind(result, mHostId)
        mPkView.setOnPkViewDetailListener {
            showPkDetail(result)
        }
    }

    private fun showPkDetail(pkInfo: PkInfoResponse) {
        LivePkDetailDialogFragment.newInstance(pkInfo)
            .show(supportFragmentManager, LivePkDetailDialogFragment::class.java.canonicalName)
    }

    // Body of the gift track callback registered in onGiftTrack.
    fun onGiftTrackBean(giftTrackBean: LiveGiftTrackBean) {
        if (hostBadgesVisible()) return
        val gv = giftTrackView
        if (gv.visibility != View.VISIBLE) gv.visibility = View.VISIBLE
        giftTrackView.addGiftBean(giftTrackBean)
    }

    private fun onInteractiveGameEnd() {
        val liveInfoState = mRoomViewModel.liveInfoState
        val roomLiveInfo = liveInfoState.value
        // Copies the state with no game player (0); a null state stays null.
        liveInfoState.value = roomLiveInfo?.copy(interactiveGameUserId = 0)
        interactiveGameWebViewManager.hideAll()
        mRoomRecvMsg.giftHintShown = false
    }

    // Click handler of the limited activity entry set up in onLimitedActivity.
    private fun onLimitedActivityClick(url: String, view: View) {
        if (!com.google.protobuf.SharedHelpers.M(view)) {
            onLimitedActivityAction(url)
        }
    }

    private fun onLimitedActivityAction(url: String) =
        showWebPanelByUrl(url)

    /**
     * Lays out the video for the new mode and remembers the mode. Interactive to interactive, with
     * urls on both sides, only moves the video when the player-and-landscape flag changes.
     * Portrait fills the screen with the video. FullWidth pins a 4:3 video below the top bar.
     * InteractiveGame shows the player's or the guest's web game.
     */
    private fun onLiveModeChanged(liveMode: LiveMode) {
        LogHolder.i("${persistentInsets.top}, ${liveMode}")
        val constraintPublicChatView = binding.clRoot
        val lastLiveMode = lastLiveMode
        if ((lastLiveMode as? LiveModeInteractive)?.url?.isNotEmpty() == true &&
            (liveMode as? LiveModeInteractive)?.url?.isNotEmpty() == true
        ) {
            // 互动->互动，仅在游戏h5是否显示发生改变时，才重新布局视频位置。
            val isLastGameH5 = (liveMode as? LiveModeInteractive)?.let { it.player && it.videoLandscape } ?: false
            val isGameH5 = (this.lastLiveMode as? LiveModeInteractive)?.let { it.player && it.videoLandscape } ?: false
            if (isLastGameH5 != isGameH5) {
                val videoView = getVideoView()
                if (videoView != null) {
                    videoView.toInteractiveGameWindow(
                        constraintPublicChatView,
                        isLastGameH5,
                    )
                }
            }
            LogHolder.i()
            return
        }

        // True when the previous mode was the player's interactive game. The layouts below then
        // bring the video back to the front.
        val wasGameWebLoading = lastLiveMode is LiveModeInteractive && lastLiveMode.player

        when (liveMode) {
            is LiveModeOff -> {
                applyLandscapeLayout(false)

                getVideoView()?.let { videoView ->
                    // 直播关闭时，视频充满全屏。
                    val set = ConstraintSet().apply {
                        this.clone(constraintPublicChatView)
                        clear(videoView.id)
                    }
                    set.applyTo(constraintPublicChatView)

                    // With its constraints cleared, MATCH_PARENT params make the video fill the
                    // parent.
                    videoView.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    if (wasGameWebLoading) {
                        ToastUtils.moveViewToFront(videoView, constraintPublicChatView)
                    }
                }

                hidePKView()
            }

            is LiveModeActive -> {
                applyLandscapeLayout(true)

                showSwipeableContent()

                when (liveMode) {
                    is LiveModeFullScreen -> {
                        getVideoView()?.let { videoView ->
                            // 全屏时，视频宽度占满、比例 4:3，顶部留出标题栏和状态栏高度。
                            val set = ConstraintSet().apply {
                                this.clone(constraintPublicChatView)
                                clear(videoView.id)
                                connect(
                                    videoView.id,
                                    ConstraintSet.TOP,
                                    constraintPublicChatView.id,
                                    ConstraintSet.TOP
                                )
                            }
                            set.applyTo(constraintPublicChatView)
                            (videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                // A height of 0 with dimensionRatio 4:3 lets ConstraintLayout
                                // derive the height from the full width; for example 1080 px wide
                                // gives 810 px tall.
                                height = 0
                                dimensionRatio = "4:3"
                                topMargin = videoView.context.resources
                                    .getDimensionPixelSize(R.dimen.room_top_bar_height) + persistentInsets.top
                            }.let {
                                videoView.layoutParams = it
                            }

                            if (wasGameWebLoading) {
                                ToastUtils.moveViewToFront(videoView, constraintPublicChatView)
                            }
                        }

                        // A PK mode fetches the PK info; any other full-width mode hides the PK
                        // view.
                        if (liveMode.pk) {
                            mRoomViewModel.getPkInfo()
                        } else {
                            hidePKView()
                        }
                    }

                    is LiveModeInteractive -> {
                        hidePKView()

                        val h5Url = liveMode.url
                        val isGameWebLoading = liveMode.player
                        val isGameH5 = liveMode.videoLandscape

                        if (isGameWebLoading) {
                            val game = interactiveGameWebViewManager
                            val container = binding.clRoot
                            game.showPlayerGame(container, h5Url) {
                                onInteractiveGameEnd()
                            }

                            // 游戏容器（宽高比 24:31）占满屏宽，视频位置由 isGameH5 决定。
                            val videoView = getVideoView()
                            if (videoView != null) {
                                videoView.toInteractiveGameWindow(
                                    constraintPublicChatView,
                                    isGameH5
                                )
                            }

                            // Setting giftHintShown stops onSocketMessage from starting gift hints
                            // while the player's game runs; onInteractiveGameEnd clears it.
                            mRoomRecvMsg.giftHintShown = true
                            removeGiftPlayList()
                        } else {
                            val game = interactiveGameWebViewManager
                            val container = binding.clRoot
                            game.showGuestGame(container, h5Url) {
                                onInteractiveGameEnd()
                            }

                            val videoView = getVideoView()
                            if (videoView != null) {
                                // The guest's video spans from this guideline to the parent's end,
                                // starting below the top bar. With both sides 0 and ratio 2:3, a
                                // 540 px span gives 810 px of height.
                                val guideline = constraintPublicChatView.findViewById<Guideline>(R.id.horizontal_central_guideline)
                                val set = ConstraintSet().apply {
                                    this.clone(constraintPublicChatView)
                                    clear(videoView.id)
                                    connect(
                                        videoView.id,
                                        ConstraintSet.START,
                                        guideline.id,
                                        ConstraintSet.START
                                    )
                                    connect(
                                        videoView.id,
                                        ConstraintSet.END,
                                        constraintPublicChatView.id,
                                        ConstraintSet.END
                                    )
                                    connect(
                                        videoView.id,
                                        ConstraintSet.TOP,
                                        constraintPublicChatView.id,
                                        ConstraintSet.TOP
                                    )
                                }
                                set.applyTo(constraintPublicChatView)
                                (videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    width = 0
                                    height = 0
                                    dimensionRatio = "2:3"
                                    topMargin = videoView.context.resources
                                        .getDimensionPixelSize(R.dimen.room_top_bar_height) + persistentInsets.top
                                }.let {
                                    videoView.layoutParams = it
                                }

                                if (wasGameWebLoading) {
                                    ToastUtils.moveViewToFront(videoView, constraintPublicChatView)
                                }
                            }

                        }
                    }
                }
            }
        }

        // Stored last, so the next call compares against it. The interactive-to-interactive return
        // above leaves the previous mode stored.
        this.lastLiveMode = liveMode
    }

    /**
     * Drops the head of the play stack, if any, and reports play over so the handler can start the
     * next gift.
     */
    private fun onMp4GiftPlayEnd() {
        if (!mGiftPlayStack.isEmpty()) {
            mGiftPlayStack.removeAt(0)
        }
        onGiftPlayOver()
    }

    /**
     * Runs the post check on lifecycleScope, so it stops when the activity is destroyed.
     */
    private fun onNavPost() {
        lifecycleScope.launch {
            navigateToPost()
        }
    }

    private fun onNeedJoinLoveGroupWhenSendRealLoveTicket() {
        AlertDialogBuilder(this)
            .apply {
                title = "真爱票规则"
                message = "您必须开通此主播的真爱团，才可向她赠送真爱票，是否前去开通？"
                setNegativeButton(R.string.imi_common_button_cancel, null)
                positiveText = "去开通"
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    hideGiftFragment()
                    showLoveDialogFragment(
                        sendRealLoveTicketScenario = true,
                    )
                }
            }.create().show()
    }

    // Click handler of the prize pool fund entry set up in onPrizePollFund.
    private fun onPrizePollFundClick(fund: PrizePoolFundModel, view: View) {
        if (!com.google.protobuf.SharedHelpers.M(view)) {
            onPrizePollFundAction(fund)
        }
    }

    private fun onPrizePollFundAction(fund: PrizePoolFundModel) =
        showWebPanelByUrl(fund.url)

    /**
     * Closes any shown disconnect dialog, cancels a pending one and retries the live info when
     * playback had failed.
     */
    fun onNetworkAvailable() {
        LogHolder.i()
        networkDisconnectedDialog?.dismiss()
        cancelDelayShowNetworkDisconnectedDialogJob()
        allNetworkLost = false
        refreshLiveInfo()
    }

    /**
     * hasAvailableNetwork true means another network remains, so only the pending dialog is
     * cancelled and nothing is shown.
     */
    fun onNetworkLost(hasAvailableNetwork: Boolean) {
        LogHolder.i()
        cancelDelayShowNetworkDisconnectedDialogJob()
        if (hasAvailableNetwork) {
            allNetworkLost = false
            return
        }
        allNetworkLost = true
        notifyUserNetworkLost()
    }

    private fun onQuerySystemBroadcastPriceDone() {
        // The value shown as the speaker price is read from retryDelay. It goes to the private
        // chat dialog when that dialog is usable, otherwise to the room's input.
        val price = mRoomViewModel.retryDelay
        val dialog = findPrivateDialogFragment()
        if (dialog.isFragmentUsable()) {
            if (dialog != null) {
                (dialog.binding.y as PrivateChatInsetsPaddingLayout).showSpeakerTipsView(price)
            }
        } else {
            binding.insetsLayout.showSpeakerTipsView(price)
        }
    }

    /**
     * Exits the room if that has not happened yet, then drops every delayed task and animation
     * that could still touch the views.
     */
    private fun onRelease() {
        if (!hasExitRoom) {
            doChatroomExit(false)
        }
        mHandler.removeCallbacksAndMessages(null)
        // 给礼物控件取消回调、清空队列中的
        mFreeGiftProgressBar.removeCallbacks(mFastGiftRunnable)
        // 清空动画面板上的动画
        giftTrackView.removeAllViews()
        // 清空红包动画
        redEnvelopeUtil.cancelAllAnimations()
    }

    /**
     * Needs a live room and a mapped play url longer than four characters. The params go into
     * CommonUtils.chatService, which the float clears when it is dismissed. When the room is not
     * live, or there is no url, the room exits instead.
     */
    fun onShowLiveWindow() {
        val currentLiveInfo = mRoomViewModel.liveInfo.value
        var playUrl = ""
        if (currentLiveInfo != null && currentLiveInfo.isLive) {
            val mappedUrl = mRoomViewModel.liveInfoMapped.value
            if (mappedUrl != null && mappedUrl.length > 4) {
                playUrl = mappedUrl
            }
        }
        val liveInfo = mRoomViewModel.liveInfo.value
        if (liveInfo != null && liveInfo.isLive && playUrl.isNotEmpty()) {
            CommonUtils.chatService = WindowLiveParams(
                mHostId, mRoomId, playUrl
            )
            val appContext = applicationContext
            val params = CommonUtils.chatService ?: return
            val width = appContext.resources.getDimensionPixelSize(R.dimen.window_live_width)
            val height = appContext.resources.getDimensionPixelSize(R.dimen.window_live_height)
            val y = DimensionUtil.toPx(100)
            EasyFloat.with(appContext)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setLocation(0, y)
                .setLayout(R.layout.window_live, WindowLiveView(appContext, params, width, height))
                .setDragEnable(true) // 是否支持拖拽；默认支持拖拽
                .setTag("window_live")
                .registerCallback {
                    dismiss { CommonUtils.chatService = null }
                }
                .show()
        } else {
            doChatroomExit(false)
        }
    }

    /**
     * 处理服务器返回的消息
     *
     * @param text
     */
    fun onSocketMessage(text: String) {
        // The handler's user id shadows the activity's uid field inside this method.
        val uid = mRoomRecvMsg.myUserId
        try {
            LogHolder.callbackHub.logInfo()
            // A frame can hold several JSON messages joined by "$%^", which is regex-escaped here;
            // empty pieces and bare separators are skipped.
            val results = text.split(Regex("\\$%\\^"))
            if (results.isEmpty()) {
                LogHolder.callbackHub.logWarn("JsonArray length <= 0")
                return
            }
            for (item in results) {
                if (item.isEmpty() || item == "$%^") continue
                val mainJSONO = JSONObject(item)
                // getInt throws when code is missing. The catch at the end then ends the whole
                // frame, so later messages in the same frame are not handled.
                val code = mainJSONO.getInt("code")
                // 组装聊天的数据
                if (code == 65) {
                    LogHolder.callbackHub.logDebug()
                    mRoomRecvMsg.handlePkMessage(item, mainJSONO)
                } else if (code == 34) {
                    val msgType = mainJSONO.optString("msgType")
                    val fi = mainJSONO.optInt("uid")
                    //免费礼物滑动特效/广播特效（无图片或视频）
                    if (msgType == "onlyShowEffects") {
                        // Effects only play for messages about this user, while hints are allowed
                        // and none is already showing.
                        if (!mRoomRecvMsg.canShowGiftHint || mRoomRecvMsg.giftHintShown || uid != fi) {
                            return
                        }
                        val giftSn = mainJSONO.optInt("giftSn", -1)
                        if (giftSn == -1) {
                            return
                        }
                        val priorty = mainJSONO.optInt("priority")
                        // Loads the mp4 for the gift number and hands it to GiftTask with the
                        // message's priority.
                        Mp4GiftFileGetter(
                            giftSn,
                            GiftTask(mRoomRecvMsg, giftSn, priorty, 0)
                        ).load()
                        return
                    }
                    val type = mainJSONO.optInt("type")
                    val act = mainJSONO.optInt("act")
                    when (type) {
                        0 -> {
                            if (act == 202) {
                                val roomMessage = MessageConverter.parseRoomAttribute(mainJSONO)
                                mRoomRecvMsg.listener?.onPublicMessage(roomMessage)
                            }
                        }
                        107 -> {
                            if (act == 1) {
                                val roomAnnualBuff: NetRoomAnnualBuff? =
                                    com.welvidor.natives.ivp.common.util.GsonUtil.fromJson(item, NetRoomAnnualBuff::class.java)
                                LogHolder.callbackHub.setSessionAction("AnnualBuff")
                                LogHolder.callbackHub.logInfo()
                                roomAnnualBuff?.let { mRoomRecvMsg.listener?.onUpdateUserAnnualBuff(it) }
                            }
                        }
                    }

                    // 轨道礼物
                    if (msgType.contains("collectRule", false)) {
                        val giftSn = mainJSONO.getInt("giftSn")
                        if (uid == fi) {
                            mRoomRecvMsg.sendPrivateMessage(MessageConverter.parseWordCollection(mainJSONO))
                            if (mRoomRecvMsg.canShowGiftHint && !mRoomRecvMsg.giftHintShown) {
                                mRoomRecvMsg.requestGiftShow(giftSn, 0)
                            }
                        }
                    }
                } else if (code == 80) {
                    val gameData = RoomUtils.parseMessage(uid, mainJSONO)
                    if (gameData != null) {
                        LogHolder.callbackHub.logInfo()
                        mRoomRecvMsg.listener?.onInteractiveGameMessage(gameData)
                    }
                } else if (code > 0) {
                    val msg = mainJSONO.optString("msg")
                    // URLDecoder turns '+' into spaces and throws IllegalArgumentException on a
                    // broken % escape, which the last catch takes.
                    val content = URLDecoder.decode(msg, "UTF-8")
                    val act = mainJSONO.optInt("act")
                    val fn = mainJSONO.optString("fn")
                    val fi = mainJSONO.optInt("fi")
                    val tn = mainJSONO.optString("tn")
                    val ti = mainJSONO.optInt("ti")
                    mRoomRecvMsg.handleMessage(code, act, fi, fn, ti, tn, content, mainJSONO)
                } else {
                    val msg = mainJSONO.optString("msg")
                    val content = URLDecoder.decode(msg, "UTF-8")
                    val act = mainJSONO.optInt("act")
                    val fi = mainJSONO.optInt("fi")
                    val type = mainJSONO.optInt("type")
                    when (type) {
                        1 -> {
                            // 用户进入房间消息
                            if (uid != fi) {
                                val actiId = mainJSONO.optInt("actiId")
                                val roomUser = android.support.v4.media.LiveRoomUtils.parseUserInfo(mainJSONO)
                                if (act == 1) {
                                    mRoomRecvMsg.listener?.onEnterRoom(roomUser, actiId)
                                } else if (act == 2) {
                                    mRoomRecvMsg.listener?.onOtherPlatformEnterRoom()
                                }
                            }
                        }
                        3 -> {
                            // 明星收礼
                            if (act == 2) {
                                mRoomRecvMsg.listener?.onGiftStar(content)
                            }
                        }
                        9 -> {
                            // 系统公告消息标识
                            val roomMessage = MessageConverter.parseNotice(mainJSONO)
                            // 根据是否是房间内部消息来决定在公聊还是私聊输出
                            if (act == 2 || act == 4) {
                                mRoomRecvMsg.listener?.onPublicMessage(roomMessage)
                            } else if (act == 1 || act == 3) {
                                mRoomRecvMsg.sendPrivateMessage(roomMessage)
                            }
                        }
                        10 -> {
                            // 互动游戏
                            val platform = mainJSONO.optString("pf")
                            // Only loot platform messages go on, as unescaped text, to
                            // handleGameAction.
                            val gameMsg = IvpCommonUtils.unescapeUnicode(mainJSONO.getString("msg"))
                            if ("loot" == platform) {
                                mRoomRecvMsg.handleGameAction(act, gameMsg)
                            }
                        }
                        2 -> {
                            // 房间内消息
                            val ti = mainJSONO.optInt("ti")
                            MessageConverter.getPubHtml(
                                mainJSONO,
                                false,
                                LambdaDispatcher(10, mRoomRecvMsg),
                                MessageTransform(fi, ti, 0, mRoomRecvMsg)
                            )
                        }
                        0 -> {
                            //缘分值升级消息
                            val ti = mainJSONO.getInt("ti")
                            val info = mainJSONO.getString("info")
                            mRoomRecvMsg.handleLevelUpgrade(ti, info, mainJSONO)
                        }
                        4 -> {
                            //礼物消息
                            mRoomRecvMsg.handleGiftMessage(mainJSONO)
                        }
                        7 -> {
                            // 收到退出房间
                            mRoomRecvMsg.roomActivity.runOnUiThread(
                                RecoveryTask(2)
                            )
                        }
                        6 -> {
                            // act 1 or 2 means live; liveDirection 0 is passed on as landscape.
                            val liveDirection = mainJSONO.optInt("liveDirection")
                            mRoomRecvMsg.listener?.onLiveStartOrEnd(
                                act == 1 || act == 2,
                                liveDirection == 0
                            )
                        }
                        8 -> {
                            mRoomRecvMsg.handleSystemNotice(content)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            LogHolder.callbackHub.logWarn()
        } catch (e: IllegalArgumentException) {
            LogHolder.callbackHub.logWarn()
        }
    }

    /**
     * 显示 SpotActivity 入口并开始倒计时
     */
    private fun onSpotActivity(
        url: String?,
        avatar: String?,
        startTime: Long,
        remainDuration: Long,
        currentServerTime: Long
    ) {
        // The time already passed in the activity. Example: a start at 1000 with the server at
        // 4000 gives 3000 ms, which the countdown receives as its starting point.
        val currentInActivityTime = currentServerTime - startTime

        // Shown only with a url and more than 500 ms left. A new spot cancels the previous
        // countdown before starting its own.
        if (!url.isNullOrEmpty() && remainDuration > 500L) {
            spotActivityCountdownTimer?.cancel()
            spotActivityCountdownTimer = null

            binding.constraintA0.setVisibility(View.VISIBLE)
            binding.constraintA0.setOnClickListener { showWebPanelByUrl(url) }
            ImageLoader.loadQuietly(this, binding.carbonImageZ, avatar)
            spotActivityFormatter = spotActivityFormatter ?: SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            spotActivityCountdownTimer = CountdownTimer(remainDuration, Ref.LongRef().apply { element = currentInActivityTime }, this).start()
        }
    }

    private fun onStreamUpdated(streamUrl: String?) {
        LogHolder.callbackHub.logInfo()
        // A null url is only logged.
        streamUrl?.let { onGetStreamUrl(it) }
    }

    /**
     * Closes every dialog fragment, stops any running game and hides the input. It then starts the
     * engine in mode 240 with the loot info. Engine type 1 with inner type 1 credits the counted
     * gold, and type 9 asks for a game token.
     */
    private fun playLootGame(lootInfo: String) {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
        stopGames()
        hideInputView()
        mRoomC2dxUtils.setOnSecondaryListener { type: Int, data: JSONObject ->
            when (type) {
                1 -> {
                    val c2dxType = data.optInt("type")
                    val goldNum = data.optInt("count")
                    if (c2dxType == 1) {
                        mRoomViewModel.diamondGained(gold = goldNum)
                    }
                }
                9 -> queryGameREToken()
            }
        }
        mRoomC2dxUtils.startPlayer(binding.frameW, 240, lootInfo)
    }

    /**
     * Switches the luxury gift view to full screen (stage 1) before asking the handler to show the
     * gift.
     */
    private fun playPrivateGiftInRoom(giftId: Int) {
        initLuxuryGiftView(1)
        mRoomRecvMsg.requestGiftShow(giftId, 1)
    }

    /**
     * Stops the previous effect music first and keeps the new player in mSvgaMediaPlayer, so
     * stopSvgaAudio can release it.
     */
    private fun playSvgaAudio(svgaAudioUrl: String?) {
        LogHolder.d()
        if (IvpCommonUtils.isBlankString(svgaAudioUrl)) {
            stopSvgaAudio()
            try {
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource(svgaAudioUrl)
                mediaPlayer.prepare()
                mediaPlayer.setOnPreparedListener { mp ->
                    LogHolder.d()
                    mp.start()
                }
                mediaPlayer.setOnErrorListener { _, _, _ ->
                    LogHolder.e()
                    false
                }
                mSvgaMediaPlayer = mediaPlayer
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    private fun queryGameREToken() {
        lifecycleScope.launch { RoomHostCheckTask(1, this@RoomLayoutInitActivity).run() }
    }

    /**
     * Checks run in order: connected, not a visitor, non-empty, not muted in this room, not
     * addressed to oneself. Each failure toasts and stops, and nothing is sent while the activity
     * is finishing.
     */
    fun qvSendMsg(message: String, toUserId: Int) {
        if (!chatConnected) {
            ToastUtils.showToast(getString(R.string.imi_toast_common_connecting_server))
            return
        }
        if (uid < 0) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_traveler_nottalk))
            return
        }
        if ("" == message) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_talk_msg_notempty))
            return
        }
        if (isShutupInRoom(uid.toLong(), mRoomId)) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_nottalk_five_minute))
            return
        }
        if (toUserId == uid) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_nottakl_to_yourself))
            return
        }
        EventTracker.onEvent(this, "newuser_message")
        if (!isFinishing) {
            mRoomViewModel.sendMessage(message, toUserId)
        }
    }

    private fun readNetworkAvailability() {
        // GiftTrackToggler receives the connectivity callbacks, which is where onNetworkAvailable
        // and onNetworkLost come from.
        val observer = ConnectivityLifecycleObserver(this)
        observer.activityHolder = GiftTrackToggler(this)
        lifecycle.addObserver(observer)
    }

    /**
     * Asks again only after a play error and while some network remains. onPlayError and
     * onNetworkAvailable call it.
     */
    private fun refreshLiveInfo() {
        LogHolder.d()
        if (playError && !allNetworkLost) {
            mRoomViewModel.requestLiveInfo()
        }
    }

    fun removeGiftPlayList() {
        // Empties the shared play stack, so no queued gift animation starts after this.
        mRoomRecvMsg.giftPlayStack.removeAllElements()
    }

    fun reqBalanceAndPackageStatus() {
        mRoomViewModel.reqBalanceAndPackageStatus()
    }

    private fun reqGetLootStorage() {
        // Does nothing before enter-room data has built the gift bundle.
        if (giftViewModel.giftDialogBundle == null) return
        giftViewModel.reqGetLootStorage()
    }

    /**
     * Does nothing without enter-room data. Non-empty text is sent at once when the user chose
     * "don't show again", and otherwise goes to the cost dialog first. The input closes either
     * way.
     */
    fun sendBroadcast(msg: String) {
        val data = mEnterRoomData ?: return
        data.userMsg.watch
        data.isRoomLove
        val canSend = if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(R.string.imi_const_tip_talk_msg_notempty)
            false
        } else {
            true
        }
        if (canSend) {
            val sharedPreferences: SharedPreferences = getSharedPreferences("RoomLayoutInitActivity", 0)
            if (!sharedPreferences.getBoolean("global_speaker", false)) {
                showGlobalSpeakerDialog(msg, sharedPreferences)
            } else {
                sendGlobalSpeakerRequest(msg)
            }
        }
        hideInputView()
    }

    fun sendFastGift() {
        giftViewModel.sendGift(isQuick = true)
    }

    private fun sendGlobalSpeakerRequest(msg: String) {
        mRoomViewModel.sendGlobalSpeaker(msg)
    }

    //更多红点
    private fun setMoreRedState() {
        SharedPrefs.getInstance("").getBoolean("shake_pri_msg")
        val isNewVipPackage = SharedPrefs.getInstance("").getBoolean("shakeVipPkg")

        val cyveNixNew =
            cyveNixRepository.hasGifts.value as Boolean

        // The red dot shows when either the new VIP package flag or new gifts are present.
        binding.ivMoreRedDot.visibility =
            if (!isNewVipPackage && !cyveNixNew) View.GONE else View.VISIBLE
    }

    /**
     * Loading shows the mask animation. Living hides the mask and the end views, and plays the PK
     * start animation when the live info equals LiveInfoState(true). Ended shows the swipeable
     * content and the end views, then calls the subclass's onLiveEnd.
     */
    private fun setViewByLiveState(liveState: LiveState) {
        LogHolder.d()
        when (liveState) {
            is LoadingState -> {
                binding.liveLoadingLayout.visibility = View.VISIBLE
                loadDrawable(
                    binding.rootLayout.context,
                    binding.ivLiveLoading,
                    R.drawable.live_mask_loading
                )
            }

            is RoomLiveState -> {
                binding.liveLoadingLayout.visibility = View.GONE
                hideLiveEndViews()
                if (mRoomViewModel.liveInfoState.value == LiveInfoState(true)) {
                    showPkStartAnim()
                }
            }

            is EndedState -> {
                binding.liveLoadingLayout.visibility = View.GONE
                isPk = false
                showSwipeableContent()
                showLiveEndViews()
                onLiveEnd()
            }
        }
    }

    fun MeldeDexView.show() {
        visibility = View.VISIBLE
    }

    /**
     * The cancel button only appears when cancelButtonResId is set; the positive listener comes
     * from the bundle as is.
     */
    private fun showAlertDialog(modelView: AlertDialogBundle) {
        val tip = modelView.message.resolve(this)
        val okButtonId = modelView.okButtonResId
        val okOnClick = modelView.okOnClick
        val cancelButtonId = modelView.cancelButtonResId

        AlertDialogBuilder(this).apply {
            title = getText(R.string.imi_const_tip_tip) as String
            message = tip
            positiveText = getText(okButtonId) as String
            positiveListener = okOnClick
            cancelButtonId?.let {
                negativeText = getText(it) as String
            }
        }.create()
            .show()
    }

    private fun showAnnualFinishDialog(list: ArrayList<AnnualFinishItem>) {
        val dialog = AnnualFinishDialog()
        dialog.arguments = bundleOf("annual_list" to list)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Deferred while a panel or the private chat dialog is open, and shown later from
     * onPostResume. It needs the host avatar. The follow button follows on tap, or shows as
     * already following.
     */
    @SuppressLint("InflateParams")
    private fun showAttentionHostPopup() {
        if (binding.insetsLayout.isPanelActive() || findPrivateDialogFragment()?.isFragmentUsable() == true) {
            LogHolder.d()
            shouldShowAttentionHostDialog = true
            return
        }
        if (mHostAvatar.isNotEmpty()) {
            // Inflated without a parent, since the popup window hosts the view.
            val view = layoutInflater.inflate(R.layout.pop_live_focus_host, null)
            val hostAvatar = view.findViewById<ImageView>(R.id.host_avatar)
            val followButton = view.findViewById<Button>(R.id.focus_button)

            followHostPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            followHostPopup?.apply {
                animationStyle = R.style.imi_MobUserDialog_anim
                isOutsideTouchable = true
            }
            hostAvatar.loadImageEmotion(mHostAvatar)
            if (!mLiveHostView.isFollowed) {
                followButton.text = getString(com.welvidor.natives.ivp.resource.R.string.follow)
                followButton.isEnabled = true
                followButton.setOnClickListener {
                    mRoomViewModel.followHost(mHostId) {
                        followButton.onFollowed()
                    }
                }
            } else {
                followButton.onFollowed()
            }
            view.setOnClickListener {
                if (!com.google.protobuf.SharedHelpers.M(it)) {
                    // 隐藏关注浮层
                    followHostPopup?.dismiss()
                }
            }
            // 关注浮层显示的位置
            val offsetY = binding.constraintOne.height + 6.dp2px()
            // 显示关注浮层
            followHostPopup?.showAtLocation(
                binding.rootLayout,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0,
                offsetY
            )
            // RoomHostCheckTask kind 2 runs alongside the shown popup.
            lifecycleScope.launch { RoomHostCheckTask(2, this@RoomLayoutInitActivity).run() }
        }
    }

    // 弹出守护开通页
    private fun showBuyGuardianDialogFragment() {
        // The guard purchase dialog gets this room's id.
        GuardPayDialog().apply {
            arguments = bundleOf("roomId" to mRoomId)
        }.show(supportFragmentManager, null)
    }

    private fun showConversationLitFragment() {
        ImContainerFragment().apply {
            arguments = bundleOf("roomId" to mRoomId)
        }.show(supportFragmentManager, null)
    }

    /**
     * 进房专属特效
     */
    private fun showEnterRoomExclusiveEffect(carId: Int) {
        val effectView = ExclusiveEnterRoomEffectView(this)
        // The effect view observes the lifecycle until it ends or fails; both paths remove the
        // observer and the view.
        lifecycle.addObserver(effectView)
        // 动画完成后移除动画
        effectView.onEffectEnd = {
            lifecycle.removeObserver(effectView)
            binding.flEnterEffect.removeView(effectView)
        }
        // 渲染不到画面
        // 处理进房动画播放失败
        effectView.onRenderError = {
            runOnUiThread {
                lifecycle.removeObserver(effectView)
                binding.flEnterEffect.removeView(effectView)
            }
        }

        effectView.binding.meldeDexView.apply {
            setAutoPlayAfterResume(true)
            setPacked(true)
            // Start and end are only logged (the effect's timer ends it); a render error goes to
            // the view's onRenderError.
            setOnVideoStartedListener { LogHolder.logger.info() }
            setOnVideoEndedListener { LogHolder.logger.info() }
            setOnErrorListener(EffectErrorListener(0, effectView))
            setOnRenderErrorListener { effectView.onRenderError?.invoke() }
        }

        val carUrl = StringFormatter.format(carId, UserCache.mp4CarPath, ".mp4")
        if (IvpCommonUtils.isBlankString(carUrl)) {
            LogHolder.d()
            effectView.playEffect(carUrl)
        } else {
            // The car's mp4 on the server, downloaded to carUrl.
            val carLocalUrl = android.support.v4.media.LiveRoomUtils.getCarShowMp4Url(carId)
            FileDownloader(ListenerDispatcher(carId, carUrl, effectView)).apply {
                downloads.add(FileDownloadInfo().apply { path = carUrl; url = carLocalUrl; type = 1; state = 0 })
                startDownloads()
            }
        }
        // Index 0 puts the newest effect beneath those already in the layer.
        binding.flEnterEffect.addView(effectView, 0)
    }

    /**
     * Shows the first recharge draw entry, which opens the draw page. A DeferredTask is posted on
     * the image's parent, and tapping the image hides the whole entry.
     */
    private fun showFirstRechargeDrawEntry() {
        binding.flFirstRechargeDraw.apply {
            visibility = View.VISIBLE
            setOnClickAction {
                val webUrl = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl + "firstrecharge_rotary_entry.jsp"
                showWebPanelByUrl(webUrl)
            }
        }
        val imageGif = binding.imageFour
        val parentView = imageGif.parent as View
        parentView.post(DeferredTask(imageGif, 20, parentView, 7))
        imageGif.apply {
            setOnClickAction {
                binding.flFirstRechargeDraw.visibility = View.GONE
            }
        }
    }

    /**
     * The positive button (RoomDialogClickListener kind 1) follows the host on the way to the
     * posts.
     */
    fun showFollowHostDialogWhenNavPost() {
        AlertDialogBuilder(this).apply {
            title = "提示"
            message = "您必须先关注该主播，才可查看主播的私密圈，是否想现在关注？"
            messageGravity = Gravity.START
            positiveText = "关注"
            positiveListener = RoomDialogClickListener(this@RoomLayoutInitActivity, 1)
            setNegativeButton(R.string.imi_common_button_cancel, null)
        }.create().show()
    }

    private fun showGameDialogFragment() {
        val roomId = mRoomId
        // living is false when there is no live info yet.
        val living = mRoomViewModel.liveInfo.value?.isLive ?: false
        val gameDialogFragment = GameDialogFragment()
        val bundle = bundleOf(
            "room_id" to roomId,
            "living" to living,
        )
        gameDialogFragment.arguments = bundle
        gameDialogFragment.show(
            supportFragmentManager,
            GameDialogFragment::class.java.getCanonicalName()
        )
    }

    /**
     * retryDelay is shown as the gold cost. OK goes through DialogClickListener with the message
     * and the preferences, and cancel goes through AccountDialogClickListener kind 2.
     */
    private fun showGlobalSpeakerDialog(msg: String, sp: SharedPreferences) {
        val dialog = AlertDialog.Builder(this@RoomLayoutInitActivity)
        val dialogView =
            View.inflate(this@RoomLayoutInitActivity, R.layout.dialog_fly_msg, null)
        (dialogView.findViewById<View>(R.id.msg_content_tv) as TextView).text =
            getString(R.string.imi_global_speaker_cost_gold_tips, mRoomViewModel.retryDelay)
        val cbDontShow = dialogView.findViewById<CheckBox>(R.id.dont_show_again_ckb)
        val alertDialog = dialog.setView(dialogView).create()
        val window = alertDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogView.findViewById<View>(R.id.dlg_ok_btn).setOnClickListener(
            DialogClickListener(
                sp,
                msg, this, alertDialog, cbDontShow
            )
        )
        dialogView.findViewById<View>(R.id.msg_content_hint).visibility = View.GONE
        dialogView.findViewById<View>(R.id.dlg_cancel_btn).setOnClickListener(
            AccountDialogClickListener(alertDialog, 2)
        )
        alertDialog.show()
    }

    private fun showGodSummonDialog(godUserInfo: GodUserInfo) {
        // Advances the view model's queue before showing the dialog. When reached through
        // onGodDescentClick, the queue has already been advanced once there.
        mRoomViewModel.emitNextFromQueue()
        val dialog = GodKingSummonDialog()
        val bundle = bundleOf("god_user" to godUserInfo)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Show grab gift dialog.
     */
    fun showBraroTiaDialog(model: BraroTiaModel) {
        val onConfirmListener = CallbackBinder(this, model, 0)
        val onSentListener = CallbackBinder(this, model, 1)
        val dialogView = View.inflate(this, R.layout.ivp_common_dlg_redpacket_dlg, null)
        val dialog =
            AlertDialog.Builder(this, R.style.imi_Dialog_NoFrame).setView(dialogView).create()
        // The dialog can't be closed by tapping outside. It closes through the image click or
        // autoDismissBraroTiaDialog.
        dialog.setCanceledOnTouchOutside(false)
        val grabRedPacketIv = dialogView.findViewById<ImageView>(R.id.rob_packet_iv)
        // Gifts 1969 and 6694 have their own art; any other id uses the default grab image.
        val resId = when (model.giftId) {
            1969 -> R.drawable.gift_moon_cake_rob
            6694 -> R.drawable.grab_random_red_packet
            else -> R.drawable.ivp_chatroom_rob_dlg_bg
        }
        grabRedPacketIv.setImageResource(resId)
        // Scales from nothing to full size around the view's centre over 500 ms.
        val scaleAnimation =
            ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        scaleAnimation.duration = 500
        scaleAnimation.interpolator = AccelerateInterpolator()
        dialogView.startAnimation(scaleAnimation)
        grabRedPacketIv.setOnClickListener(
            DialogClickListener(model, this, onSentListener, onConfirmListener, dialog)
        )
        // Closing the dialog by any path moves the grab queue on.
        dialog.setOnDismissListener { braroTiaDismissed(this, it) }
        dialog.show()
        // The returned job is not kept. After a manual close it later dismisses a dialog that is
        // already closed, which does nothing.
        autoDismissBraroTiaDialog(dialog)
    }

    /**
     * Picks success or failure art by gift. Gift 6694 also shows the amount and sizes the window
     * to 360 dp square, after show, because the window's layout is only applied once the dialog is
     * shown.
     */
    private fun showBraroTiaResultDialog(result: BraroTiaResult) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.ivp_common_dlg_redpacket_dlg, null)
        val dialog =
            AlertDialog.Builder(this, R.style.imi_Dialog_NoFrame).setView(dialogView).create()
        val rand = dialogView.findViewById<ImageView>(R.id.rob_packet_iv)
        val success = result.success
        val resId = when (result.giftId) {
            1969 -> if (success) R.drawable.gift_moon_cake_success else R.drawable.gift_moon_cake_faile
            6694 -> if (success) R.drawable.grab_random_red_packet_success else R.drawable.grab_random_red_packet_fail
            else -> if (success) R.drawable.gift_red_package_success else R.drawable.gift_red_package_faile
        }
        rand.setImageResource(resId)
        rand.setOnClickListener(AccountDialogClickListener(dialog, 4))
        if (result.giftId == 6694) {
            val amountTv = dialogView.findViewById<TextView>(R.id.grab_amount)
            amountTv.text = result.amount.toString()
        }
        dialog.show()
        if (result.giftId == 6694) {
            val size = dp2px(360)
            dialog.window?.setLayout(size, size)
        }
        autoDismissBraroTiaDialog(dialog)
    }

    private fun showGuardRenewFragment() {
        val roomId = mRoomId
        val renewGuardDialog = GuardRenewDialog()
        val bundle = bundleOf(
            "roomId" to roomId,
        )
        renewGuardDialog.arguments = bundle
        renewGuardDialog.show(supportFragmentManager, null)
    }

    fun showHostBadges() {
        binding.carbonRecycler.visibility = View.VISIBLE
    }

    /**
     * The view fills its parent (-1, -1 are MATCH_PARENT). HostOfflineView's room entry goes
     * through RoomResultMapper kind 1 and its post entry through RoomLayoutSupplier kind 2.
     */
    private fun showHostOfflineView() {
        if (hostOfflineView == null) {
            hostOfflineView = HostOfflineView(this).apply {
                onEnterRoom = RoomResultMapper(this@RoomLayoutInitActivity, 1)
                onNavPost = RoomLayoutSupplier(this@RoomLayoutInitActivity, 2)
            }
            binding.relativeTwelve.addView(hostOfflineView, -1, -1)
        }
        hostOfflineView?.show(
            roomId = mRoomId,
            broadcastPostEntry = mEnterRoomData?.run {
                // There is no post entry when enter-room data is missing or the host has not sent
                // a post. avatarId becomes 0 when it is null.
                takeIf { sentPost }
                    ?.let {
                        OfflinePostEntryInfo(
                            avatarUrl = mHostAvatar,
                            avatarId = mEnterRoomData?.avatarId.unboxIntOrZero(),
                        )
                    }
            }
        )
    }

    /**
     * 显示游戏等待气泡
     */
    @SuppressLint("InflateParams")
    private fun showInteractiveGamePopup() {
        val contentView = layoutInflater.inflate(R.layout.pop_game_waiting, null)
        val popup = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT).apply {
            animationStyle = R.style.imi_MobUserDialog_anim
            isOutsideTouchable = false
        }
        this.interactiveGameWaitingPopup = popup
        val background = getDrawable(R.drawable.game_waiting_bubble)!!
        val anchor = binding.liveTabGame
        // Puts the bubble's right edge on the tab's right and its bottom on the tab's top; a 300
        // px bubble over a 100 px tab gives x = -200.
        val xOffset = -(background.intrinsicWidth - anchor.width)
        val yOffset = -anchor.height - background.intrinsicHeight
        interactiveGameWaitingPopup?.showAsDropDown(anchor, xOffset, yOffset)
    }

    private fun showLiveEndViews() {
        showToastResource(R.string.imi_string_toast_video_ended)
        binding.liveEndView.visibility = View.VISIBLE
        showHostOfflineView()
    }

    /**
     * Needs enter-room data for the guardian type. position selects the opening tab: 2 from the
     * rank entry, 0 from the fast fans strip.
     */
    private fun showLiveRankDialog(position: Int) {
        val enterRoomData = mEnterRoomData ?: return
        val hostId = mHostId
        val roomId = mRoomId
        val guardianType = enterRoomData.deamonType
        LiveRankFragment().apply {
            arguments = Bundle().apply {
                putInt("selected_position", position)
                putInt("hostId", hostId)
                putString("roomId", roomId)
                putInt("guardian_type", guardianType)
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * An open love group goes to the renew dialog; otherwise the join dialog opens with this host.
     */
    private fun showLoveDialog(loveOpen: Int, groupName: String, loveEndTime: String) {
        if (loveOpen == 1) {
            showLoveRenewDialogFragment(groupName, loveEndTime)
        } else {
            showLoveDialogFragment(
                avatar = mHostAvatar,
                nick = mHostNick,
                loveGroupName = groupName,
                hostId = mHostId,
                renew = false,
                endTime = "",
            )
        }
    }

    private fun showLoveDialogFragment(
        avatar: String = mHostAvatar,
        nick: String = mHostNick,
        loveGroupName: String = "",
        hostId: Int = mHostId,
        renew: Boolean = false,
        endTime: String = "",
        sendRealLoveTicketScenario: Boolean = false,
    ) {
        // Fall back to the room's love group name when none is given
        var groupName = loveGroupName
        if (groupName.isEmpty()) {
            mCommonInfoResponse?.let { groupName = it.loveName }
        }
        val loveHostDialog = LoveHostDialog()
        val data = bundleOf(
            "avatarUrl" to avatar,
            "nickname" to nick,
            "group_name" to groupName,
            "hostId" to hostId,
            "renew" to renew,
            "expireTime" to endTime,
        )
        loveHostDialog.arguments = data
        // The listener receives whether the dialog came from the ticket prompt, so the join result
        // can show the ticket toast.
        loveHostDialog.listener = ActivityEventAdapter(
            this, sendRealLoveTicketScenario
        )
        loveHostDialog.show(
            supportFragmentManager,
            LoveHostDialog::class.java.getCanonicalName()
        )
    }

    /**
     * 显示真爱团加入弹窗
     */
    private fun showLoveJoinDialog(giftValue: Int) {
        val joinDialog = LoveJoinDialog()
        val bundle = Bundle().apply {
            putInt("giftValue", giftValue)
        }
        joinDialog.arguments = bundle
        // RoomStateHandler kind 6 receives the join dialog's actions.
        joinDialog.room = RoomStateHandler(this, 6)
        joinDialog.show(
            supportFragmentManager,
            LoveJoinDialog::class.java.getCanonicalName()
        )
    }

    private fun showLoveRenewDialogFragment(groupName: String, loveEndTime: String) {
        val avatar = mHostAvatar
        val nick = mHostNick
        val roomId = mRoomId
        val loveRenewDialog = LoveRenewDialog()
        val bundle = Bundle()
        bundle.putString("avatarUrl", avatar)
        bundle.putString("nickname", nick)
        bundle.putString("expireTime", loveEndTime)
        bundle.putString("roomId", roomId)
        loveRenewDialog.arguments = bundle
        // The renew button opens the love-group dialog to renew, with the group's end time.
        loveRenewDialog.missionDialog = DismissCallback {
            showLoveDialogFragment(loveGroupName = groupName, renew = true, endTime = loveEndTime)
        }
        loveRenewDialog.show(
            supportFragmentManager,
            LoveRenewDialog::class.java.getCanonicalName()
        )
    }

    private fun unregisterDataChangeReceiver() {
        mReceiver?.let {
            unregisterReceiver(it)
            mReceiver = null
        }
    }

    /**
     * The dialog gets the spot model and room id. RoomSocketCallback serves as its helper back
     * into this activity.
     */
    private fun showBrataBexDialog(model: LuckSpotUIModel) {
        BrataBexDialog().apply {
            this.arguments = bundleOf(
                Pair("spot_model", model),
                Pair("roomId", mRoomId)
            )
            this.brataBexHelper = RoomSocketCallback(this@RoomLayoutInitActivity)
        }.show(supportFragmentManager, BrataBexDialog::class.java.canonicalName)
    }

    private fun showMoreDialogFragment() {
        LiveMoreDialog().show(supportFragmentManager, null)
    }

    /**
     * The negative button cancels delegated collection through the view model; OK just closes.
     */
    private fun showNewUserDelegateCollectFireWoodDialog() {
        val builder = AlertDialogBuilder(this)
        builder.title = "提示"
        builder.message = "我们已为您开启主播代收送礼产生的火力值，您的消费会计入各大榜单，若您不想入榜，可在活动-火力弹框底部点击取消主播代收功能。"
        builder.setPositiveButton(R.string.imi_common_button_ok, null)
        val cancelListener = DialogInterface.OnClickListener { _, _ ->
            mRoomViewModel.cancelDelegateCollectFireWood()
        }
        builder.negativeText = "不开启"
        builder.negativeListener = cancelListener
        builder.create().show()
    }

    fun showNewUserPackDialog() {
        // An existing dialog with the same tag means one is already shown, so nothing is added.
        if (supportFragmentManager.findFragmentByTag(NewUserPackDialog::class.java.canonicalName) != null) {
            return
        }
        NewUserPackDialog().show(supportFragmentManager, NewUserPackDialog::class.java.canonicalName)
    }

    fun showNewUserPackPurchaseSuccessDialog() {
        DialogUtils.showDialog(NewUserPackSuccessDialog(), supportFragmentManager)
    }

    private fun showTakeWeekCardDialog(remainTimes: Int, rewardNum: Int) {
        val dialog = WeekCardDialog()
        dialog.arguments = Bundle().apply {
            putInt("card_status", 1)
            putInt("remain_times", remainTimes)
            putInt("rewardNum", rewardNum)
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun showReportMessageDialog(uid: Int, content: String) {
        ReportSubmitDialog().apply {
            this.arguments = bundleOf(
                Pair("userId", uid),
                Pair("report_content", content),
                Pair("roomId", mRoomId)
            )
        }.show(supportFragmentManager, null)
    }

    /**
     * The lock time in seconds goes to the dialog, and its listener sends gift 2561 to this host.
     */
    fun showElviRenDialogFragment() {
        ElviRenDialog().apply {
            this.arguments = Bundle().apply {
                putLong("lockTime", mElviRenRemainTimeSeconds)
            }
            this.listener = com.welvidor.natives.ivp.pk.ElviRenDialogFragment.OnElviRenListener {
                giftViewModel.sendGiftRequest(SendGiftBundle(2561, mHostId, 1, 0, false, 1, 0, 0, password = null))
            }
        }.show(supportFragmentManager, ElviRenDialog::class.java.canonicalName)
    }

    private fun showPkStartAnim() {
        mPkView.binding.svgaPkView.e("svga/live_pk.svga", SvgaOptions()) {}
    }

    private fun showPropExchangePanel() {
        SpritePropExchangeDialogFragment().apply {
            this.arguments = bundleOf(
                Pair("roomId", mRoomId)
            )
        }.show(supportFragmentManager, null)
    }

    private fun showSetSpriteAttributesDialog() {
        SpriteAttributesDialog().show(supportFragmentManager, null)
    }

    fun showReEnterRoomDialog(desUserId: String, hostId: String, hostAvatar: String, targetHostNick: String? = null) {
        // Runs on lifecycleScope, so no dialog is shown after the activity is destroyed.
        lifecycleScope.launch {
            showReEnterRoomConfirm(targetHostNick, desUserId, hostId, hostAvatar)
        }
    }

    private fun showReEnterRoomConfirm(targetHostNick: String?, desUserId: String, hostId: String, hostAvatar: String) {
        // Confirming switches to the target room, passing this room's id and avatar along.
        IvpCommonUtils.showDialog(
            this, "是否进入${targetHostNick.orEmpty()}的房间",
            R.string.imi_common_button_ok, R.string.imi_common_button_cancel,
            { _: DialogInterface, _: Int -> reEnterRoom(desUserId, hostId, hostAvatar) }
        )
    }

    /**
     * The count in the text is num times time; for example 3 x 10 reads 30.
     */
    private fun confirmSendFastGift(gift: GiftInfo, fastGift: FastGiftInfo, costText: String) {
        IvpCommonUtils.showDialog(
            this, "确定送出${fastGift.num * fastGift.time}个${gift.giftName}$costText？",
            R.string.imi_common_button_ok, R.string.imi_common_button_cancel,
            { _: DialogInterface, _: Int -> sendFastGift() }
        )
    }

    /**
     * Closes any open rebate dialog with the same tag before showing a new one.
     */
    private fun showRebateDialog(roomId: String) {

        val tag = RechargeRebateFragment::class.java.canonicalName
        val lastFragment = supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
        lastFragment?.dismissAllowingStateLoss()
        RechargeRebateFragment().apply {
            arguments = bundleOf(
                Pair("roomId", roomId)
            )
        }.show(supportFragmentManager, tag)
    }

    private fun showPropUsageDialog(tips: String = "") {
        // Empty tips fall back to the default condition-not-met text.
        val message = if (tips.isEmpty()) "未满足游戏开启条件" else tips
        TipDialogBuilder(this).also {
            val title = getText(R.string.imi_const_tip_tip) as String
            it.message = message
            it.positiveText = getText(R.string.imi_common_button_ok) as String
            it.negativeText = null
        }.create().show()
    }

    /**
     * Does nothing without a selected config. The cost is num x time x price, for example 2 x 5 x
     * 10 = 100. A price of 0 or less leaves the cost out.
     */
    private fun showSendFastGiftDialog() {
        val fastGift = giftViewModel.selectedConfig.value ?: return
        val gift = fastGift.giftInfo
        val giftPrice = gift.giftPrice
        // 单价未知时不显示花费
        val costText = if (giftPrice <= 0) "" else "，花费${fastGift.num * fastGift.time * giftPrice}"
        lifecycleScope.launch {
            confirmSendFastGift(gift, fastGift, costText)
        }
    }

    fun showSpotDetailDialog(spotMessage: SpotMessage) {
        val dialog = SpotDetailFragment()
        dialog.arguments = Bundle().apply {
            putParcelable("spot", spotMessage)
            putInt("hostId", mHostId)
            putString("roomId", mRoomId)
            putString("avatarUrl", mHostAvatar)
        }
        dialog.show(supportFragmentManager, null)
    }

    fun showSwipeableContent() {
        binding.apply {
            swipeableContent.scrollTo(0, 0)
            swipeableContent.visibility = View.VISIBLE
            insetsLayout.scrollTo(0, 0)
            insetsLayout.visibility = View.VISIBLE
        }
    }

    private fun showTreasureDialog(itemList: ArrayList<GiftItemInfo>) {
        TreasureRewardDialog().apply {
            this.arguments = bundleOf(
                Pair("gift_list", itemList)
            )
        }.show(supportFragmentManager, null)
    }

    private fun showWebPanelByUrl(url: String) {
        // The web panel from WebViewDialogFactory carries this room's id.
        WebViewDialogFactory.createWebViewDialog(url, mRoomId).show(supportFragmentManager, null)
    }

    private fun simulatePublicFireWoodHintMessage() {
        // The simulated line's action opens synthetical tab 3.
        addMessage(MessageConverter.simulateFireWoodHintMessage {
            showLiveSyntheticalFragment(3)
        })
    }

    fun talk() {
        LogUtil.logInfo()
        binding.insetsLayout.apply {
            showKeyboard()
        }
    }

    private fun startAutoDismissInteractiveGamePopupJob() {
        interactiveGameWaitingPopupAutoDismissJob =
            lifecycleScope.launch {
                dismissInteractiveGameWaitingPopupAfterDelay()
            }
    }

    // Opens the post when the host is followed, else asks to follow first.
    private suspend fun navigateToPost() = RoomHostCheckTask(0, this).run()

    // Tells the user the host has not answered and closes the waiting popup after 50 s.
    private suspend fun dismissInteractiveGameWaitingPopupAfterDelay() = RoomHostCheckTask(3, this).run()

    // Shows the network-disconnected dialog after 10 s.
    private suspend fun showNetworkDisconnectedDialogAfterDelay() = RoomHostCheckTask(4, this).run()

    private fun startDelayShowNetworkDisconnectedDialogJob() {
        LogUtil.logInfo()
        delayShowNetworkDisconnectedDialogJob =
            lifecycleScope.launch {
                showNetworkDisconnectedDialogAfterDelay()
            }
    }

    /**
     * Does nothing below one second. Otherwise it cancels the old timer and starts a new
     * lifecycle-bound countdown whose callbacks go to RoomActivityCallbacks.
     */
    private fun startElviRenTimer() {
        if (mElviRenRemainTimeSeconds < 1) {
            return
        }
        mElviRenTimer?.apply {
            LogUtil.logInfo()
            timer.cancel()
        }
        mElviRenTimer = null
        mElviRenTimer =
            ElviRenTimerObserver(lifecycle, mElviRenRemainTimeSeconds).also {
                it.callbacks = RoomActivityCallbacks(this@RoomLayoutInitActivity)
            }
    }

    /**
     * Returns whether a game was stopped. The back key uses this to stop a game before anything
     * else.
     */
    private fun stopGames(): Boolean {
        return when {
            this.isCCGamePlaying() -> {
                stopCCGame()
                true
            }
            isLootGamePlaying -> {
                stopLootGame(false)
                true
            }
            else -> false
        }
    }

    private fun stopLastPlayingAudio(
        adapter: RoomMessageAdapter, playingAudioMsgId: Int, lastPlayingAudioMsgId: Int
    ) {
        // Nothing to do when no message was playing (-1) or the same message starts again.
        if (lastPlayingAudioMsgId <= -1 || lastPlayingAudioMsgId == playingAudioMsgId) return

        val pos = adapter.list.indexOfFirst {
            it is MChat && it.voice?.msgId == lastPlayingAudioMsgId
        }

        if (pos != -1) {
            (adapter.list[pos] as MChat).pauseAudio = true
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * @param isSecKill `true` 秒杀游戏
     */
    private fun stopLootGame(isSecKill: Boolean) {
        // A seckill game stops 4 s later, leaving time for the result shown at 3.5 s; any other
        // loot game stops at once.
        if (isSecKill) {
            mHandler.postDelayed({ mRoomC2dxUtils.stop() }, 4000)
            return
        }
        mRoomC2dxUtils.stop()
    }

    private fun stopCCGame() {
        mRoomC2dxUtils.stop()
    }

    fun stopSvgaAudio() {
        // Stops and releases the player, then drops it, so the next effect creates a fresh one.
        if (mSvgaMediaPlayer != null) {
            mSvgaMediaPlayer?.stop()
            mSvgaMediaPlayer?.release()
            mSvgaMediaPlayer = null
        }
    }

    /**
     * Shows the fast gift. Gifts 1921 and 2809 show the timed progress, 1921 with the built-in
     * rose image. Other gifts hide the progress. The count text reads num x time, for example
     * "1x10".
     */
    private fun updateFastGift(fastGift: FastGift) {
        binding.run {
            fastGiftLayout.visibility = View.VISIBLE
            val gift = fastGift.giftInfo
            when (gift.giftId) {
                1921 -> {
                    numberProgress.visibility = View.VISIBLE
                    numberProgress.progress = fastGiftProgressForTimedGift
                    imageSeven.setImageResource(R.drawable.ivp_common_gift_rose)
                }

                2809 -> {
                    numberProgress.visibility = View.VISIBLE
                    numberProgress.progress = fastGiftProgressForTimedGift
                    ImageLoader.load(imageSeven, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(gift.giftId))
                }

                else -> {
                    numberProgress.visibility = View.INVISIBLE
                    ImageLoader.load(imageSeven, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(gift.giftId))
                }
            }
            fastGiftCountText.text = "${fastGift.num}x${fastGift.time}"
        }
    }

    fun updateGiftGoldBean(gold: Long) {
        LogUtil.logInfo()
        mTvFastGiftGold.text = "$gold"
    }

    private fun updateGiftStarList(message: String) {
        // Updates the badges only while the badge strip is visible.
        if (hostBadgesVisible()) {
            val list = mRoomViewModel.parseHonorBadges(mHostId, message)
            mBadgesAdapter?.replaceBadges(list)
        }
    }

    override fun getGiftPlayStack(): Vector<GiftThread> = mGiftPlayStack

    /**
     * Stores the block time under "uid_target", then marks every out-of-room big-prize message
     * from that sender in the private list as blocked.
     */
    private fun updatePrivateMessageBlockStatus(targetId: Int) {
        SharedPrefs.getInstance("").putLong("${uid}_$targetId", System.currentTimeMillis())
        privateMessageAdapter.list.forEachIndexed { index, roomSkillBase ->
            if (roomSkillBase is OutRoomGiftBigPrize) {
                if (roomSkillBase.sender.uid == targetId) {
                    roomSkillBase.blocked = true
                    privateMessageAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    fun updateUnreadMessageCount(count: Int) {
        // The badge hides at zero and shows any positive count.
        binding.tvUnreadCount.isVisible = count > 0
        binding.tvUnreadCount.text = count.toString()
    }

    private fun uploadAudioByCos(filePath: String, bucketName: String, time: Long, targetId: Int) {
        LogHolder.logger.log()
        // ValueData carries the target and duration for the upload result.
        getCosManager().upload(filePath, BucketHolder(bucketName), PublishMediaType.AUDIO, ValueData(this, targetId, time))
    }

    fun uploadVoiceError() {
        MyToast.showToastText("上传音频失败，请重试")
    }

    /**
     * Needs the input layout to be measured; at height 0 or below nothing opens. The dialog takes
     * that height, resizing stays off until it is dismissed, and a chosen user becomes the view
     * model's input user.
     */
    private fun whisper(data: InputUser? = null) {
        val height = binding.insetsLayout.height
        if (height <= 0) {
            return
        }
        val dialog = PrivateChatInputDialog()
        val args = Bundle().apply {
            putInt("dialog_height", height)
            putParcelable("host_info", getHostBasicInfo())
            putParcelable("chat_user", data)
        }
        dialog.arguments = args
        dialog.onDismiss = { enableResize() }
        dialog.show(supportFragmentManager, PrivateChatInputDialog::class.simpleName)
        disableResize()
        if (data != null) {
            mRoomViewModel.inputUser = data
        }
    }

    override fun beforeOnCreate() {
        // The status bar is made transparent with dark-on-light icons turned off, before the
        // layout exists.
        unLightStatusBar()
        WindowUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }

    fun windowLiveEnable(): Boolean {
        // Reads the window_live switch from the shared preferences; false when it is unset.
        return SharedPrefs.getInstance("").preferences.getBoolean("window_live", false)
    }

    /**
     * The counterpart of enableResize, for both the keyboard monitor and the layout helper.
     */
    fun disableResize() {
        binding.insetsLayout.run {
            keyboardMonitor?.resizeEnabled = false
            layoutHelper?.resizeEnabled = false
        }
    }

    /** The custom recharge amount's keyboard: the room keeps its size while it shows. */
    fun onToggleRechargeInput(visible: Boolean) {
        if (visible) disableResize() else enableResize()
    }

    fun inputOnShutUp() {
        // Shows the muted hint and starts a 60 000 ms countdown on the input bar.
        val inputBar = inputBar
        inputBar.showMutedHint(5)
        inputBar.countDownTimer = MultiPurposeCountDownTimer(inputBar, 60 * 1000).start()
    }

    /**
     * The game engine sees every result first. The two share request codes go to the Tencent SDK
     * with the share listener. Request 1000 with OK shows the floating window and closes the room.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mRoomC2dxUtils.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        LogHolder.logger.log()
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener)
        }
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            onShowLiveWindow()
            finish()
        }
    }

    /**
     * For back down: stop a running game, else close the input, else exit on a second press within
     * 2000 ms of the toast. Presses at 0 and 1500 ms exit; at 0 and 2500 ms the second only toasts
     * again. Any handled press returns true.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        val action = event.action
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN) {
                if (stopGames()) {
                    return true
                }
                if (hideInputView()) {
                    return true
                }
                if (System.currentTimeMillis() - exitTimeStamp > 2000) {
                    MyToast.showToastText(getString(R.string.imi_toast_exit_room))
                    exitTimeStamp = System.currentTimeMillis()
                } else {
                    return onExit()
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    fun fetchCouponProps() {
        mRoomViewModel.fetchCouponProps(uid)
    }

    fun modifyGiftGoldBean(num: Int) {
        mRoomViewModel.modifyGiftGoldBean(num)
    }

    /**
     * A closed artifact hides the entry. An open one uses ClickRouter kind 27 for clicks. A gif
     * icon is decoded at 130 x 130 in ARGB, another positive icon id is set directly, and no icon
     * clears the image.
     */
    override fun onAnnualArtifact(model: AnnualArtifactModel) {
        if (model.open) {
            binding.constraintBottom.run {
                isVisible = true
                setOnClickListener(ClickRouter(27, model, this@RoomLayoutInitActivity))
            }
            binding.imageLeft.setImageResource(model.bgResId)
            binding.imageRight.run {
                if (model.gifIcon) {
                    Glide.with(context)
                        .asGif()
                        .load(model.iconResId)
                        .override(130, 130)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(this)
                } else if (model.iconResId > 0) {
                    setImageResource(model.iconResId)
                } else {
                    setImageDrawable(null)
                }
            }
            binding.textTitle.text = model.progress
            binding.ratingBar.rating = model.star.toFloat()
        } else {
            binding.constraintBottom.visibility = View.GONE
        }
    }

    /**
     * A closed competition hides the header. An open one uses ClickRouter kind 28, shows its
     * background if any, shows the poll count and shows tips only when present.
     */
    override fun onAnnualCompetition(model: AnnualCompetitionModel) {
        if (model.open) {
            binding.constraintHeader.run {
                isVisible = true
                setOnClickListener(ClickRouter(28, model, this@RoomLayoutInitActivity))
            }
            binding.imageAvatar.run {
                if (model.bgResId > 0) {
                    setImageResource(model.bgResId)
                } else {
                    setImageDrawable(null)
                }
            }
            binding.strokeTitle.text =
                binding.strokeTitle.context.getString(com.welvidor.natives.ivp.resource.R.string.number_string, model.poll)
            binding.carbonText.run {
                isVisible = model.tips.isNotEmpty()
                text = model.tips
            }
        } else {
            binding.constraintHeader.visibility = View.GONE
        }
    }

    override fun onAnnualExtraProp(second: Long, act: Int) {
        LogHolder.logger.log()
        // A non-zero act ends the extra prop countdown
        val time = if (act != 0) 0L else second
        giftViewModel.startGiftCountdown(time, true)
    }

    /**
     * The list is stored either way, so a deferred show in onPostResume can read it.
     */
    override fun onAnnualFinish(list: ArrayList<AnnualFinishItem>) {
        mAnnualFinishRankList = list
        if (isOnPostResume) {
            showAnnualFinishDialog(list)
        } else {
            delayShowAnnualFinishDialog = true
        }
    }

    fun isCCGamePlaying(): Boolean {
        return mRoomC2dxUtils.c2dxView.currentMode == 242
    }

    fun fullScreenContainer(): FrameLayout {
        return binding.rlContent
    }

    /**
     * @param stageMode 0 非全屏，1 全屏
     */
    fun initLuxuryGiftView(stageMode: Int) {
        // Stage 0 uses the inline frame, and any other value uses the full-screen container. The
        // room helper is set before the player starts.
        val layout = if (stageMode == 0) binding.frameFour else binding.rlContent
        mRoomC2dxUtils.setRoomHelper(RoomSocketCallback(this))
        mRoomC2dxUtils.startPlayer(layout, stageMode, "")
    }

    fun getHostBasicInfo(): HostBasicInfo {
        return HostBasicInfo(mHostId, mHostNick, mHostAvatar)
    }

    fun hideRankPackEntry() {
        mRankPackView.hide()
    }

    /**
     * Detaches the room helper, drops pending engine messages and stops the shared engine before
     * the activity finishes, so the engine does not call back into this room.
     */
    override fun finish() {
        mRoomC2dxUtils.setRoomHelper(null)
        mRoomC2dxUtils.handler.removeCallbacksAndMessages(null)
        C2dxManager.sharedInstance().stop()
        super.finish()
    }

    /**
     * persistentInsets is replaced by the insets read from windowInsets, while the margins and
     * paddings here use the persistentInsets argument. The video relayout in the middle reads the
     * new field.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        val topInset = persistentInsets.top
        val bottomInset = persistentInsets.bottom
        LogHolder.i(persistentInsets.toString())
        val updateWindowInsets = windowInsets.getInsets(647)
        this.persistentInsets = updateWindowInsets

        binding.constraintTwo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = topInset
        }

        binding.viewTopContent.updateMargins(
            bottom = topInset + resources.getDimensionPixelSize(R.dimen.room_top_bar_height),
        )

        // Lays the video out again for the current mode, so its top margin follows the new inset.
        val liveInfoValue = mRoomViewModel.liveInfoFlow.value
        if (liveInfoValue != null) {
            onLiveModeChanged(liveInfoValue)
        }

        binding.constraintBottom.updatePaddingRelative(bottom = bottomInset)
        binding.imageBottom.updatePaddingRelative(bottom = bottomInset)
        binding.frameBottom.updatePaddingRelative(
            bottom = bottomInset
        )
        // The stub sits 66 dp above the bottom inset.
        binding.viewStub.updateMargins(
            bottom = 66.dp + bottomInset
        )
        binding.insetsLayout.updateInsets(persistentInsets)
        return windowInsets
    }

    override fun onBroadcast(message: MBroadcast) {
        // A broadcast message goes to the star repository's list.
        mRoomViewModel.starRepository.addMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyGuardian(event: BuyGuardianSuccessEvent) {
        // A guard purchase makes the view model refresh the room status with 0.
        mRoomViewModel.updateRoomStatus(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyWeekCardSuccess(weekCard: WeekCard) {
        giftViewModel.handleWeekCardInfo(weekCard)
    }

    /**
     * The fast gift is sent at once when the user has recharged or the fast_gift preference is
     * set; otherwise a confirm dialog with the cost comes first. The sweet tab needs the IM
     * connection, and otherwise toasts.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.live_tab_private) {
            MobclickAgent.onEvent(this, "entry_live_private")
            whisper()
            // 点击私聊取消最小化小红点
            binding.imageTen.visibility = View.GONE
        } else if (id == R.id.live_tab_game) {
            showGameDialogFragment()
            MobclickAgent.onEvent(this, "newuser_entry_game")
        } else if (id == R.id.live_tab_more) {
            showMoreDialogFragment()
        } else if (id == R.id.live_tab_gift) {
            showGiftFragment()
        } else if (id == R.id.iv_live_close) {
            onExit()
        } else if (id == R.id.rl_fast_gift) {
            if (CommonUtils.hasRecharged() || SharedPrefs.getInstance("")
                    .getBoolean("fast_gift")
            ) {
                sendFastGift()
            } else {
                showSendFastGiftDialog()
            }
            MobclickAgent.onEvent(this, "entry_live_fastgift")
        } else if (id == R.id.iv_live_tab_sweet) {
            val connectionStatus = ConnectionStatusHolder.connectionStatus.value
            if (ConnectionStatusChecker.isConnected(connectionStatus)) {
                showConversationLitFragment()
            } else {
                ToastUtils.showToastText(getString(R.string.im_connecting))
            }
        }
    }

    /**
     * Checked turns on loading and fetches the speaker price, which ends in
     * onQuerySystemBroadcastPriceDone. Unchecked brings back the chat input in the private dialog
     * when it is usable, otherwise in the room.
     */
    fun onClickGlobalSpeaker(isChecked: Boolean) {
        if (isChecked) {
            // 发送喇叭, 显示对应dialog
            mRoomViewModel.loading.value = true
            mRoomViewModel.viewModelScope.launch { BroadcastPriceLoader(mRoomViewModel)() }
        } else {
            // 关闭喇叭, 显示原有输入框
            val dialog = findPrivateDialogFragment()
            if (dialog.isFragmentUsable()) {
                (dialog?.binding?.y as? PrivateChatInsetsPaddingLayout)?.showChatLayout()
            } else {
                binding.insetsLayout.showChatLayout()
            }
        }
    }

    /**
     * Removes the first prop with that number and returns. The return leaves the whole method,
     * because forEachIndexed is inline.
     */
    fun onCollectPropSuccess(propSn: Int) {
        val adapter = couponPropAdapter ?: return
        adapter.data.forEachIndexed { index, item ->
            if (item.propSn == propSn) {
                adapter.data.removeAt(index)
                adapter.notifyItemRemoved(index)
                return
            }
        }
    }

    /**
     * 采集道具特效回调
     */
    open fun onCollectibleEffect(text: String) {
        // Runs on the UI thread through ActivityActionRunnable kind 2, which reaches the
        // collectible hint.
        runOnUiThread(
            ActivityActionRunnable(
                this,
                text,
                2
            )
        )
    }

    // The room layout; BaseActivity.onCreate sets it as the content before initView reads binding.
    override fun setContentViewByBinding() {
        binding = LiveRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Sets the static activity, reads the intent, builds the views and events, starts network
     * tracking, then enters the room and asks for balance and package status. Enter-room data
     * comes later through the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHolder.i("RoomLayoutInitActivity onCreate")
        mActivity = this
        initIntent()
        initView()
        initEvent()
        readNetworkAvailability()
        mRoomViewModel.viewModelScope.launch { mRoomViewModel.enterRoom() }
        reqBalanceAndPackageStatus()
    }

    override fun onDestroy() {
        pkResultDialog?.dismiss()
        onRelease()
        // Clears the static only if it still points here, since a newer room screen may have
        // replaced it.
        if (mActivity === this) mActivity = null
        val accountStorage = SharedPrefs.getInstance("")
        val lastCheckTime = accountStorage.preferences.getLong("check_notification", 0L)
        val currentTime = System.currentTimeMillis()
        // 259200000 ms is 72 hours, so NotificationsHintEvent is posted at most once every three

        // days. The new time is stored before posting, so a repeat destroy inside that window
        // posts nothing.
        if (currentTime - lastCheckTime > 259200000) {
            accountStorage.putLong("check_notification", currentTime)
            EventBus.getDefault().post(NotificationsHintEvent())
        }
        // The gift track view is torn down before super.onDestroy. The receiver, countdown,
        // process observer, pending jobs and handler messages are released after it.
        giftTrackView.onDestroyView()
        super.onDestroy()
        unregisterDataChangeReceiver()
        spotActivityCountdownTimer?.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
        cancelDelayShowNetworkDisconnectedDialogJob()
        braroTiaHandler.removeCallbacksAndMessages(null)
        cancelAutoDismissInteractiveGamePopupJob()
    }

    override fun onEnterRoom(info: EnterRoomMessageInfo, index: Int) {
        // A socket enter message goes through the same path as the user's own enter message.
        handleEnterMessage(info, index)
    }

    override fun onExclusiveEffect(effectId: Int) {
        showEnterRoomExclusiveEffect(effectId)
    }

    /**
     * 节日礼物灯光效果
     */
    open fun onFestivalGiftLuminous(text: String) {
        // Runs on the UI thread through ActivityActionRunnable kind 0, which reaches the festival
        // hint.
        runOnUiThread(
            ActivityActionRunnable(
                this,
                text,
                0
            )
        )
    }

    override fun onFlyText(text: String) {
        // The fly text scrolls in the marquee at the top.
        displayMarqueeFlyText(text)
    }

    /**
     * Sends a fly text from the input bar; the confirm dialog comes first unless the user ticked
     * "don't show again" in it (stored as fly_text_hint by RoomCallback).
     */
    fun sendFlyText(text: String) {
        if (mRoomViewModel.preferences.getBoolean("fly_text_hint", false)) {
            mRoomViewModel.viewModelScope.launch { mRoomViewModel.sendFlyText(text) }
        } else {
            app.ui.DispatchingAction(17, this, text)()
        }
    }

    fun onFollow() {
        // RoomLayoutSupplier kind 23 runs when the follow succeeds.
        mRoomViewModel.followHost(mHostId, RoomLayoutSupplier(this, 23))
    }

    /**
     * A first frame clears the play error, so refreshLiveInfo stops retrying, and marks the live
     * info as playing.
     */
    open fun onGetFirstFrame() {
        playError = false
        LogHolder.i("onGetFirstFrame")
        mRoomViewModel.liveInfoMutable.value = true
    }

    /**
     * Binds the spot, marks the result as stale, reloads it when the BrataBex dialog is open, and
     * shows the spot activity entry when one is running.
     */
    override fun onGetSpotMsg(spotMessage: SpotMessage) {
        binding.liveSpotView.bindSpot(spotMessage)
        LogHolder.i("onGetSpotMsg message: $spotMessage")
        spotViewModel.pendingSpot = spotMessage
        spotViewModel.resultReady = false
        if (findLuckSpotDialog() != null) {
            spotViewModel.pendingSpot?.let { pendingSpot ->
                spotViewModel.viewModelScope.launch { LoadBrataBexJob(spotViewModel, 1, pendingSpot)() }
            }
        }
        onSpotActivity(
            spotMessage.activityUrl,
            spotMessage.avatar,
            spotMessage.activityStartTime,
            spotMessage.activityRemainTime,
            spotMessage.serverCurrentTime
        )
    }

    /**
     * Clears both playing flags and lets the handler move to the next gift.
     */
    override fun onGiftPlayOver() {
        svgaPlaying = false
        mp4Playing = false
        mRoomRecvMsg.onGiftPlayOver()
    }

    override fun onGiftStar(msg: String) {
        updateGiftStarList(msg)
    }

    override fun onGiftTrack(bean: LiveGiftTrackBean) {
        // The track bean reaches onGiftTrackBean on the UI thread through ActionRunnable.
        runOnUiThread(ActionRunnable(this, bean))
    }

    override fun onGlobalSpeaker(message: HornMessage) {
        lifecycleScope.launch {
            // The horn goes to the broadcast banner with its skin (null when none matches its style
            // id); queued horns slide in 2 s apart until the banner hides (lastHornTime back to 0).
            val hornModel = mRoomViewModel.findHornModel(message.hornStyleId)
            val roomView = findViewById<LiveBroadcastView>(R.id.live_broadcast)
            roomView.messageQueue.offer(message.copy(horn = hornModel))
            roomView.postDelayed(DispatchRunnable(14, roomView), roomView.lastHornTime)
            roomView.lastHornTime += 2000L
        }
    }

    fun onGodDescentMessage(info: GodDescentInfo) {
        // Queues the descent; the view model emits it to showGodDescentView in turn.
        mRoomViewModel.godDescentRepository.enqueue(info)
    }

    fun onGodDescentResult(score: Int, godUserInfo: GodUserInfo) {
        // Dropped while not post-resumed, so a prize arriving in the background is not shown.
        if (!isOnPostResume) return
        GodDescentPrizeDialog().apply {
            arguments = Bundle().apply {
                putInt("gold_amount", score)
                putParcelable("god_user", godUserInfo)
            }
        }.show(supportFragmentManager, null)
    }

    override fun onBraroTia(item: BraroTiaModel) {
        LogHolder.i("onRoomBraroTia: $item")
        braroTiaQueue.add(item)
        // Only the first item starts processing while none is running. Later items wait in
        // braroTiaQueue until the handler takes them.
        if (!handlingBraroTia) {
            notifyBraroTia()
            handlingBraroTia = true
        }
    }

    /**
     * Queues the gift and asks the view to play the next one; the view decides whether one is
     * already playing.
     */
    override fun onHighValueGift(model: RSendGift) {
        mHighValueGiftView.queue.offer(model)
        mHighValueGiftView.playNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHonorShow(event: HonorShowEvent) {
        // showText!! throws when the event carries no text. The text is sent publicly after the
        // usual checks.
        val content = event.showText!!
        if (allowSendMessage(content)) {
            qvSendMsg(content, 0)
        }
        MobclickAgent.onEvent(this, "entry_live_honor_show")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostFollow(event: FollowEvent) {
        onFollowed(event.isFollow)
    }

    /**
     * A refusal only toasts. Refusal, acceptance and lack of funds all end the waiting popup. Game
     * start and end rewrite liveInfoState, and lack of funds also opens recharge.
     */
    override fun onInteractiveGameMessage(message: GameEvent) {
        when (message) {
            is RequestResultEvent -> {
                if (!message.agreed) {
                    app.ui2.ToastUtils.showToast(
                        "主播拒绝了您的游戏请求，请稍后再试着发起游戏请求，我们不会扣除您账号的金豆。"
                    )
                }
                cancelAutoDismissInteractiveGamePopupJob()
            }

            is GameStart -> {
                val gameUrl = message.url
                val playerUid = message.playerUid
                val liveInfoState = mRoomViewModel.liveInfoState
                liveInfoState.value = liveInfoState.value?.copy(
                    interactiveGameUrl = gameUrl,
                    interactiveGameUserId = playerUid
                )
            }

            is GameEndEvent -> {
                onInteractiveGameEnd()
            }

            InsufficientFundsEvent -> {
                ToastUtils.showToastText("余额不足")
                cancelAutoDismissInteractiveGamePopupJob()
                onRecharge()
            }
        }
    }

    fun onKickShut(type: Int, fn: String, tn: String) {
        // The kick or mute banner shows with the actor's and target's names.
        binding.kickShutView.showAction(type, fn, tn)
    }

    /**
     * Visible only with a url and when available. The image loads even when the entry is hidden.
     */
    fun onLimitedActivity(url: String, entryImgUrl: String, available: Boolean = true) {
        limitedActivityEntry.visibility =
            if (url.isNotEmpty() && available) View.VISIBLE else View.GONE
        ImageLoader.loadQuietly(limitedActivityEntry.context, limitedActivityEntry, entryImgUrl)
        limitedActivityEntry.setOnClickListener(RoomTextClickListener(this, url, 1))
    }

    override fun onLiveStartOrEnd(live: Boolean, landscape: Boolean) {
        val liveInfoState = mRoomViewModel.liveInfoState
        // A null live state stays null; otherwise only the live and landscape flags change.
        liveInfoState.value = liveInfoState.value?.copy(
            isLive = live,
            landscape = landscape
        )
    }

    override fun onLoveHint(giftValue: Int) {
        showLoveJoinDialog(giftValue)
    }

    /**
     * Switches to the intent's room, passing this room's host avatar and the intent's last room id
     * as the way back.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val roomId = intent.getStringExtra("roomId")
        mLastRoomId = intent.getStringExtra("last_room_id")
        mLastHostAvatar = intent.getStringExtra("last_host_avatar")
        reEnterRoom(roomId, mLastRoomId, mHostAvatar)
    }

    /**
     * Merges repeat gifts from the same user within 5 s and shows each gift through the gift view,
     * at most one new item every 300 ms. Example: user 7 sends gift 3 twice, then five times
     * within 5 s, and the second send raises the shown count to 7.
     */
    override fun onNormalGift(liveGiftBean: LiveGiftBean) {
        val pendingGifts = mLiveGiftView.pendingGifts
        val displayedGifts = mLiveGiftView.displayedGifts

        // Forget gifts that were sent more than five seconds ago
        val iterator = displayedGifts.iterator()
        while (iterator.hasNext()) {
            val currentGift = iterator.next()
            if (System.currentTimeMillis() - currentGift.sendTime > 5000) {
                iterator.remove()
            }
        }

        // Add to a recent gift of the same user and kind, otherwise queue it as a new one
        val sameGift = displayedGifts.firstOrNull {
            it.userId == liveGiftBean.userId && it.giftId == liveGiftBean.giftId
        }
        if (sameGift != null) {
            val num = sameGift.num
            sameGift.num = liveGiftBean.num + num
            sameGift.sendTime = liveGiftBean.sendTime
            displayedGifts.offer(sameGift)
            pendingGifts.offer(sameGift)
        } else {
            displayedGifts.offer(liveGiftBean)
            pendingGifts.offer(liveGiftBean)
        }

        if (!pendingGifts.isEmpty()) {
            val giftBean = pendingGifts.poll()
            if (giftBean != null) {
                // A gift item already showing this gift only needs its count updated
                val childCount = mLiveGiftView.childCount
                // Children from index 1 on are gift items. An item already showing this user's
                // gift is rebound with the new count and nothing new is shown.
                for (i in 1 until childCount) {
                    val liveGiftItem = mLiveGiftView.getChildAt(i) as LiveGiftItem
                    val currentBean = liveGiftItem.getCurrentBean()
                    if (currentBean != null && giftBean.userId == currentBean.userId
                        && giftBean.giftId == currentBean.giftId
                    ) {
                        liveGiftItem.bind(giftBean, false)
                        return
                    }
                }

                // The delay is the time since the last show. More than 300 ms, or no children,
                // shows at once; 120 ms since the last show waits 120 ms.
                var delay = System.currentTimeMillis() - mLiveGiftView.lastShowTime
                if (delay > 300 || mLiveGiftView.childCount == 0) {
                    delay = 0
                }
                mLiveGiftView.handler.postDelayed({ mLiveGiftView.showGift(giftBean) }, delay)
                mLiveGiftView.lastShowTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Any successful recharge except types 1 and 5 marks the user as recharged and hides the tag.
     * Type 1 also reports the new-user pack result. A successful first recharge with a pack
     * selected queues the success dialog for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeResult(event: RechargeResultEvent) {
        logInfo { event.toString() }
        if (event.success) {
            if (event.type != 1 && event.type != 5) {
                mRoomViewModel.currentUser.hasRecharged = 1
                hideFirstRechargeTag()
            }
        }

        if (event.type == 1) {
            mRoomViewModel.dispatch(NewUserPackAction.RechargeFinished(event.success))
        }

        if (event.success && event.firstRecharge && selectedFirstRechargePack != null) {
            showFirstRechargeSuccessDialog = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFirstRechargePack(event: SelectFirstRechargePackEvent) {
        selectedFirstRechargePack = event.packInfo
    }

    fun onSealHost() {
        // Needs a host id above 0; seal 0 with the host's id, nickname and room goes to the
        // dialog.
        if (mHostId <= 0) return
        val userId = mHostId
        val nickname = mHostNick
        val roomId = mRoomId
        val sealDialog = SealDialogFragment()
        val arguments = bundleOf(
            Pair("userId", userId),
            Pair("seal_id", 0),
            Pair("roomId", roomId),
            Pair("nickname", nickname)
        )
        sealDialog.arguments = arguments
        sealDialog.show(supportFragmentManager, null)
    }

    /**
     * Marks the play as failed and retries the live info when some network remains.
     */
    open fun onPlayError(message: String?) {
        playError = true
        LogHolder.logger.logWarn()
        refreshLiveInfo()
    }

    override fun onPkStart(bean: PkBean) {
        val liveInfoState = mRoomViewModel.liveInfoState
        // A null live state stays null; otherwise live, PK and the mix url are set, with refresh
        // off.
        liveInfoState.value = liveInfoState.value?.copy(
            isLive = true,
            isPk = true,
            playUrl = bean.mixUrl,
            refresh = false
        )
    }

    /**
     * Replaces any earlier result dialog. The host wins when its id equals winUserId, which picks
     * the background and close icon. The score line only shows for a positive score, and the PK
     * view then shows the duration and result.
     */
    override fun onPkFinish(bean: PkBean) {
        pkResultDialog?.dismiss()
        val isWin = mHostId == bean.winUserId
        val pkResultBackgroundResId =
            if (isWin) R.drawable.live_pk_bg_win else R.drawable.live_pk_bg_lose
        val hostImageUrl = mHostAvatar
        val guestImageUrl = bean.otherAvatar
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = View.inflate(this, R.layout.dialog_live_pk_result, null)
        val backgroundImageView = dialogView.findViewById<ImageView>(R.id.iv_dialog_pk_bg)
        val scoreTextView = dialogView.findViewById<TextView>(R.id.pk_score)
        if (bean.score > 0) {
            val spannable = SpannableTextBuilder()
            spannable.setText("本场获得PK积分")
                .setText("" + bean.score)
                .foregroundColor(Color.WHITE)
                .textSize(15)
                .sizeInDip(true)
                .setText("分")
                .flush()
            scoreTextView.text = SpannableTextBuilder.result
        }
        val hostAvatarImageView = dialogView.findViewById<ImageView>(R.id.iv_dialog_pk_a)
        val guestAvatarImageView = dialogView.findViewById<ImageView>(R.id.iv_dialog_pk_b)
        backgroundImageView.setImageResource(pkResultBackgroundResId)
        val closeImageView = dialogView.findViewById<ImageView>(R.id.iv_dialog_pk_close)
        closeImageView.setImageResource(
            if (isWin) R.drawable.live_pk_ic_close_win else R.drawable.live_pk_ic_close_lose
        )
        ImageLoader.load(hostAvatarImageView, hostImageUrl)
        ImageLoader.load(guestAvatarImageView, guestImageUrl)
        val dialog = dialogBuilder.setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val clickListener = AccountDialogClickListener(dialog, 5)
        closeImageView.setOnClickListener(clickListener)
        dialog.show()
        pkResultDialog = dialog
        mPkView.setDuration(bean.time)
        mPkView.showResult(mHostId, bean.winUserId, bean.fansAvatar, bean.fansName)
    }

    override fun onPkPunish() {
        val liveInfoState = mRoomViewModel.liveInfoState
        liveInfoState.value = liveInfoState.value?.copy(isPk = false)
    }

    /**
     * Ignores lock info for other hosts. Otherwise it updates the state and restarts the
     * countdown.
     */
    override fun onElviRenInfo(hostId: Int, elviRen: Int, failNum: Int, leftTimes: Long) {
        if (hostId != mHostId) return
        mElviRenRemainTimeSeconds = leftTimes
        mLiveHostView.updatePkState(elviRen, failNum)
        startElviRenTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: ShareEvent?) {
        shareViewModel.refreshRoomInfo(mRoomId)
    }

    /**
     * Resumes the engine, the mp4 view and a GL video surface. It shows a queued first recharge
     * success dialog once, and restarts the disconnect job if the network is still lost and no job
     * is pending.
     */
    override fun onResume() {
        super.onResume()
        logDebug {}
        isForeground = true
        mRoomC2dxUtils.resumeEngine()
        setMoreRedState()
        if (showFirstRechargeSuccessDialog && selectedFirstRechargePack != null) {
            val dialog = RoomFirstRechargeSuccessDialogFragment().apply {
                arguments = bundleOf(
                    Pair("roomId", mRoomId),
                    Pair("recharge_pack", selectedFirstRechargePack)
                )
                dismissListener = {
                    hideFirstRechargeTag()
                }
            }
            dialog.show(supportFragmentManager, null)
            showFirstRechargeSuccessDialog = false
            selectedFirstRechargePack = null
        }
        mp4GiftView.g()
        val playerView = binding.videoBg.videoSurfaceView
        if (playerView is GLSurfaceView) {
            playerView.onResume()
        }
        if (allNetworkLost && delayShowNetworkDisconnectedDialogJob == null) {
            startDelayShowNetworkDisconnectedDialogJob()
        }
    }

    /**
     * Pauses the engine, the mp4 view and a GL video surface, and clears both foreground flags so
     * dialogs wait.
     */
    override fun onPause() {
        super.onPause()
        mRoomC2dxUtils.pauseEngine()
        isForeground = false
        isOnPostResume = false
        mp4GiftView.f()
        val playerView = binding.videoBg.videoSurfaceView
        if (playerView is GLSurfaceView) {
            playerView.onPause()
        }
    }

    /**
     * Shows what was deferred while not post-resumed: the follow popup and the annual finish
     * dialog.
     */
    override fun onPostResume() {
        super.onPostResume()
        isOnPostResume = true
        if (shouldShowAttentionHostDialog) {
            shouldShowAttentionHostDialog = false
            showAttentionHostPopup()
        }
        if (delayShowAnnualFinishDialog && mAnnualFinishRankList != null) {
            delayShowAnnualFinishDialog = false
            showAnnualFinishDialog(mAnnualFinishRankList!!)
        }
    }

    override fun onOtherPlatformEnterRoom() {
        // Entering from another platform closes this room screen.
        finish()
    }

    override fun onPublicMessage(message: MessageType) {
        addMessage(message)
    }

    override fun onSetPubChatStatus(act: Int) {
        // Copies the enter data with the new chat state, so allowSendMessage applies it to the
        // next message.
        mEnterRoomData = mEnterRoomData?.copy(pubChatState = act)
    }

    override fun onRequest2473(msg: String) {
        mRoomViewModel.onRequest2473(msg)
    }

    override fun onPrivateMessage(message: MessageType) {
        mRoomViewModel.addPrivateMessage(message)
    }

    override fun onSetAdmin(act: Int) {
        isAdmin = act
    }

    /**
     * act 1 or 2 shows the pool with its amount. Status 0 shows the accumulating label in purple,
     * status 1 the open label in orange, and any other status hides the label. Other acts hide the
     * pool.
     */
    override fun onPrizePollFund(model: PrizePoolFundModel) {
        when (model.act) {
            1, 2 -> {
                binding.prizePollView.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(DispatchClickListener(0, this@RoomLayoutInitActivity, model))
                }
                binding.prizePollAmount.apply {
                    text = context.getString(com.welvidor.natives.ivp.resource.R.string.number_string, model.amount)
                }
                binding.prizePollStatus.apply {
                    when (model.status) {
                        0 -> {
                            visibility = View.VISIBLE
                            setText("累积中")
                            setBackgroundColor(Color.parseColor("#a657ec"))
                        }
                        1 -> {
                            visibility = View.VISIBLE
                            setText("开启中")
                            setBackgroundColor(Color.parseColor("#f8532a"))
                        }
                        else -> {
                            visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                binding.prizePollView.visibility = View.GONE
            }
        }
    }

    override fun onSharePelnoRex(sender: MSender) {
        mRoomViewModel.sharePelnoRex(mHostId, sender)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the host id that onSaveInstanceState stored, so it survives recreation before
        // enter-room data returns.
        mHostId = savedInstanceState.getInt("hostId")
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("hostId", mHostId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayIMGift(event: PlayGiftEvent) {
        // An IM gift plays in the room in full-screen stage.
        playPrivateGiftInRoom(event.giftId)
    }

    /**
     * Runs DeferredTask kind 3 on the UI thread with the recharge type and custom amount.
     */
    fun onRecharge(type: Int = 0, customAmount: Int? = null) {
        runOnUiThread(
            DeferredTask(
                this, type, customAmount,
                3
            )
        )
    }

    @Subscribe
    fun onReceiveDebugEvent(event: DebugEvent) {
        // A debug event with a mode goes straight into the video layout.
        event.liveMode?.let {
            onLiveModeChanged(it)
        }
    }

    override fun queryKicked(fi: Int, fNickname: String) {
        mRoomViewModel.fetchKicked(fi, fNickname)
    }

    fun reqGodDescentPrize(godGeneralUid: Int, godGeneralRoomId: String?) {
        mRoomViewModel.fetchRedirect(uid, mRoomId, godGeneralUid, godGeneralRoomId)
    }

    fun reqQueryLootStorage() {
        // Needs enter-room data for the user secret key.
        val data = mEnterRoomData ?: return
        giftViewModel.claimLootIfNeeded(data.userSecretKey)
    }

    fun queryLootResult(isSecKill: Boolean) {
        lootViewModel.queryLootResult(isSecKill)
    }

    fun queryGameRETokenThenStart(msg: String) {
        // Needs enter-room data; the loot start params are requested with the message, room and
        // key, and come back through startParams.
        val data = mEnterRoomData ?: return
        lootViewModel.getParamsForLootStartData(msg, mRoomId, data.userSecretKey)

    }

    fun payWithExtra(payChannel: Int, totalFee: Int, type: Int, imageType: Int, ratio: Int, extra: String) {
        lifecycleScope.launch {
            // RechargeRequestTask runs on lifecycleScope with every payment field.
            RechargeRequestTask(this@RoomLayoutInitActivity, payChannel, totalFee, type, imageType, ratio, extra).run()
        }
    }

    fun pauseAudio() {
        onPauseAudio()
    }

    fun resumeAudio() {
        onResumeAudio()
    }

    fun recharge(payWay: Int, rechargeAmount: Int) {
        // ActivityPostRunnable kind 0 runs on the UI thread and ends in recharge2.
        runOnUiThread(ActivityPostRunnable(this, payWay, rechargeAmount, 0))
    }

    override fun onUpdateDaemonType(type: Int) {
        // Does nothing before the gift bundle exists.
        giftViewModel.giftDialogBundle?.daemonType = type
    }

    fun playCCGame() {
        // Needs enter-room data; MultiTaskContinuation case 27 runs the CC game on lifecycleScope.
        val data = mEnterRoomData ?: return
        lifecycleScope.launch(
            block = MultiTaskContinuation(this, data, null, 27)
        )
    }

    open fun sendEnvelope(redEnvelopeBean: RedEnvelopeBean) {
        // Only envelopes for this room are queued.
        if (redEnvelopeBean.roomId == mRoomId) {
            redEnvelopeUtil.enqueue(redEnvelopeBean)
        }
    }

    fun sendC2dxMessage(jsonObject: JSONObject) {
        mRoomC2dxUtils.sendMsg(jsonObject.toString())
    }

    fun requestAudioPermission() {
        requestAudioPermission(PermissionX.init(this), this, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAction(event: UserActionEvent) {
        LogHolder.logInfo(event.info.toString())
        val userInfo = event.info
        // Type 0 opens the gift panel with the user added to recent users, type 1 opens whisper to
        // the user, and type 2 opens the one-to-one conversation.
        when (event.type) {
            0 -> {
                val giftUserInfo = GiftUserInfo(
                    userInfo.id,
                    userInfo.name,
                    userInfo.isHasAuthen,
                    userInfo.isMystery
                )
                giftViewModel.addRecentUser(giftUserInfo)
                showGiftFragment()
            }

            1 -> {
                InputConstants.allUsers
                whisper(
                    InputUser(
                        userInfo.id,
                        userInfo.name.toNickname(),
                        userInfo.isMystery
                    )
                )
            }

            2 -> {
                showConversationFragment(
                    IMUser(
                        userInfo.id.toLong(),
                        userInfo.id.toString(),
                        userInfo.level,
                        userInfo.name,
                        userInfo.avatarUrl,
                        userInfo.avatarFrameId,
                        userInfo.vip,
                        userInfo.goodNum,
                        userInfo.richLevel,
                        if (userInfo.isEmcee) 1 else 0,
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPlay(event: VideoPlayEvent) {
        LogHolder.logInfo(event.playing.toString())
        // Another video playing pauses the room player, and its end resumes it.
        if (event.playing) {
            onPausePlayer()
        } else {
            onResumePlayer()
        }
    }

    override fun onShowBottomGiftBar(model: RSendGift) {
        val sender = model.sender
        // The bar sits above the bottom inset and shows the sender, the gift, the combo time and
        // the count.
        bottomUserGiftBar.showBottomGiftBar(
            persistentInsets.bottom,
            sender.uid,
            model.giftId,
            model.lianSongTime,
            sender.nickname,
            model.giftNum,
        )
    }

    override fun onStop() {
        super.onStop()
        // Both popups close when the screen leaves view, so no window outlives the visible
        // activity.
        followHostPopup?.dismiss()
        interactiveGameWaitingPopup?.dismiss()
    }

    override fun onUpdateUserAnnualBuff(buff: NetRoomAnnualBuff) {
        mRoomViewModel.updateUserAnnualBuff(buff)
    }

    override fun onUserAchieve(url: String, name: String) {
        // Shown only while post-resumed; an achievement arriving in the background is dropped.
        if (isOnPostResume) {
            val dialog = AchievementDialog().apply {
                arguments = bundleOf(
                    "achieve_icon" to url,
                    "achieve_title" to name,
                )
            }
            dialog.show(supportFragmentManager, null)
        }
    }

    fun onWaitingResponseOfInteractiveGame() {
        // The waiting bubble shows and the 50 s auto-dismiss starts.
        showInteractiveGamePopup()
        startAutoDismissInteractiveGamePopupJob()
    }

    override fun onUpdatePkScore(bean: PkBean) {
        // The other side's id is set before the scores are shown.
        mPairRoomId = bean.otherId // 设置对方 id
        mPkView.updateScores(bean.score, bean.otherScore)
    }

    /**
     * Hooks a subclass supplies for its player: pause and resume playback and audio, a new stream
     * url, the video view that onLiveModeChanged moves (null skips the moves), and the end of the
     * live.
     */
    abstract fun onResumePlayer()

    abstract fun onPausePlayer()

    abstract fun onPauseAudio()

    abstract fun onResumeAudio()

    abstract fun onGetStreamUrl(url: String)

    abstract fun getVideoView(): View?

    abstract fun onLiveEnd()

    /**
     * reEnterRoom calls this after the room has been exited.
     */
    abstract fun onSwitchLiveRoom(
        targetRoomNo: String?,
        targetRoomId: String?,
        targetHostAvatar: String?,
    )

    override fun useEventBus(): Boolean = true

    /** The private chat dialog's whisper target: opens the one-to-one conversation with that user. */
    fun openWhisperTarget(id: Int, nickName: String) {
        showConversationFragment(IMUser(id = id.toLong(), imUserId = id.toString(), nickname = nickName))
    }

    fun showConversationFragment(target: IMUser) {
        // Division binds first: a 2000 px container with a 300 px anchor gives 2000 - 100 = 1900.
        val roomInset = binding.roomContainer.height - binding.insetAnchor.height / 3
        (ARouter.getInstance().build("/rong/fragment/conversation")
            .withParcelable("target_user", target)
            .withString("roomId", mRoomId)
            .withInt("room_inset_height", roomInset)
            .navigation() as DialogFragment)
            .show(supportFragmentManager, "conversation_fragment")
        disableResize()
    }

    /**
     * Runs pending transactions first, so a NewUserPackDialog that was just added is found. The
     * panel opens only for a user who has never recharged and while that dialog is absent. The
     * microphone is then muted and "yyyy-MM-dd,count" is stored with the count raised by one.
     */
    fun showFirstRechargeWebPanel() {
        val supportFm = supportFragmentManager
        supportFm.executePendingTransactions()
        val newUserPackDialog =
            supportFragmentManager.findFragmentByTag(NewUserPackDialog::class.java.canonicalName)
        LogHolder.logger.debug(newUserPackDialog.toString())

        val isDismiss = newUserPackDialog != null

        if (UserCache.currentUser!!.hasRecharged == 0 && !isDismiss) {
            // The page is the user's own: it gets the user's params, which the web panel leaves as they are.
            val actUrl = LiveRoomUtils.appendUserParams("${LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl}newuser_firstrecharge_entry.jsp", mRoomId)
            showWebPanelByUrl(actUrl)
            mRoomViewModel.isMicMuted = true
            val today = mRoomViewModel.getFriendTimesToday()
            val pattern = "yyyy-MM-dd"
            val df: DateFormat = SimpleDateFormat(pattern, Locale.CHINA)
            val today2 = df.format(Date())
            // stores the current date together with the incremented count
            val sp = SharedPrefs.getInstance("")
            sp.putString("frd_times", "$today2,${today + 1}")
        }
    }

    /**
     * Without enter-room data only a loading toast shows. The panel opens at the given category
     * and gift, RoomActionCallback kind 7 runs when it is dismissed, and resizing stays off until
     * then.
     */
    fun showGiftFragment(navCategoryIndex: Int? = null, navGiftId: Int? = null) {
        if (mEnterRoomData == null) {
            ToastUtils.showToastText(
                getString(R.string.imi_toast_gift_loading_tip)
            )
            return
        }
        val giftFragment = GiftPanelFragment().apply {
            arguments = bundleOf(
                "nav_category_index" to navCategoryIndex,
                "nav_gift_id" to navGiftId,
            )
            dismissCallback = RoomActionCallback(this@RoomLayoutInitActivity, 7)
        }
        WindowFlags.showFragment(giftFragment, supportFragmentManager)

        disableResize()
    }

    fun showGiftFragmentAndNavStore() {
        showGiftFragment(5)
    }

    /**
     * Hides the way-back and rank pack entries. The view and its balance observer are created
     * once, and each call only refreshes the info and the click.
     */
    fun showGodDescentView(info: GodDescentInfo) {
        hideBroadCastNavView()
        hideRankPackEntry()
        if (mGodDescentView == null) {
            mGodDescentView = GodDescentView(this).also {
                lifecycle.addObserver(it)

                val params =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.END
                    )
                params.topMargin = DimensionUtil.dpToPx(52)
                binding.floatLayer.addView(it, params)
                it.onDismiss = RoomActionCallback(this, 6)
                mRoomViewModel.balanceMutable.observe(
                    this,
                    FunctionObserver(
                        18,
                        RoomFunctionAdapter(this, info) as (Boolean?) -> Unit
                    )
                )
            }
        }

        mGodDescentView?.setGodDescentInfo(info)
        mGodDescentView?.apply {
            // A tap on the view goes to the god-descent click (RoomFunctionAdapter mode 1 takes the View).
            setOnClickAction(this, RoomFunctionAdapter(info, this@RoomLayoutInitActivity))
        }
    }

    fun showGuardDialogFragment() {
        // Needs enter-room data. Guard types 2 and 3 renew; any other type buys.
        val teamType = mEnterRoomData?.deamonType ?: return
        if (teamType == 2 || teamType == 3) {
            showGuardRenewFragment()
        } else {
            showBuyGuardianDialogFragment()
        }
    }

    fun showPelnoRexDialogFragment() {
        val emceeId = mHostId
        val fragment = PelnoRexFragment().apply {
            arguments = bundleOf(
                "emceeId" to emceeId,
            )
        }
        fragment.show(supportFragmentManager, PelnoRexFragment::class.java.canonicalName)
    }

    /**
     * An open synthetical fragment only switches tabs; otherwise a new one opens with the room,
     * the limited flag and the tab index.
     */
    fun showLiveSyntheticalFragment(index: Int = -1) {
        val tag = SyntheticalFragment::class.java.canonicalName
        when (val syntheticalFragment =
            supportFragmentManager.findFragmentByTag(tag)) {
            null -> {
                val roomId = mRoomId
                val limited = hasLimitedActivity
                SyntheticalFragment().apply {
                    arguments = Bundle().apply {
                        putString("roomId", roomId)
                        putBoolean("limited", limited)
                        putInt("index", index)
                    }
                }.show(supportFragmentManager, tag)
            }
            else -> {
                syntheticalFragment as SyntheticalFragment
                syntheticalFragment.selectTab(index)
            }
        }
    }

    fun showPackageListResultDialogFragment(itemsList: ArrayList<GiftItemInfo>) {
        CyveNixListDialog().apply {
            arguments = bundleOf(
                "gift_list" to itemsList
            )
        }.show(supportFragmentManager, null)
    }

    fun showReportDialog() {
        val roomId = mRoomId
        val nickName = IvpNickname(mHostNick)
        // The host is reported with its avatar, nickname, host flag and level.
        val reportUserInfo = ReportUserInfo(
            mHostAvatar,
            nickName,
            true,
            mHostLevel
        )
        ReportUserDialog().apply {
            arguments = bundleOf(
                "userId" to mHostId,
                "roomId" to roomId,
                "report_info" to reportUserInfo,
            )
        }.show(supportFragmentManager, null)
    }

    fun showRollerDialogFragment() {
        val roomId = mRoomId
        RollerFragment().apply {
            arguments = bundleOf(
                "roomId" to roomId,
            )
        }.show(supportFragmentManager, null)
    }

    fun showSettingDialogFragment() {
        LiveSettingFragment().show(supportFragmentManager, null)
    }

    fun showShareDialog() {
        if (mHostId > 0) {
            ShareDialogFragment().apply {
                arguments = bundleOf("host_basic_info" to HostBasicInfo(mHostId, mHostNick, mHostAvatar))
            }.show(supportFragmentManager, null)
        }
    }

    @JvmOverloads
    fun showUserDialogFragment(
        uid: Int,
        isHost: Boolean,
        isMystery: Boolean = false,
    ) {
        // Dropped while not post-resumed, so no card opens during a state save.
        if (!isOnPostResume) {
            return
        }
        val roomId = mRoomId
        LiveUserDialogFragment().apply {
            arguments = bundleOf(
                "userId" to uid,
                "roomId" to roomId,
                "mystery_man" to isMystery,
                "is_host" to isHost
            )
        }.show(supportFragmentManager, null)
    }

    fun uploadVoiceMessage(
        targetId: Int,
        srcPath: String,
        duration: Long,
    ) {
        // A cached credential uploads at once; otherwise one is fetched. CredentialCallback then
        // caches it and uploads, and RoomActionCallback kind 4 handles failures.
        cosCredential?.let { uploadAudioByCos(srcPath, it.bucketName!!, duration, targetId) }
            ?: run {
                mediaViewModel.fetchCosCredential(
                    onError = RoomActionCallback(this, 4),
                    onSuccess = CredentialCallback(targetId, duration, this, srcPath)
                )
            }
    }

    @WorkerThread
    fun startPlaySvga(
        svgaFilePath: String,
        textEntity: ResultCallback,
        audioFileUrl: String,
    ) {
        // The flag is set on the calling thread before the UI-thread task starts the effect.
        svgaPlaying = true
        runOnUiThread(AudioReleaseTask(this, svgaFilePath, audioFileUrl, textEntity, 0))
    }

    @WorkerThread
    fun startPlayMp4Gift(
        mp4Path: String,
        mp4Type: Int,
    ) {
        // Flag and type are set before posting, so they are already current when the UI thread
        // starts the video.
        mp4Playing = true
        this.mp4Type = mp4Type
        runOnUiThread(ActivityActionRunnable(this, mp4Path, 3))
    }

    fun startWebByActivity(url: String) {
        // Opens the url in a web activity with this room and host avatar.
        val intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("actUrl", url)
        intent.putExtra("roomId", mRoomId)
        intent.putExtra("last_host_avatar", mHostAvatar)
        startActivity(intent)
    }

    @JvmOverloads
    fun reEnterRoom(
        roomId: String?,
        lastRoomId: String? = null,
        lastHostAvatar: String? = null,
    ) {
        // Returns early when IvpCommonUtils.isDuplicateClick(-10) reports true. Otherwise the room
        // exits with isReEnterRoom true, so the main screen is not opened, before the subclass
        // switches rooms.
        if (IvpCommonUtils.isDuplicateClick(-10)) {
            return
        }
        isChangeHost = true
        doChatroomExit(true)
        onSwitchLiveRoom(roomId, lastRoomId, lastHostAvatar)
    }

    private fun onFollowed(isFollowing: Boolean) {
        // Only the host view's follow state changes here; the follow request itself is made
        // elsewhere.
        mLiveHostView.setFollowed(isFollowing)
    }
}
