package com.welvidor.natives.ivp.chatroom

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.account.DialogClickListener
import app.chat.message.PrizePoolFundModel
import app.chat.message.RoomSender
import app.chat.message.SequencedItem
import app.chatroom.DispatchClickListener
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.gallery.DeferredTask
import app.image2.ImageLoader
import app.recharge.FirstRechargeSuccessDialog
import app.room.adapter.SealDialogFragment
import app.ui2.logDebug
import app.ui2.logInfo
import app.ui2.logWarn
import billing.OnPaymentResult
import com.meldedex.lib.MeldeDexView
import com.welvidor.mock.liveroom.DebugEvent
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean
import com.welvidor.natives.ivp.chatroom.entity.message.PkBean
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftItem
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.common.bean.event.PlayGiftEvent
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.common.bean.event.SelectFirstRechargePackEvent
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libsdl.app.d
import share.ShareEvent

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d, RoomEventListener,
    View.OnClickListener {

    private var delayShowAnnualFinishDialog = false
    private var mAnnualFinishRankList: ArrayList<AnnualFinishItem>? = null

    private var pkResultDialog: Dialog? = null

    private var showFirstRechargeSuccessDialog = false
    private var selectedFirstRechargePack: FirstRechargePackInfo? = null

    private var allNetworkLost = false
    @JvmField
    var delayShowNetworkDisconnectedDialogJob: Job? = null

    @JvmField
    var mHostNick: String = ""
    @JvmField
    var mHostAvatar: String = ""
    private var mRoomId: String = ""
    @JvmField
    var mHostId: Int = 0

    private var mEnterRoomData: EnterRoomData? = null
    private var isAdmin: Int = 0
    @JvmField
    var mElviRenRemainTimeSeconds = 0L

    private var isForeground = false
    private var isOnPostResume = false
    private var playError = false
    private var shouldShowAttentionHostDialog = false

    lateinit var mPkView: LivePkView
    private lateinit var mLiveGiftView: LiveGiftView
    lateinit var mp4GiftView: MeldeDexView

    override fun onNormalGift(liveGiftBean: LiveGiftBean) {
        val pendingGifts = mLiveGiftView.pendingGifts
        val displayedGifts = mLiveGiftView.displayedGifts

        // Forget gifts that were sent more than five seconds ago
        val iterator = displayedGifts.iterator()
        while (iterator.hasNext()) {
            val currentGift = iterator.next()
            // Entries whose sendTime is more than 5000 ms old are dropped, so merging only happens
            // within a five-second window of the last gift.
            if (System.currentTimeMillis() - currentGift.sendTime > 5000) {
                iterator.remove()
            }
        }

        // Add to a recent gift of the same user and kind, otherwise queue it as a new one
        val sameGift = displayedGifts.firstOrNull {
            it.userId == liveGiftBean.userId && it.giftId == liveGiftBean.giftId
        }
        // A recent gift from the same user with the same giftId absorbs the new count. For
        // example, 3 shown plus 2 arriving gives 5. It also takes the newer sendTime, which
        // restarts its five-second window.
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

        // Only the head of pendingGifts is handled per call. It can be an older entry rather than
        // the gift that just arrived.
        if (!pendingGifts.isEmpty()) {
            val giftBean = pendingGifts.poll()
            if (giftBean != null) {
                // A gift item already showing this gift only needs its count updated
                val childCount = mLiveGiftView.childCount
                // Index 0 is skipped. Every child from index 1 on is cast to LiveGiftItem, so only
                // gift items may sit at those positions.
                for (i in 1 until childCount) {
                    val liveGiftItem = mLiveGiftView.getChildAt(i) as LiveGiftItem
                    val currentBean = liveGiftItem.currentBean
                    if (currentBean != null && giftBean.userId == currentBean.userId
                        && giftBean.giftId == currentBean.giftId
                    ) {
                        liveGiftItem.bindPendingGift(giftBean, false)
                        // Returning here skips scheduling a new item and leaves lastShowTime
                        // unchanged.
                        return
                    }
                }

                // Shows within 300 ms of the last one are delayed by the elapsed time. For
                // example, a show 120 ms after the last waits 120 ms. At 400 ms, or with no
                // children, it shows at once.
                var delay = System.currentTimeMillis() - mLiveGiftView.lastShowTime
                if (delay > 300 || mLiveGiftView.childCount == 0) {
                    delay = 0
                }
                mLiveGiftView.handler.postDelayed({ mLiveGiftView.showGift(giftBean) }, delay)
                // This records when the show was scheduled, not when it actually appears.
                mLiveGiftView.lastShowTime = System.currentTimeMillis()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeResult(event: RechargeResultEvent) {
        logInfo { event.toString() }
        if (event.success) {
            // Successful payments of type 1 or 5 do not mark the user as having recharged or hide
            // the first-recharge tag.
            if (event.type != 1 && event.type != 5) {
                getMRoomViewModel().currentUser.hasRecharged = 1
                hideFirstRechargeTag()
            }
        }

        if (event.type == 1) {
            getMRoomViewModel().handleEvent(OnPaymentResult(event.success))
        }

        // This only sets a flag. The dialog is shown on the next onResume, and only if a pack was
        // selected through onSelectFirstRechargePack.
        if (event.success && event.firstRecharge && selectedFirstRechargePack != null) {
            showFirstRechargeSuccessDialog = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFirstRechargePack(event: SelectFirstRechargePackEvent) {
        selectedFirstRechargePack = event.packInfo
    }

    fun onSealHost() {
        // Without a known host id (0 or less), no seal dialog is opened.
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

    open fun onPlayError(message: String?) {
        playError = true
        logWarn {}
        refreshLiveInfo()
    }

    override fun onPkStart(bean: PkBean) {
        val liveInfoState = getMRoomViewModel().liveInfoState
        liveInfoState.value = liveInfoState.value?.copy(
            isLive = true,
            isPk = true,
            playUrl = bean.mixUrl,
            refresh = false
        )
    }

    override fun onPkFinish(bean: PkBean) {
        // Any earlier result dialog is dismissed, so at most one is referenced by pkResultDialog.
        pkResultDialog?.dismiss()
        // The result counts as a win only when this room's host is the winUserId.
        val isWin = mHostId == bean.winUserId
        val pkResultBackgroundResId =
            if (isWin) R.drawable.live_pk_bg_win else R.drawable.live_pk_bg_lose
        val hostImageUrl = mHostAvatar
        val guestImageUrl = bean.otherAvatar
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = View.inflate(this, R.layout.dialog_live_pk_result, null)
        val backgroundImageView = dialogView.findViewById<ImageView>(R.id.iv_dialog_pk_bg)
        val scoreTextView = dialogView.findViewById<TextView>(R.id.pk_score)
        // The score line is filled only for a positive score. Otherwise the layout's own text
        // stays.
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
        val clickListener = DialogClickListener(dialog, 5)
        closeImageView.setOnClickListener(clickListener)
        dialog.show()
        pkResultDialog = dialog
        mPkView.duration = bean.time
        mPkView.showResult(mHostId, bean.winUserId, bean.fansAvatar, bean.fansName)
    }

    override fun onPkPunish() {
        val liveInfoState = getMRoomViewModel().liveInfoState
        liveInfoState.value = liveInfoState.value?.copy(isPk = false)
    }

    override fun onElviRenInfo(hostId: Int, elviRen: Int, failNum: Int, leftTimes: Long) {
        // Lock info for any other host is ignored.
        if (hostId != mHostId) return
        mElviRenRemainTimeSeconds = leftTimes
        getMLiveHostView().updateElviRen(elviRen, failNum)
        startElviRenTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: ShareEvent?) {
        getShareViewModel().refreshRoomInfo(mRoomId)
    }

    override fun onResume() {
        super.onResume()
        logDebug {}
        isForeground = true
        getMRoomC2dxUtils().resumeEngine()
        setMoreRedState()
        // The dialog shows once. Both the flag and the selected pack are cleared after it is
        // shown.
        if (showFirstRechargeSuccessDialog && selectedFirstRechargePack != null) {
            val dialog = FirstRechargeSuccessDialog().apply {
                arguments = bundleOf(
                    Pair("roomId", mRoomId),
                    Pair("recharge_pack", selectedFirstRechargePack)
                )
                onDismissCallback = {
                    hideFirstRechargeTag()
                }
            }
            dialog.show(supportFragmentManager, null)
            showFirstRechargeSuccessDialog = false
            selectedFirstRechargePack = null
        }
        mp4GiftView.g()
        val playerView = getBinding().videoBg.playerView
        // A GLSurfaceView must be told about activity pause and resume to stop and restart its
        // render thread. Other player views are left alone.
        if (playerView is GLSurfaceView) {
            playerView.onResume()
        }
        // A new disconnect-dialog job starts only if none is pending, so repeated resumes do not
        // stack jobs.
        if (allNetworkLost && delayShowNetworkDisconnectedDialogJob == null) {
            startDelayShowNetworkDisconnectedDialogJob()
        }
    }

    override fun onPause() {
        super.onPause()
        getMRoomC2dxUtils().pauseEngine()
        isForeground = false
        // Cleared on pause so isOnPostResume is true only between onPostResume and the next
        // onPause.
        isOnPostResume = false
        mp4GiftView.f()
        val playerView = getBinding().videoBg.playerView
        if (playerView is GLSurfaceView) {
            playerView.onPause()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        isOnPostResume = true
        // The flag is cleared before showing, so a later post-resume does not show the popup
        // again.
        if (shouldShowAttentionHostDialog) {
            shouldShowAttentionHostDialog = false
            showAttentionHostPopup()
        }
        // The dialog needs both the flag and a rank list. If the list is still null, the flag
        // stays set for a later post-resume.
        if (delayShowAnnualFinishDialog && mAnnualFinishRankList != null) {
            delayShowAnnualFinishDialog = false
            showAnnualFinishDialog(mAnnualFinishRankList!!)
        }
    }

    override fun onOtherPlatformEnterRoom() {
        finish()
    }

    override fun onPublicMessage(message: SequencedItem) {
        addMessage(message)
    }

    override fun onSetPubChatStatus(act: Int) {
        // If no enter-room data has been set yet, the status change is dropped.
        mEnterRoomData = mEnterRoomData?.copy(pubChatStatus = act)
    }

    override fun onRequest2473(msg: String) {
        getMRoomViewModel().onRequest2473(msg)
    }

    override fun onPrivateMessage(message: SequencedItem) {
        getMRoomViewModel().addPrivateMessage(message)
    }

    override fun onSetAdmin(act: Int) {
        isAdmin = act
    }

    override fun onPrizePollFund(model: PrizePoolFundModel) {
        // Acts 1 and 2 show the pool. Any other act hides the whole view.
        when (model.act) {
            1, 2 -> {
                getBinding().prizePollView.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(DispatchClickListener(0, this@RoomLayoutInitActivity, model))
                }
                getBinding().prizePollAmount.apply {
                    text = context.getString(com.welvidor.natives.ivp.resource.R.string.number_string, model.amount)
                }
                getBinding().prizePollStatus.apply {
                    // Status 0 and 1 each get their own label and color. Any other status hides
                    // the label while the pool stays visible.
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
                getBinding().prizePollView.visibility = View.GONE
            }
        }
    }

    override fun onSharePelnoRex(sender: RoomSender) {
        getMRoomViewModel().sharePelnoRex(mHostId, sender)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt yields 0 when the key is absent, which onSealHost treats as no host.
        mHostId = savedInstanceState.getInt("hostId")
    }

    /**
     * The lint suppression is unneeded at runtime because super is called. The host id is written
     * after the base state.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("hostId", mHostId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayIMGift(event: PlayGiftEvent) {
        playPrivateGiftInRoom(event.giftId)
    }

    fun onRecharge(type: Int, customAmount: Int?) {
        // runOnUiThread runs the task right away when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(
            DeferredTask(
                this, type, customAmount,
                3
            )
        )
    }

    /**
     * Without a thread mode, EventBus delivers on the posting thread, so onLiveModeChanged may run
     * off the main thread.
     */
    @Subscribe
    fun onReceiveDebugEvent(event: DebugEvent) {
        event.liveMode?.let {
            onLiveModeChanged(it)
        }
    }

}
