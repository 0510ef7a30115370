package com.welvidor.natives.ivp.chatroom

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import cn.quavevo.shawn.C2dxManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.chatroom.ui.LiveHostView
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackView
import com.welvidor.natives.ivp.common.bean.message.AnnualArtifactModel
import com.welvidor.natives.ivp.common.bean.message.AnnualCompetitionModel
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.GameViewController
import com.welvidor.natives.ivp.common.util.PartitionHolder
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.HostBasicInfo
import dagger.hilt.android.AndroidEntryPoint
import app.chat.message.OutRoomGiftBigPrize
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import app.image2.ImageLoader
import app.ui2.LogHolder
import commonutil.MyToast
import app.ui2.SharedPrefs
import app.ui2.WindowUtils
import upload.BucketHolder
import cosupload.UploadType
import app.ui.MultiPurposeCountDownTimer
import app.game.WebViewHelper
import app.chatroom2.GiftPackLoader
import app.live.ui.ChatUserProvider
import java.util.Vector
import javax.inject.Inject
import org.libsdl.app.GiftThread
import org.libsdl.app.d_2
import app.chat2.ChatCallbacks
import app.chat2.PrivateChatInputDialog
import privatechat.VoiceInputListener
import qqshare.QqShareResultHandler
import app.ui.binding.LiveRoomBinding
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomSocketCallback
import app.chatroom.ValueData
import app.chatroom3.LiveRoomViewModel
import gift3.AnnualTicketTimer
import gift3.FreeGiftTimer
import unnamed.ClickRouter
import app.solsatix.ActivityHolder

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), RoomEventListener, View.OnClickListener,
    d_2 {

    @Inject
    lateinit var recentManager: PartitionHolder

    @Inject
    lateinit var sp: SharedPreferences

    @Inject
    lateinit var interactiveGameWebViewManager: WebViewHelper

    @Inject
    lateinit var badgeDao: BadgeDao

    @Inject
    lateinit var cyveNixRepository: GiftPackLoader

    @Inject
    lateinit var annualTimedGift: AnnualTicketTimer

    @Inject
    lateinit var freeTimedGift: FreeGiftTimer

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var binding: LiveRoomBinding

    /**
     * The view model is created on its first access, not when the activity is constructed.
     */
    private val mRoomViewModelDelegate = viewModels<LiveRoomViewModel>()

    val mRoomViewModel: LiveRoomViewModel
        get() = mRoomViewModelDelegate.value

    var mRoomId = ""
        protected set
    private var exitTimeStamp: Long = 0
    var uid = 0
        protected set

    @JvmField
    var mHostNick: String = ""

    @JvmField
    var mHostAvatar: String = ""

    @JvmField
    var mHostId = 0

    lateinit var mLiveHostView: LiveHostView

    private lateinit var mRankPackView: RankPackView

    var isChangeHost = false
    var mEnterRoomData: EnterRoomData? = null
    var myExclusiveSealList: ArrayList<Int>? = null
    var allExclusiveSealList: ArrayList<Int>? = null
    var isOnPostResume = false
        protected set
    private var delayShowAnnualFinishDialog = false
    private var mAnnualFinishRankList: ArrayList<AnnualFinishItem>? = null

    lateinit var mRoomC2dxUtils: GameViewController

    private var cosCredential: Credential? = null

    var mp4Playing = false

    var svgaPlaying = false
    var showNewNobleEntry = false

    /**
     * Vector synchronizes each call. getGiftPlayStack returns this same instance.
     */
    @JvmField
    var mGiftPlayStack = Vector<GiftThread>()

    override fun getGiftPlayStack(): Vector<GiftThread> = mGiftPlayStack

    lateinit var privateMessageAdapter: RoomMessageAdapter

    val emotionPanelListener: ChatCallbacks = object : ChatCallbacks {}
    val voiceInputListener: VoiceInputListener = object : VoiceInputListener {}
    val inputBarListener: ChatUserProvider = object : ChatUserProvider {}

    /**
     * The block time is stored under "<uid>_<targetId>", for example "12_34" for uid 12 and target
     * 34. Only OutRoomGiftBigPrize items sent by that target are marked and redrawn.
     */
    private fun updatePrivateMessageBlockStatus(targetId: Int) {
        SharedPrefs.getInstance("").putLong("${uid}_$targetId", System.currentTimeMillis())
        privateMessageAdapter.currentList.forEachIndexed { index, roomSkillBase ->
            if (roomSkillBase is OutRoomGiftBigPrize) {
                if (roomSkillBase.sender.userId == targetId) {
                    roomSkillBase.blocked = true
                    privateMessageAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    fun updateUnreadMessageCount(count: Int) {
        // A count of 0 or less hides the badge, although its text is still updated.
        binding.tvUnreadCount.isVisible = count > 0
        binding.tvUnreadCount.text = count.toString()
    }

    private fun uploadAudioByCos(filePath: String, bucketName: String, time: Long, targetId: Int) {
        LogHolder.logger.log()
        cosManager.upload(filePath, BucketHolder(bucketName), UploadType.AUDIO, ValueData(this, targetId, time))
    }

    fun uploadVoiceError() {
        MyToast.showToastText("上传音频失败，请重试")
    }

    /**
     * A new credential is requested for each upload. It must carry a bucket name, because a null
     * name throws before the upload starts.
     */
    fun uploadVoiceMessage(filePath: String, time: Long, targetId: Int) {
        mRoomViewModel.requestCosCredential(
            onSuccess = {
                cosCredential = it
                cosManager.setCredential(it)
                uploadAudioByCos(filePath, it.bucketName!!, time, targetId)
            },
            onError = { uploadVoiceError() }
        )
    }

    /**
     * A height of 0 or less means the insets layout has not been laid out yet, so no dialog is
     * shown.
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
        // Resizing stays off while the dialog is open and is turned back on only when it is
        // dismissed.
        dialog.setOnDismiss { enableResize() }
        dialog.show(supportFragmentManager, PrivateChatInputDialog::class.simpleName)
        disableResize()
        // A null user leaves the previously stored input user unchanged.
        if (data != null) {
            mRoomViewModel.inputUser = data
        }
    }

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }

    fun windowLiveEnable(): Boolean {
        // This returns false when the flag was never stored.
        return SharedPrefs.getInstance("").preferences.getBoolean("window_live", false)
    }

    private val windowLiveHandler by lazy { ActivityHolder(this) }

    fun disableResize() {
        binding.insetsLayout.run {
            keyboardMonitor?.resizeEnabled = false
            layoutHelper?.resizeEnabled = false
        }
    }

    fun inputOnShutUp() {
        val inputBar = inputBar
        inputBar.showMutedHint(5)
        // The mute countdown runs for 60 * 1000 = 60,000 ms.
        inputBar.countDownTimer = MultiPurposeCountDownTimer(inputBar, 60 * 1000).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The game view controller sees every result first, before the base class and the share
        // handler.
        mRoomC2dxUtils.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        LogHolder.logger.log()
        if (requestCode == 10103 || requestCode == 10104) {
            QqShareResultHandler.handleResultData(requestCode, resultCode, data, qqShareListener)
        }
        // A successful result for request 1000 opens the live window and then closes this room.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            onShowLiveWindow()
            finish()
        }
    }

    /**
     * Back press steps run in order: a running game is stopped first, then an open input view is
     * hidden, and only then does the exit check run. Each step that handles the press consumes it.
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
                // Two presses within 2000 ms are needed to leave. For example, a press at 10,000
                // ms shows the toast, and a second press at 11,500 ms calls onExit. Because
                // exitTimeStamp starts at 0, the first press always shows the toast.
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

    override fun onAnnualArtifact(model: AnnualArtifactModel) {
        if (model.open) {
            binding.constraintBottom.run {
                isVisible = true
                setOnClickListener(ClickRouter(27, model, this@RoomLayoutInitActivity))
            }
            binding.imageLeft.setImageResource(model.bgResId)
            binding.imageRight.run {
                // GIF icons are decoded at 130x130. A non-positive resource id clears the image so
                // an earlier icon does not stay.
                if (model.gifIcon) {
                    Glide.with(context)
                        .asGif()
                        .load(model.iconResId)
                        .override(130, 130)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.c)
                        .into(this)
                } else if (model.iconResId > 0) {
                    setImageResource(model.iconResId)
                } else {
                    setImageDrawable(null)
                }
            }
            binding.textTitle.text = model.progress
            binding.ratingBar.rating = model.star
        } else {
            binding.constraintBottom.visibility = View.GONE
        }
    }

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
                // Empty tips hide the text view.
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
        giftViewModel.updateExtraPropTime(time, true)
    }

    override fun onAnnualFinish(list: ArrayList<AnnualFinishItem>) {
        // The list is always kept. The dialog is shown at once only after onPostResume; otherwise
        // it is flagged for later.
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
        // Mode 0 plays in frameFour. Any other value plays in the full screen container.
        val layout = if (stageMode == 0) binding.frameFour else binding.rlContent
        // The helper is set before the player starts, so the player has a room callback from the
        // start.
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
     * The room helper is detached, pending handler messages are dropped and the player is stopped
     * before the activity finishes, so no queued callback reaches the finished room.
     */
    override fun finish() {
        mRoomC2dxUtils.setRoomHelper(null)
        mRoomC2dxUtils.handler.removeCallbacksAndMessages(null)
        C2dxManager.sharedInstance().stop()
        super.finish()
    }
}
