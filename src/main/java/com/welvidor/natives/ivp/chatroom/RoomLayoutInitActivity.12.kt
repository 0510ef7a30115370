package com.welvidor.natives.ivp.chatroom

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.account.DialogClickListener as AccountDialogClickListener
import app.chatroom.ActivityEventAdapter
import app.chatroom.CallbackBinder
import app.chatroom.DialogClickListener
import app.chatroom.RoomDialogClickListener
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomLayoutSupplier
import app.chatroom.RoomResultMapper
import app.chatroom.RoomStateHandler
import app.chatroom2.GodDescentInfo
import app.game.GameDialogFragment
import app.brarotia.BraroTiaModel
import app.brarotia.BraroTiaResult
import app.guard.GuardRenewDialog
import app.shared.ui.PayloadHolder
import app.ui.AlertDialogBuilder
import app.ui2.dp2px
import app.ui2.showToastResource
import app.ui2.showToastText
import app.ui2.unboxIntOrZero
import com.welvidor.natives.ivp.chatroom.data.GodUserInfo
import com.welvidor.natives.ivp.chatroom.ui.GodKingSummonDialog
import com.welvidor.natives.ivp.chatroom.ui.HostOfflineView
import com.welvidor.natives.ivp.chatroom.ui.OfflinePostEntryInfo
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import dalsavo.LiveRankFragment
import carbon.beta.DismissListener
import app.love.LoveHostDialog
import app.love.LoveJoinDialog
import app.love.LoveRenewDialog
import org.libsdl.app.d_2

/**
 * Chatroom activity.
 */
