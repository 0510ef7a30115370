package com.welvidor.natives.ivp.chatroom

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.live.adapter.HonorBadgeAdapter
import app.dialog.SpriteAttributesDialog
import app.dialog.WeekCardDialog
import com.meldedex.lib.MeldeDexView
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.spot.LuckSpotUIModel
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.PropExchangeDialog
import com.welvidor.natives.ivp.chatroom.ui.WebViewDialogFragment
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.sdk.R
import com.opensource.svgaplayer.SVGAImageView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AlertDialogBuilder
import app.ui.NewUserPackDialog
import app.ui.NewUserPackSuccessDialog
import dialog.TipDialogBuilder
import gift2.FastGift
import giftdata.SendGiftRequest
import app.image2.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.bratabex.BrataBexDialog
import app.bratabex.SpotDetailFragment
import message.MChat
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import app.hilt.base.LiveMoreDialog
import org.libsdl.app.d_2
import app.elviren.ElviRenDialog
import app.elviren.ElviRenTimerObserver
import app.rebate.RechargeRebateFragment
import app.report.ReportSubmitDialog
import app.chatroom.RoomActivityCallbacks
import roombase.RoomDataChangeReceiver
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomSocketCallback
import app.cyvenix.TreasureRewardDialog
import util.DialogUtils
import util.LogUtil

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2,
    RoomEventListener, View.OnClickListener {

    private var mRoomId: String = ""
    var mHostId: Int = 0
    var mHostAvatar: String = "" // 主的头像

    private lateinit var mTvFastGiftGold: TextView
    lateinit var mp4GiftView: MeldeDexView
    lateinit var mSVGAGiftView: SVGAImageView
    lateinit var mPkView: LivePkView

    /**
     * Bound to the main looper, so delayed game stops run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var mReceiver: RoomDataChangeReceiver? = null
    private var mBadgesAdapter: HonorBadgeAdapter? = null
    var mElviRenRemainTimeSeconds = 0L
    var delayShowNetworkDisconnectedDialogJob: Job? = null
    private var fastGiftProgressForTimedGift: Int = 0
    private var mElviRenTimer: ElviRenTimerObserver? = null
    private var mSvgaMediaPlayer: MediaPlayer? = null //存储svg 当前播放的音乐
    private var interactiveGameWaitingPopupAutoDismissJob: Job? = null

    private fun unregisterDataChangeReceiver() {
        // The field is cleared after unregistering so a second call is a no-op. Calling
        // unregisterReceiver twice on Android throws IllegalArgumentException.
        mReceiver?.let {
            unregisterReceiver(it)
            mReceiver = null
        }
    }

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

    private fun showNewUserDelegateCollectFireWoodDialog() {
        val builder = AlertDialogBuilder(this)
        builder.title = "提示"
        builder.message = "我们已为您开启主播代收送礼产生的火力值，您的消费会计入各大榜单，若您不想入榜，可在活动-火力弹框底部点击取消主播代收功能。"
        builder.setPositiveButton(R.string.imi_common_button_ok, null)
        // Only the negative button cancels delegate collection. The positive button has no
        // listener and leaves it enabled.
        val cancelListener = DialogInterface.OnClickListener { _, _ ->
            getMRoomViewModel().cancelDelegateCollectFireWood()
        }
        builder.negativeText = "不开启"
        builder.negativeListener = cancelListener
        builder.create().show()
    }

    fun showNewUserPackDialog() {
        // The tag check stops a second pack dialog from stacking on one that is already showing.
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

    fun showElviRenDialogFragment() {
        ElviRenDialog().apply {
            this.arguments = Bundle().apply {
                // The dialog receives the same remaining seconds that drive the lock timer.
                putLong("lockTime", mElviRenRemainTimeSeconds)
            }
            this.sessionInfo = {
                getGiftViewModel().sendGift(SendGiftRequest(2561, mHostId, 1, 0, false, 1, 0, 0))
            }
        }.show(supportFragmentManager, ElviRenDialog::class.java.canonicalName)
    }

    private fun showPkStartAnim() {
        mPkView.binding.pkStartSvga.load("svga/live_pk.svga")
    }

    private fun showPropExchangePanel() {
        PropExchangeDialog().apply {
            this.arguments = bundleOf(
                Pair("roomId", mRoomId)
            )
        }.show(supportFragmentManager, null)
    }

    private fun showSetSpriteAttributesDialog() {
        SpriteAttributesDialog().show(supportFragmentManager, null)
    }

    fun showReEnterRoomDialog(desUserId: String, hostId: String, hostAvatar: String, targetHostNick: String? = null) {
        // This runs in lifecycleScope, so the confirmation is dropped if the activity is destroyed
        // first.
        lifecycleScope.launch {
            showReEnterRoomConfirm(targetHostNick, desUserId, hostId, hostAvatar)
        }
    }

    private fun showRebateDialog(roomId: String) {
        val tag = RechargeRebateFragment::class.java.canonicalName
        // Any rebate dialog already open is dismissed before a new one with the given roomId is
        // shown. Allowing state loss avoids an exception after onSaveInstanceState.
        val lastFragment = supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
        lastFragment?.dismissAllowingStateLoss()
        RechargeRebateFragment().apply {
            arguments = bundleOf(
                Pair("roomId", roomId)
            )
        }.show(supportFragmentManager, tag)
    }

    private fun showPropUsageDialog(tips: String = "") {
        val message = if (tips.isEmpty()) "未满足游戏开启条件" else tips
        TipDialogBuilder(this).also {
            val title = getText(R.string.imi_const_tip_tip) as String
            it.message = message
            it.positiveText = getText(R.string.imi_common_button_ok) as String
            it.negativeText = null
        }.create().show()
    }

    private fun showSendFastGiftDialog() {
        val fastGift = getGiftViewModel().fastGift.value ?: return
        val gift = fastGift.giftInfo
        // The shown cost is num × time × price. For example, 10 gifts sent 3 times at price 5
        // gives "，花费150".
        val giftPrice = gift.giftPrice
        // 单价未知时不显示花费
        val costText = if (giftPrice <= 0) "" else "，花费${fastGift.num * fastGift.time * giftPrice}"
        lifecycleScope.launch {
            confirmSendFastGift(gift, fastGift, costText)
        }
    }

    private fun showSpotDetailDialog(spotMessage: SpotMessage) {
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
        getBinding().apply {
            // Both containers are scrolled back to the origin before they are shown, so they do
            // not reappear at an old offset.
            swipeableContainer.scrollTo(0, 0)
            swipeableContainer.visibility = View.VISIBLE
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
        WebViewDialogFragment.newInstance(url, mRoomId).show(supportFragmentManager, null)
    }

    private fun simulatePublicFireWoodHintMessage() {
        addMessage(MessageConverter.simulateFireWoodHintMessage {
            showLiveSyntheticalFragment(3)
        })
    }

    fun talk() {
        LogUtil.logInfo()
        getBinding().insetsLayout.apply {
            showInput()
            inputBar.focusInput()
        }
    }

    private fun startAutoDismissInteractiveGamePopupJob() {
        // The job is kept so it can be cancelled, and lifecycleScope ends it when the activity is
        // destroyed.
        interactiveGameWaitingPopupAutoDismissJob =
            lifecycleScope.launch {
                dismissInteractiveGameWaitingPopupAfterDelay()
            }
    }

    private fun startDelayShowNetworkDisconnectedDialogJob() {
        LogUtil.logInfo()
        delayShowNetworkDisconnectedDialogJob =
            lifecycleScope.launch {
                showNetworkDisconnectedDialogAfterDelay()
            }
    }

    private fun startElviRenTimer() {
        // Under one second left means no timer. This return comes before the old timer is
        // cancelled, so an existing timer is left as it is.
        if (mElviRenRemainTimeSeconds < 1) {
            return
        }
        // The old timer is cancelled before it is replaced, so two countdowns never both report
        // through their callbacks.
        mElviRenTimer?.apply {
            LogUtil.logInfo()
            timer.cancel()
        }
        mElviRenTimer = null
        mElviRenTimer =
            ElviRenTimerObserver(lifecycle, mElviRenRemainTimeSeconds).also {
                it.sessionInfo = RoomActivityCallbacks(this@RoomLayoutInitActivity)
            }
    }

    private fun stopGames(): Boolean {
        // The CC game is checked first, and at most one game is stopped per call. The result tells
        // the caller whether anything was stopped.
        return when {
            this.isCCGamePlaying() -> {
                stopCCGame()
                true
            }
            isLootGamePlaying() -> {
                stopLootGame(false)
                true
            }
            else -> false
        }
    }

    private fun stopLastPlayingAudio(
        adapter: RoomMessageAdapter, playingAudioMsgId: Int, lastPlayingAudioMsgId: Int
    ) {
        // A value of -1 or below means no earlier playback. The same id means the tapped message
        // is the one already playing, so nothing is paused.
        if (lastPlayingAudioMsgId <= -1 || lastPlayingAudioMsgId == playingAudioMsgId) return

        // Only MChat items with voice data can match. If the earlier message is no longer in the
        // list, pos is -1 and nothing is changed.
        val pos = adapter.currentList.indexOfFirst {
            it is MChat && it.voice?.msgId == lastPlayingAudioMsgId
        }

        if (pos != -1) {
            (adapter.currentList[pos] as MChat).pauseAudio = true
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * @param isSecKill `true` 秒杀游戏
     */
    private fun stopLootGame(isSecKill: Boolean) {
        if (isSecKill) {
            // A sec-kill game is stopped 4000 ms later on the main-thread handler, and the method
            // returns at once, so the game is still running when it returns.
            mHandler.postDelayed({ getMRoomC2dxUtils().stop() }, 4000)
            return
        }
        getMRoomC2dxUtils().stop()
    }

    private fun stopCCGame() {
        getMRoomC2dxUtils().stop()
    }

    fun stopSvgaAudio() {
        // The player is stopped, then released, then cleared, so a repeat call does nothing.
        if (mSvgaMediaPlayer != null) {
            mSvgaMediaPlayer?.stop()
            mSvgaMediaPlayer?.release()
            mSvgaMediaPlayer = null
        }
    }

    private fun updateFastGift(fastGift: FastGift) {
        getBinding().run {
            fastGiftLayout.visibility = View.VISIBLE
            val gift = fastGift.giftInfo
            when (gift.giftId) {
                // These two gift ids show the progress bar with fastGiftProgressForTimedGift. This
                // one uses the bundled rose drawable instead of loading an image.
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
            // This shows the count as num × time, for example "10x3".
            fastGiftCountText.text = "${fastGift.num}x${fastGift.time}"
        }
    }

    fun updateGiftGoldBean(gold: Long) {
        LogUtil.logInfo()
        mTvFastGiftGold.text = "$gold"
    }

    private fun updateGiftStarList(message: String) {
        // When host badges are hidden, the message is not parsed at all. A null adapter also skips
        // the update.
        if (hostBadgesVisible()) {
            val list = getMRoomViewModel().parseHonorBadges(mHostId, message)
            mBadgesAdapter?.replaceBadges(list)
        }
    }
}
