package com.welvidor.natives.ivp.chatroom

import com.permissionx.guolindev.PermissionX
import android.view.View
import android.widget.PopupWindow

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import app.dialog.AchievementDialog
import gift3.AnnualTicketTimer
import com.welvidor.ivp.core.api.model.NetRoomAnnualBuff
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.model.toNickname
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.entity.message.PkBean
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData

import dagger.hilt.android.AndroidEntryPoint

import app.message.bus.SendGift

import app.live.ui.InputConstants

import insets.PersistentInsets

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libsdl.app.d_2

import payment.OneYuanPayTask

import app.ui.binding.LiveRoomBinding

import app.chatroom.ActivityPostRunnable
import app.chatroom.RechargeRequestTask
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity

import app.border.MultiTaskContinuation

import app.ui2.LogHolder
import utils.requestAudioPermission

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener,
    View.OnClickListener {

    private var mRoomId: String = ""
    private var uid = 0
    private var mEnterRoomData: EnterRoomData? = null
    @JvmField
    var mPairRoomId: String? = null
    private var isOnPostResume = false
    @JvmField
    var mHostId = 0
    var isChangeHost = false

    @Inject
    lateinit var annualTimedGift: AnnualTicketTimer

    @Inject
    lateinit var badgeDao: BadgeDao

    lateinit var persistentInsets: PersistentInsets
    lateinit var mPkView: LivePkView

    lateinit var binding: LiveRoomBinding

    @JvmField
    var interactiveGameWaitingPopup: PopupWindow? = null

    override fun queryKicked(fi: Int, fNickname: String) {
        mRoomViewModel.fetchKicked(fi, fNickname)
    }

    fun reqGodDescentPrize(godGeneralUid: Int, godGeneralRoomId: String?) {
        mRoomViewModel.fetchRedirect(uid, mRoomId, godGeneralUid, godGeneralRoomId)
    }

    fun reqQueryLootStorage() {
        // Does nothing until room entry data exists, since the claim needs the user's secret key
        // from it.
        val data = mEnterRoomData ?: return
        giftViewModel.claimLootIfNeeded(data.userSecretKey)
    }

    fun queryLootResult(isSecKill: Boolean) {
        lootViewModel.pollLootResult(isSecKill)
    }

    fun queryGameRETokenThenStart(msg: String) {
        // Silently skipped before room entry data arrives, because the token request needs the
        // user's secret key.
        val data = mEnterRoomData ?: return
        lootViewModel.fetchGameRETokenAndLog(mRoomId, data.userSecretKey, msg)
    }

    fun payWithExtra(payChannel: Int, totalFee: Int, type: Int, imageType: Int, ratio: Int, extra: String) {
        // Runs in lifecycleScope, so the recharge request is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch(
            block = RechargeRequestTask(this, payChannel, totalFee, type, imageType, ratio, extra, null)
        )
    }

    fun oneYuanPay(price: Int) {
        runOnUiThread(OneYuanPayTask(this, price, 2))
    }

    fun pauseAudio() {
        onPauseAudio()
    }

    fun resumeAudio() {
        onResumeAudio()
    }

    fun recharge(payWay: Int, rechargeAmount: Int) {
        runOnUiThread(ActivityPostRunnable(this, payWay, rechargeAmount, 0))
    }

    override fun onUpdateDaemonType(type: Int) {
        // Ignored when no gift dialog bundle is currently held.
        giftViewModel.giftDialogBundle?.daemonType = type
    }

    fun playCCGame() {
        // Without room entry data there is nothing to start the game with, so the call is a no-op.
        val data = mEnterRoomData ?: return
        lifecycleScope.launch(
            block = MultiTaskContinuation(this, data, null, 27)
        )
    }

    open fun sendEnvelope(redEnvelopeBean: RedEnvelopeBean) {
        // Envelopes for another room are ignored, so only the current room's envelopes are shown.
        if (redEnvelopeBean.roomId == mRoomId) {
            redEnvelopeUtil.showEnvelope(redEnvelopeBean)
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
        // Event types other than 0 (gift panel), 1 (whisper) and 2 (private conversation) fall
        // through and are ignored.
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
                // The user id is passed both as a number and as its string form; isEmcee is mapped
                // to 1 or 0.
                showConversationFragment(
                    IMUser(
                        userInfo.id,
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
        // The room player and another video never play together: the room player pauses while the
        // event reports playing and resumes when it reports stopped.
        if (event.playing) {
            onPausePlayer()
        } else {
            onResumePlayer()
        }
    }

    override fun onShowBottomGiftBar(model: SendGift) {
        val sender = model.sender
        // The bottom inset is passed so the bar is placed relative to the current bottom system
        // inset.
        bottomUserGiftBar.showBottomGiftBar(
            persistentInsets.bottomInset,
            sender.uid,
            model.giftId,
            model.lianSongTime,
            sender.nickname,
            model.giftNum,
        )
    }

    /**
     * Both popups are dismissed once the activity is no longer visible; the safe calls skip any
     * popup that was never created.
     */
    override fun onStop() {
        super.onStop()
        followHostPopup?.dismiss()
        interactiveGameWaitingPopup?.dismiss()
    }

    override fun onUpdateUserAnnualBuff(buff: NetRoomAnnualBuff) {
        mRoomViewModel.updateUserAnnualBuff(buff)
    }

    @JvmField
    var followHostPopup: PopupWindow? = null

    override fun onUserAchieve(url: String, name: String) {
        // The achievement dialog is shown only while isOnPostResume is true; an achievement
        // arriving at any other time is dropped, not queued.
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
        // The popup is shown first so the auto-dismiss job has a popup to close.
        showInteractiveGamePopup()
        startAutoDismissInteractiveGamePopupJob()
    }

    override fun onUpdatePkScore(bean: PkBean) {
        // The opponent's room id is stored before the view is updated.
        mPairRoomId = bean.otherId // 设置对方 id
        mPkView.update(mHostId, bean)
    }
}