@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2,
    RoomEventListener, View.OnClickListener {
    lateinit var mHostAvatar: String
    lateinit var mHostNick: String
    private lateinit var mRoomId: String
    var mHostId = 0
    private var mLoveEndTime: String? = null
    private var mEnterRoomData: EnterRoomData? = null
    private var mCommonInfoResponse: RoomCommonInfoResponse? = null
    private var hostOfflineView: HostOfflineView? = null
    var interactiveGameWaitingPopup: PopupWindow? = null
    private var mLoveOpen = 0

    /**
     * Opened when the host's private posts are requested without following. The positive button
     * starts the follow.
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
        // Treated as not live while live info has not loaded.
        val living = mRoomViewModel.liveInfo.value?.isLive ?: false
        val gameDialogFragment = GameDialogFragment()
        val bundle = bundleOf(
            "room_id" to roomId,
            "living" to living,
        )
        gameDialogFragment.arguments = bundle
        // Tagged with the canonical class name, unlike the dialogs here that pass a null tag.
        gameDialogFragment.show(
            supportFragmentManager,
            GameDialogFragment::class.java.getCanonicalName()
        )
    }

    private fun showGlobalSpeakerDialog(msg: String, sp: SharedPreferences) {
        // The transparent window background lets the custom layout's own shape show without the
        // default dialog frame.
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
        // The hint line is always hidden for this dialog.
        dialogView.findViewById<View>(R.id.msg_content_hint).visibility = View.GONE
        dialogView.findViewById<View>(R.id.dlg_cancel_btn).setOnClickListener(
            AccountDialogClickListener(alertDialog, 2)
        )
        alertDialog.show()
    }

    private fun showGodSummonDialog(godUserInfo: GodUserInfo) {
        // Advances the view model's queue before showing the dialog. When reached through
        // godDescentClick, the queue has already been advanced once there.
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
        // Unknown gift ids fall back to the default grab background.
        val resId = when (model.giftId) {
            1969 -> R.drawable.gift_moon_cake_rob
            6694 -> R.drawable.grab_random_red_packet
            else -> R.drawable.ivp_chatroom_rob_dlg_bg
        }
        grabRedPacketIv.setImageResource(resId)
        // Scales from 0 to full size around the view's centre, over 500 ms, speeding up toward the
        // end.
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
        dialog.setOnDismissListener(DismissListener(1, this))
        dialog.show()
        autoDismissBraroTiaDialog(dialog)
    }

    private fun showBraroTiaResultDialog(result: BraroTiaResult) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.ivp_common_dlg_redpacket_dlg, null)
        val dialog =
            AlertDialog.Builder(this, R.style.imi_Dialog_NoFrame).setView(dialogView).create()
        val rand = dialogView.findViewById<ImageView>(R.id.rob_packet_iv)
        val success = result.success
        // The artwork depends on both gift id and outcome. Any id other than 1969 or 6694 uses the
        // generic red packet images.
        val resId = when (result.giftId) {
            1969 -> if (success) R.drawable.gift_moon_cake_success else R.drawable.gift_moon_cake_faile
            6694 -> if (success) R.drawable.grab_random_red_packet_success else R.drawable.grab_random_red_packet_fail
            else -> if (success) R.drawable.gift_red_package_success else R.drawable.gift_red_package_faile
        }
        rand.setImageResource(resId)
        rand.setOnClickListener(AccountDialogClickListener(dialog, 4))
        // Only gift 6694 shows the grabbed amount. For other gifts the amount view keeps the
        // layout's default.
        if (result.giftId == 6694) {
            val amountTv = dialogView.findViewById<TextView>(R.id.grab_amount)
            amountTv.text = result.amount.toString()
        }
        dialog.show()
        // The window size is set only after show(). AlertDialog applies its own window layout when
        // it is shown, and that would replace a size set earlier. Only gift 6694 gets the fixed
        // 360dp square.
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

    private fun showHostOfflineView() {
        // Created and added only once, filling the container (-1 is MATCH_PARENT). Later calls
        // only call show() again with the current room.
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
                // a post. messageCount is read from avatarId and becomes 0 when that is null.
                takeIf { sentPost }
                    ?.let {
                        OfflinePostEntryInfo(
                            avatarUrl = mHostAvatar,
                            messageCount = mEnterRoomData?.avatarId.unboxIntOrZero(),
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
        // Kept in the field so it can be dismissed after this method returns. The popup is then
        // shown through that field.
        this.interactiveGameWaitingPopup = popup
        // The `!!` throws if the bubble drawable cannot be loaded.
        val background = getDrawable(R.drawable.game_waiting_bubble)!!
        val anchor = binding.liveTabGame
        // Moves the popup left so its right edge lines up with the anchor's right edge. The
        // popup's width is taken from the bubble drawable's intrinsic width. Example: bubble 200px
        // wide, anchor 80px wide gives xOffset -120.
        val xOffset = -(background.intrinsicWidth - anchor.width)
        // showAsDropDown places the popup just below the anchor. Subtracting the anchor height and
        // the bubble height lifts it to sit above the anchor instead. Example: anchor 40px, bubble
        // 60px gives yOffset -100.
        val yOffset = -anchor.height - background.intrinsicHeight
        interactiveGameWaitingPopup?.showAsDropDown(anchor, xOffset, yOffset)
    }

    private fun showLiveEndViews() {
        showToastResource(R.string.imi_string_toast_video_ended)
        binding.liveEndView.visibility = View.VISIBLE
        showHostOfflineView()
    }

    private fun showLiveRankDialog(position: Int) {
        // Does nothing until enter-room data has arrived, because the guardian type comes from it.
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

    private fun showLoveDialog(loveOpen: Int, groupName: String, loveEndTime: String) {
        // loveOpen 1 opens the renew dialog. Any other value opens the join dialog with no end
        // time.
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
        // Stays empty if the common info response hasn't arrived yet.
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
        loveHostDialog.callback = ActivityEventAdapter(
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
        loveRenewDialog.missionDialog = PayloadHolder(
            this,
            groupName, loveEndTime, 22, false,
        )
        loveRenewDialog.show(
            supportFragmentManager,
            LoveRenewDialog::class.java.getCanonicalName()
        )
    }

    companion object {
        private fun onLoveDialogShown(
            activity: RoomLayoutInitActivity, sendRealLoveTicketScenario: Boolean,
            loveEndTime: String,
            resultCode: Int,
        ) {
            // Records love-group membership and its end time, and marks the gift panel's bundle as
            // a member's. The bundle update is skipped when there is no bundle.
            activity.mLoveOpen = 1
            activity.mLoveEndTime = loveEndTime
            activity.giftViewModel.giftDialogBundle?.isRealLoveMember = true

            if (sendRealLoveTicketScenario) {
                showToastText("现在可赠送主播真爱票礼物")
            }
        }

        private fun joinLoveRefresh(activity: RoomLayoutInitActivity) {
            activity.mRoomViewModel.followHost(activity.mHostId, RoomLayoutSupplier(activity, 22))
        }

        private fun joinLoveClick(activity: RoomLayoutInitActivity) {
            // Marks the host as followed before triggering the follow button's own click handler.
            activity.mLiveHostView.setFollowed(true)
            activity.mLiveHostView.binding.followButton.performClick()
        }

        private fun onGlobalSpeakerConfirm(
            sp: SharedPreferences,
            msg: String,
            activity: RoomLayoutInitActivity,
            dialog: AlertDialog,
            cbDontShow: CheckBox,
            view: View,
        ) {
            // The checkbox state is saved before the message is checked, so it is stored even when
            // the message is empty. apply() writes asynchronously.
            val editor = sp.edit()
            editor.putBoolean("global_speaker", cbDontShow.isChecked)
            editor.apply()
            // An empty message only shows a toast and sends no request. The dialog is dismissed
            // either way.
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

        private fun braroTiaDismissed(activity: RoomLayoutInitActivity, dialog: DialogInterface) {
            activity.notifyBraroTia()
        }

        private fun braroTiaRobbed(
            activity: RoomLayoutInitActivity,
            model: BraroTiaModel,
            it: BraroTiaModel,
        ) {
            activity.mRoomViewModel.grabRedPacketReceived(model)
        }

        private fun braroTiaSent(
            activity: RoomLayoutInitActivity,
            model: BraroTiaModel,
            it: BraroTiaModel,
        ) {
            activity.mRoomViewModel.moonCakeRewardReceived(model.toIndex.toString(), model.onlyKey)
        }

        private fun followHostDone(activity: RoomLayoutInitActivity) {
            // Once the follow succeeds, the followed state is updated first and then the post is
            // opened.
            activity.onFollowed(true)
            activity.navPost()
        }

        private fun followHostConfirmed(
            activity: RoomLayoutInitActivity,
            di: DialogInterface,
            i: Int,
        ) {
            activity.mRoomViewModel.followHost(
                targetId = activity.mHostId,
                success = RoomLayoutSupplier(activity, 16),
            )
        }

        private fun enableResizeAfterGift(activity: RoomLayoutInitActivity) {
            activity.enableResize()
        }

        private fun onNavPostFromOffline(activity: RoomLayoutInitActivity) {
            activity.onNavPost()
        }

        private fun reEnterFromOffline(activity: RoomLayoutInitActivity, roomId: String) {
            activity.reEnterRoom(roomId)
        }

        private fun godDescentClick(
            godDescentInfo: GodDescentInfo,
            activity: RoomLayoutInitActivity,
            v: View,
        ) {
            val godUserInfo = godDescentInfo.godUserInfo
            activity.mRoomViewModel.emitNextFromQueue()
            // Hosts that can be summoned open the summon dialog. Otherwise the descent prize is
            // requested for that general's uid and room.
            if (godUserInfo.canSummon) {
                activity.showGodSummonDialog(godUserInfo)
            } else {
                activity.reqGodDescentPrize(
                    godGeneralUid = godUserInfo.uid,
                    godGeneralRoomId = godUserInfo.roomId,
                )
            }
        }

        private fun godDescentRewardCallback(
            activity: RoomLayoutInitActivity,
            godDescentInfo: GodDescentInfo,
            success: Boolean,
        ) {
            activity.mRoomViewModel.emitNextFromQueue()
            // The room is switched only on success. The current room id and host avatar are passed
            // along as the previous room.
            if (success) {
                activity.reEnterRoom(
                    roomId = godDescentInfo.godUserInfo.roomId,
                    lastRoomId = activity.mRoomId,
                    lastHostAvatar = activity.mHostAvatar,
                )
            }
        }

        private fun godDescentDismiss(activity: RoomLayoutInitActivity) {
            activity.mRoomViewModel.emitNextFromQueue()
        }
    }

}
