package com.welvidor.natives.ivp.chatroom

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.support.v4.media.a_2
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import app.dialog.AnnualFinishDialog
import app.config.UserCache
import car.CarService
import com.meldedex.lib.MeldeDexView
import com.google.protobuf.g_2
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.ui.EffectErrorListener
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.ConnectivityLifecycleObserver
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.sdk.R
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import common.dp2px
import common.isFragmentUsable
import im.room.ImContainerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LiveRoomBinding
import app.chatroom2.AlertDialogBundle
import app.guard.GuardPayDialog
import image.loadDrawable
import image.loadImageEmotion
import kotlinx.coroutines.launch
import live.LiveInfoState
import livestate.EndedState
import com.welvidor.natives.ivp.chatroom.live.LiveState
import livestate.LoadingState
import livestate.RoomLiveState
import mute.MuteChecker
import org.libsdl.app.d_2
import render.EffectRenderErrorListener
import app.live.animation.FileDownloader
import app.live.animation.RedEnvelopeManager
import room.FireBoxState
import app.chatroom.GiftTrackToggler
import app.chatroom.RoomEventListener
import app.chatroom.RoomHostCheckTask
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomMessageHandler
import share.ShareCallback
import text.StringFormatter
import views.ViewRunnable
import app.ui.ActionDispatcher2
import app.ui.AlertDialogBuilder
import java.io.IOException

/**
 * Part of the chat room activity: gift and message helpers, live state handling,
 * the attention popup, the exclusive entry effect and the first recharge entry.
 */
