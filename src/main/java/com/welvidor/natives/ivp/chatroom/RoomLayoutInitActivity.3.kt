package com.welvidor.natives.ivp.chatroom

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.q_2
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import event.Event
import app.ui.RollerNumDialog
import app.brarotia.BraroTiaResult
import h5.x_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livemode.FullScreenLiveMode
import com.welvidor.ivp.core.live.LiveMode
import livemode.MultiHostLiveMode
import livemode.NormalLiveMode
import com.welvidor.natives.ivp.chatroom.live.LiveState
import org.json.JSONObject
import org.libsdl.app.d_2
import app.cyvenix.CyveNixDialog
import roomdialog.RedPackageCommandDialog
import roomgift.FastGiftInfo
import roomgift.RedPackageRequest
import app.chatroom.GiftBarController
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomSocketCallback
import roommessage.GrabGiftMessage
import roommessage.LootGiftMessage
import roommessage.NoticeMessage
import roomstate.AlertDialogArgs
import roomstate.LiveBackground
import roomutil.GiftUtils
import com.welvidor.natives.ivp.common.util.ShareUtils
import share.ShareEvent
import app.ui2.LogHolder
import app.ui2.ToastUtils
import websocket.RoomWebSocketClient

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener, View.OnClickListener {
    private var mRoomId: String = ""
    private var uid: Int = 0
    private var isAdmin = 0
    private var mEnterRoomData: EnterRoomData? = null
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so posted callbacks
     * run on the main thread here.
     */
    private val mHandler = Handler()
    private var isForeground = false
    private var interactiveGameWaitingPopup: PopupWindow? = null
    private var interactiveGameWaitingPopupAutoDismissJob: Job? = null
    private var delayShowNetworkDisconnectedDialogJob: Job? = null
    private var showNewNobleEntry = false
    private var shouldShowAttentionHostDialog: Boolean = false

    private val bottomUserGiftBar by lazy { GiftBarController(this) }

    private fun showToastText(text: UiText?) {
        ToastUtils.showToast(text?.asString(this))
    }

    private fun onBraroTiaResult(result: BraroTiaResult) {
        // The result is both shown as a dialog and echoed into the private message list.
        showBraroTiaResultDialog(result)
        onPrivateMessage(GrabGiftMessage(result.message))
    }

    private fun onSystemBroadcastPriceEvent(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) {
            onQuerySystemBroadcastPriceDone()
        }
    }

    private fun onLiveState(state: LiveState) {
        setViewByLiveState(state)
    }

    private fun onBackgroundTaskEvent(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) {
            Thread(q_2(this, 1)).start()
        }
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

    private fun onRedPackageCommandRequested(request: RedPackageRequest) {
        // Without room data no dialog is shown. A null or empty default command pre-fills an empty
        // string.
        val enterRoomData = mEnterRoomData ?: return
        val defaultRedPackageCommand = enterRoomData.defaultRedPackageCommand
        val onConfirm: (String) -> Unit = { command -> sendRedPackage(request, command) }
        val dialog = RedPackageCommandDialog(this, R.style.imi_GiftStarDialog)
        dialog.onConfirm = onConfirm
        dialog.command = if (TextUtils.isEmpty(defaultRedPackageCommand)) "" else defaultRedPackageCommand
        dialog.show()
    }

    private fun onAlertDialogArgs(args: AlertDialogArgs) {
        showAlertDialog(args)
    }

    private fun onNeedJoinLoveGroup(need: Boolean) {
        if (need) {
            onNeedJoinLoveGroupWhenSendRealLoveTicket()
        }
    }

    private fun onTreasureList(list: ArrayList<*>) {
        showTreasureDialog(list)
    }

    private fun onShowPackDialog(packId: Int) {
        val dialog = RollerNumDialog()
        dialog.arguments = bundleOf("pack_id" to packId)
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

    private fun onWebPanelUrl(url: String) {
        // An empty URL opens no web panel.
        if (url.isNotEmpty()) {
            showWebPanelByUrl(url)
        }
    }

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

    private fun onLootResult(json: JSONObject?) {
        if (json != null) {
            LogHolder.logger.d(json.toString())
            // A missing or non-1 "result" reads as 0 through optInt, and then nothing is shown.
            if (json.optInt("result") == 1) {
                val data = json.optJSONObject("data")
                if (data != null) {
                    val prizes = data.optString("data")
                    if (!TextUtils.isEmpty(prizes)) {
                        // Prizes are comma separated, each one "count#type#id"
                        val items = prizes.split(",").toTypedArray()
                        var gain = ""
                        for (item in items) {
                            val fields = item.split("#").toTypedArray()
                            // Each item must hold at least three integer fields in the order
                            // count, type, id. For example, "500#1#0" reads as 500 gold, and
                            // "2#2#4001" as two of gift 4001.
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
                                    // Gift 4001 takes its name from a string resource instead of
                                    // the GiftUtils lookup.
                                    val giftName = if (id == 4001) {
                                        getString(R.string.imi_gift_id_4001)
                                    } else {
                                        GiftUtils.getGiftName(id)
                                    }
                                    gain += getString(R.string.imi_loot_result_gain, count, giftName)
                                }
                                3 -> {
                                    gain += getString(R.string.imi_loot_result_gain_exp, count)
                                }
                                4 -> {
                                    // Ids below 4 are the overlord badge and id 4 is the knight
                                    // badge. A larger id, or an unknown type, adds nothing to the
                                    // text.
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
                        // The message is posted whenever the prize string is non-empty. It is
                        // posted even if no item matched a known type, leaving only the title and
                        // closing text.
                        onPrivateMessage(
                            LootGiftMessage(
                                getString(R.string.imi_loot_gift_need_receive_title) +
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
        ShareUtils.share(this, shareEvent, wxApi, tencent, qqShareListener)
    }

    private fun onLiveMode(liveMode: LiveMode) {
        onLiveModeChanged(liveMode)
    }

    private fun onResizeResult(requestKey: String, result: Bundle) {
        enableResize()
    }

    private fun onLiveBackground(background: LiveBackground?) {
        // A null background, or a mode that is neither full screen nor normal, leaves the views as
        // they are.
        if (background != null) {
            val liveMode = background.liveMode
            val backgroundUrl = background.backgroundUrl
            when (liveMode) {
                is FullScreenLiveMode -> {
                    getBinding().liveTopBar.background = null
                    getBinding().liveBottomBar.background = null
                    getBinding().videoBgView.visibility = View.GONE
                    updateVideoBackground(null)
                }
                is NormalLiveMode -> {
                    if (!backgroundUrl.isNullOrEmpty()) {
                        // The bar backgrounds are cleared so the video background is not covered.
                        getBinding().liveTopBar.background = null
                        getBinding().liveBottomBar.background = null
                        getBinding().videoBgView.visibility = View.VISIBLE
                        updateVideoBackground(backgroundUrl)
                    } else {
                        getBinding().videoBgView.visibility = View.GONE
                        // Only a mode equal to MultiHostLiveMode(true) gets the pk bar
                        // backgrounds. Any other normal mode without a video URL gets the default
                        // bars.
                        if (liveMode == MultiHostLiveMode(true)) {
                            getBinding().liveTopBar.setBackgroundResource(R.drawable.live_top_bg_pk)
                            getBinding().liveBottomBar.setBackgroundResource(R.drawable.live_bottom_bg_pk)
                        } else {
                            getBinding().liveTopBar.setBackgroundResource(R.drawable.live_top_bg)
                            getBinding().liveBottomBar.setBackgroundResource(R.drawable.live_bottom_bg)
                        }
                        updateVideoBackground(null)
                    }
                }
            }
        }
    }

    // Plays the background video, or releases the player when there is none
    private fun updateVideoBackground(url: String?) {
        val videoBgView = getBinding().videoBgView
        if (url != null) {
            videoBgView.play(x_2.b(url))
        } else {
            videoBgView.player?.P()
            videoBgView.player = null
        }
    }

    private fun onNobleEntryEnabled(enabled: Boolean) {
        // The receiver is registered or unregistered on every call, and then the flag is updated
        // to match.
        if (enabled) {
            registerDataChangeReceiver()
        } else {
            unregisterDataChangeReceiver()
        }
        showNewNobleEntry = enabled
    }

    private fun addPubNoticeAndSystemNotice(pubNotice: String, systemNotice: String?) {
        // The public notice is added before the system notice, and an empty notice is skipped.
        if (pubNotice.isNotEmpty()) {
            addMessage(NoticeMessage(content = pubNotice, iconUrl = "quavevo/img/room.png"))
        }
        if (!systemNotice.isNullOrEmpty()) {
            addMessage(NoticeMessage(content = systemNotice, iconUrl = "quavevo/img/imi_promotion.png"))
        }
    }

    fun allowSendMessage(message: String): Boolean {
        // Chat is refused until room data has arrived.
        if (mEnterRoomData == null) {
            return false
        }

        var ret = false
        val isRoomAdmin = isAdmin != 0
        val sendMsgLevel = mEnterRoomData!!.pubChatState
        val userWatchStatus = mEnterRoomData!!.userMsg.watch
        val isRoomLove = mEnterRoomData!!.isRoomLove == 1

        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToastRes(R.string.imi_const_tip_talk_msg_notempty)
            ret = false
        } else if (!isRoomAdmin && sendMsgLevel == 1) {
            ToastUtils.showToastRes(R.string.imi_room_speech_restrict)
            ret = false
        } else {
            ret = true
        }


        if (ret) {
            // Under state 3, a non-admin may speak only with a watch status of at least 2 or in a
            // love group. For example, watch 1 without a love group is refused.
            if (!isRoomAdmin && sendMsgLevel == 3 && userWatchStatus < 2 && !isRoomLove) {
                ToastUtils.showToast("本房间仅限精英，守护和真爱团公聊")
                ret = false
            } else {
                ret = true
            }
        }

        return ret
    }

    private fun autoDismissBraroTiaDialog(dialog: Dialog): Job {
        // Running in lifecycleScope cancels the 10 second dismissal if the activity is destroyed
        // first. The returned Job lets a caller cancel it earlier.
        return lifecycleScope.launch {
            delay(10_000)
            dialog.dismiss()
        }
    }

    private fun cancelAutoDismissInteractiveGamePopupJob() {
        interactiveGameWaitingPopupAutoDismissJob?.cancel()
        interactiveGameWaitingPopupAutoDismissJob = null
        // The popup is dismissed right away, but the field keeps its reference.
        interactiveGameWaitingPopup?.dismiss()
    }

    private fun cancelDelayShowNetworkDisconnectedDialogJob() {
        LogHolder.logger.d("cancel delay show network disconnected dialog job")
        delayShowNetworkDisconnectedDialogJob?.cancel()
        delayShowNetworkDisconnectedDialogJob = null
    }

    private fun delayShowAttentionDialog() {
        // The follow state is read when the 15 second delay ends, not when the delay is posted. A
        // user who follows in the meantime gets no popup.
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
        getBinding().marqueeFlyText.setMarqueeText(content)
    }

    private fun doChatConnection(userSecretKey: String) {
        // The socket URL carries the user secret key as imToken, with every parameter appended as
        // it is.
        val wsUrl = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.webSocketUrl +
                "?userId=" + uid +
                "&roomId=" + mRoomId +
                "&imToken=" + userSecretKey +
                "&fromType=" + IvpCommonUtils.fromType +
                "&vendorId=" + IvpCommonUtils.vendorId +
                "&VER=" + IvpCommonUtils.version
        // The client is owned by the activity lifecycle through the observer and is not kept in a
        // field.
        lifecycle.addObserver(RoomWebSocketClient(wsUrl, RoomSocketCallback(this)))
    }
}