// 初始化事件
@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener,
    View.OnClickListener {

    private var mRoomId: String = ""
    @JvmField
    var mHostId: Int = 0
    @JvmField
    var mHostAvatar: String = ""
    // 悬浮层上显示的主播信息
    // 是否展示关注弹窗的标记
    private var shouldShowAttentionHostDialog = false
    @JvmField
    var followHostPopup: PopupWindow? = null

    private var mEnterRoomData: EnterRoomData? = null

    private var uid: Int = 0

    private var mSvgaMediaPlayer: MediaPlayer? = null
    @JvmField
    var chatConnected = false
    private var mReceiver: FireBoxState? = null
    lateinit var mPkView: LivePkView
    lateinit var mRoomRecvMsg: RoomMessageHandler

    private var isPk: Boolean = false

    lateinit var binding: LiveRoomBinding

    private var playError = false // 需要重新拉房间信息
    private var allNetworkLost = false

    /**
     * Created on first use; a successful share reports the current room id.
     */
    private val qqShareListener by lazy {
        ShareCallback().apply {
            onSuccess = {
                shareViewModel.reportShare(mRoomId)
            }
        }
    }

    private val redEnvelopeUtil by lazy {
        RedEnvelopeManager()
    }

    private fun playPrivateGiftInRoom(giftId: Int) {
        // The luxury gift view is set up before the show is requested so the gift has a view to
        // play in.
        initLuxuryGiftView(1)
        mRoomRecvMsg.requestGiftShow(giftId, 1)
    }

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
        lifecycleScope.launch(block = RoomHostCheckTask(this, null, 1))
    }

    fun qvSendMsg(message: String, toUserId: Int) {
        // Checks run in order and only the first failing one shows its toast; the message is sent
        // only if all pass.
        if (!chatConnected) {
            ToastUtils.showToast(getString(R.string.imi_toast_common_connecting_server))
            return
        }
        if (uid < 0) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_traveler_nottalk))
            return
        }
        // Only an exactly empty string is rejected; a message of spaces passes.
        if ("" == message) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_talk_msg_notempty))
            return
        }
        if (MuteChecker.isMuted(uid, mRoomId)) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_nottalk_five_minute))
            return
        }
        if (toUserId == uid) {
            ToastUtils.showToast(getString(R.string.imi_const_tip_nottakl_to_yourself))
            return
        }
        EventTracker.onEvent(this, "newuser_message")
        // Nothing is sent once the activity is finishing.
        if (!isFinishing) {
            mRoomViewModel.sendMessage(message, toUserId)
        }
    }

    private fun readNetworkAvailability() {
        val observer = ConnectivityLifecycleObserver(this)
        observer.clientController = GiftTrackToggler(this)
        lifecycle.addObserver(observer)
    }

    private fun registerDataChangeReceiver() {
        mReceiver = FireBoxState(this)
        val filter = IntentFilter()
        // ACTION_DATE_CHANGED is sent by the system when the device date changes, such as at
        // midnight.
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        registerReceiver(mReceiver, filter)
    }

    private fun refreshLiveInfo() {
        LogHolder.d()
        // Live info is fetched again only after a play error, and not while every network is lost.
        if (playError && !allNetworkLost) {
            mRoomViewModel.requestLiveInfo()
        }
    }

    fun removeGiftPlayList() {
        mRoomRecvMsg.giftPlayList.removeAllElements()
    }

    fun reqBalanceAndPackageStatus() {
        mRoomViewModel.reqBalanceAndPackageStatus()
    }

    private fun reqGetLootStorage() {
        // Loot storage is requested only once a gift dialog bundle exists.
        if (giftViewModel.giftDialogBundle == null) return
        giftViewModel.reqGetLootStorage()
    }

    private fun sendBroadcast(msg: String) {
        val data = mEnterRoomData ?: return
        data.userMsg.watch
        data.isRoomLove()
        // An empty message shows a toast and sends nothing; the input view is hidden either way.
        val canSend = if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(R.string.imi_const_tip_talk_msg_notempty)
            false
        } else {
            true
        }
        if (canSend) {
            // Mode 0 is MODE_PRIVATE. Because the flag defaults to false, the speaker dialog is
            // shown until global_speaker is stored as true.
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
        giftViewModel.sendGift(2)
    }

    private fun sendGlobalSpeakerRequest(msg: String) {
        mRoomViewModel.sendGlobalSpeaker(msg)
    }

    //更多红点
    private fun setMoreRedState() {
        SharedPrefs.getInstance("").getBoolean("shake_pri_msg")
        val isNewVipPackage = SharedPrefs.getInstance("").getBoolean("shakeVipPkg")

        // hasNewPackage must hold a value here; the cast throws on null.
        val cyveNixNew =
            cyveNixRepository.hasNewPackage.value as Boolean

        // The dot shows if either the VIP package flag or the gift package flag is set.
        binding.ivMoreRedDot.visibility =
            if (!isNewVipPackage && !cyveNixNew) View.GONE else View.VISIBLE
    }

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
                // The PK start animation runs only when the live info state equals
                // LiveInfoState(true).
                if (mRoomViewModel.liveInfoState.value == LiveInfoState(true)) {
                    showPkStartAnim()
                    mPkView.binding.likeView.visibility = View.GONE
                }
            }

            is EndedState -> {
                binding.liveLoadingLayout.visibility = View.GONE
                // Ending the live clears the PK flag before the swipeable content and end views
                // are restored.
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

    private fun showAlertDialog(modelView: AlertDialogBundle) {
        val tip = modelView.message.resolve(this)
        val okButtonId = modelView.okButtonResId
        val okOnClick = modelView.okOnClick
        val cancelButtonId = modelView.cancelButtonResId

        AlertDialogBuilder(this).apply {
            // getText returns a CharSequence; the String casts throw if a resource holds styled
            // text.
            title = getText(R.string.imi_const_tip_tip) as String
            message = tip
            okText = getText(okButtonId) as String
            setOkOnClick(okOnClick)
            // A cancel button is added only when a cancel resource id is given.
            cancelButtonId?.let {
                cancelText = getText(it) as String
            }
        }.create()
            .show()
    }

    private fun showAnnualFinishDialog(list: ArrayList<AnnualFinishItem>) {
        val dialog = AnnualFinishDialog()
        dialog.arguments = bundleOf("annual_list" to list)
        dialog.show(supportFragmentManager, null)
    }

    @SuppressLint("InflateParams")
    private fun showAttentionHostPopup() {
        // While the insets layout is expanded or a private dialog is usable, the popup is not
        // shown; the flag records that it is still owed.
        if (binding.insetsLayout.isExpanded() || findPrivateDialogFragment()?.isFragmentUsable() == true) {
            LogHolder.d()
            shouldShowAttentionHostDialog = true
            return
        }
        // The popup is built only once the host avatar is known.
        if (mHostAvatar.isNotEmpty()) {
            val view = layoutInflater.inflate(R.layout.pop_live_focus_host, null)
            val hostAvatar = view.findViewById<ImageView>(R.id.host_avatar)
            val followButton = view.findViewById<Button>(R.id.focus_button)

            followHostPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            followHostPopup?.apply {
                animationStyle = R.style.imi_MobUserDialog_anim
                isOutsideTouchable = true
            }
            hostAvatar.loadImageEmotion(mHostAvatar)
            // An unfollowed host gets an active follow button that switches to the followed state
            // only after followHost calls back; an already followed host gets that state at once.
            if (!mLiveHostView.followed) {
                followButton.text = getString(com.welvidor.natives.ivp.resource.R.string.follow)
                followButton.isEnabled = true
                followButton.setOnClickListener {
                    mRoomViewModel.followHost(mHostId) {
                        onFollowed(followButton)
                    }
                }
            } else {
                onFollowed(followButton)
            }
            view.setOnClickListener {
                if (!g_2.M(it)) {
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
            // Launched only after the popup has been shown.
            lifecycleScope.launch(block = RoomHostCheckTask(this, null, 2))
        }
    }

    // 弹出守护开通页
    private fun showBuyGuardianDialogFragment() {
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
        // The effect view follows the activity lifecycle, which lets it resume playback after
        // onResume.
        lifecycle.addObserver(effectView)
        // 动画完成后移除动画
        effectView.setOnEffectEnd {
            // Both the observer and the view are dropped, so a finished effect stops getting
            // lifecycle events and leaves the container.
            lifecycle.removeObserver(effectView)
            binding.flEnterEffect.removeView(effectView)
        }
        // 渲染不到画面
        // 处理进房动画播放失败
        effectView.setOnRenderError {
            // View removal must run on the main thread, so the render error handler hops there in
            // case it is reported from another thread.
            runOnUiThread {
                lifecycle.removeObserver(effectView)
                binding.flEnterEffect.removeView(effectView)
            }
        }

        effectView.binding.meldeDexView.apply {
            setAutoPlayAfterResume(true)
            setPacked(true)
            setOnVideoStartedListener(CarService())
            setOnVideoEndedListener(com.google.android.material.datepicker.i0_2(10))
            setOnErrorListener(EffectErrorListener(0, effectView))
            setOnRenderErrorListener(EffectRenderErrorListener(8, effectView))
        }

        val carUrl = StringFormatter.format(carId, UserCache.exclusiveEffectDir, ".mp4")
        if (IvpCommonUtils.isBlankString(carUrl)) {
            LogHolder.d()
            effectView.playEffect(carUrl)
        } else {
            // a_2.Q must return a non-null path for this car; the !! throws otherwise.
            val carLocalUrl = a_2.Q(carId)!!
            FileDownloader(ActionDispatcher2(carId, carUrl, effectView)).download(carUrl, carLocalUrl)
        }
        // Index 0 puts the new effect beneath any children already in the container.
        binding.flEnterEffect.addView(effectView, 0)
    }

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
        // Posting runs the runnable after the parent's pending layout, when view sizes are known.
        parentView.post(ViewRunnable(imageGif, 20, parentView, 7))
        imageGif.apply {
            setOnClickAction {
                // Tapping the gif hides the whole first recharge entry.
                binding.flFirstRechargeDraw.visibility = View.GONE
            }
        }
    }
}
