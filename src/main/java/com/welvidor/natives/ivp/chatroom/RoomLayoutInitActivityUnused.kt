package com.welvidor.natives.ivp.chatroom

import android.content.IntentFilter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.q_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.ivp.core.Event
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import gift2.SendGiftBundle as RedPackageRequest
import kotlinx.coroutines.launch
import util.observeInLifecycle
import payment.OneYuanPayTask
import room.FireBoxState
import roomdialog.RedPackageCommandDialog

// Another version's gift-effect observers of RoomLayoutInitActivity.addObserver (GiftViewModel's and
// LiveRoomViewModel's effect LiveData, the bottom gift bar and travel plane events, the start*Animator
// players, the floating gift views): nothing posts those LiveData and the players and views exist
// nowhere; this version plays gift effects through RoomMessageHandler. Also its functions that nothing
// calls (the background task event, the red-package command dialog, the noble entry's date-change
// receiver, the one-yuan pay). Also another version's post entry (a post-entry chat message, type 31,
// that no adapter shows), its private-message read status (nothing reads the receiver id) and its PK
// like view (no such view in this version's PK layout).
fun RoomLayoutInitActivity.addGiftEffectObservers() {
    mRoomViewModel.giftBarEvent.observe(this, Observer {
        bottomUserGiftBar.show()
    })
    mRoomViewModel.travelEvent.observe(this, Observer {
        binding.travelPlane.visibility = View.VISIBLE
        carTravelAnim()
    })
    mRoomViewModel.svgaAnimation.observe(this) {
        startPlaySvga(it)
    }
    mRoomViewModel.jetStream.observe(this) {
        showJetStreamAnim(it)
    }
    // Both gift views get whatever mGiftPlayStack refers to at this moment.
    giftViewModel.floatingGiftEnabled.observe(this) { isOpenFloating: Boolean ->
        if (isOpenFloating) {
            binding.divGiftGdView.addGiftPlay(mGiftPlayStack)
            binding.surfaceGiftCanvas.addGiftPlay(mGiftPlayStack)
        } else {
            closeFloatingGiftView()
        }
    }
    giftViewModel.giftAnimation.observe(this) { msg ->
        startPlayGiftAnimator(msg)
    }
    giftViewModel.boxGift.observe(this) { giftInfo ->
        playLottieAnimation(binding.giftBox, giftInfo.flashXml)
    }
    giftViewModel.svgaGift.observe(this) { giftInfo ->
        playSvgaAnimation(binding.svgaGift, giftInfo.flashXml)
    }
    giftViewModel.guardUnlock.observe(this) { data ->
        showSvgaAnimation(data)
    }
    giftViewModel.gifGift.observe(this) { msg ->
        startPlayGifAnimator(msg)
    }
    giftViewModel.backgroundGift.observe(this) { giftInfo ->
        startPlayDecorationAnimator(giftInfo)
    }
    giftViewModel.worldGift.observe(this) { info ->
        if (info != null) {
            showWorldGiftAnimation(info)
        }
    }

    giftViewModel.knightRoleGift.observe(this) {
        startPlayKnightRoleAnimator(it)
    }

    giftViewModel.closeRoom.observe(this, Observer {
        finish()
    })

    giftViewModel.attentionHost.observe(this, Observer { roomID ->
        showAttentionHostPopup(binding.ivAttention, roomID)
    })
    giftViewModel.superBgGift.observe(this, Observer {
        startSuperBgAnimator(it)
    })
    giftViewModel.svgAnimation.observe(this, Observer {
        startSvgAnimator(it)
    })
    giftViewModel.gameGift.observe(this, Observer {
        startPlayGameGift(it)
    })
    giftViewModel.superNormalGift.observe(this, Observer {
        startSuperNormalAnimation(it)
    })
    giftViewModel.dedicationGift.observe(this, Observer {
        startDedicationGiftAnimation(it)
    })

    giftViewModel.toast.observe(this, Observer {
        Toast.makeText(this, it.asString(this), Toast.LENGTH_SHORT).show()
    })

    giftViewModel.monopolyGift.observe(this, Observer {
        startMonopolyGiftAnimator(it)
    })

    giftViewModel.backPackGift.observe(this, Observer {
        startBackPackGiftAnimator(it)
    })

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            giftViewModel.giftCombo.collect {
                onGiftCombo(it)
            }
        }
    }
}

fun RoomLayoutInitActivity.onBackgroundTaskEvent(event: Event<Boolean>) {
    if (event.getContentIfNotHandled() == true) {
        Thread(q_2(this, 1)).start()
    }
}

fun RoomLayoutInitActivity.onRedPackageCommandRequested(request: RedPackageRequest) {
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

// A red package is a gift sent with its command as the password.
fun RoomLayoutInitActivity.sendRedPackage(request: RedPackageRequest, command: String) {
    giftViewModel.sendGiftRequest(request.copy(password = command))
}

fun RoomLayoutInitActivity.onNobleEntryEnabled(enabled: Boolean) {
    // The receiver is registered or unregistered on every call, and then the flag is updated
    // to match.
    if (enabled) {
        registerDataChangeReceiver()
    } else {
        unregisterDataChangeReceiver()
    }
    showNewNobleEntry = enabled
}

fun RoomLayoutInitActivity.registerDataChangeReceiver() {
    mReceiver = FireBoxState(this)
    val filter = IntentFilter()
    // ACTION_DATE_CHANGED is sent by the system when the device date changes, such as at
    // midnight.
    filter.addAction(Intent.ACTION_DATE_CHANGED)
    registerReceiver(mReceiver, filter)
}

fun RoomLayoutInitActivity.oneYuanPay(price: Int) {
    runOnUiThread(OneYuanPayTask(this, price, 2))
}

// From initMessageList's public adapter.
fun RoomLayoutInitActivity.setPostEntryReport(publicMessageAdapter: RoomMessageAdapter) {
    publicMessageAdapter.doutuReportFactory = this::onPublicNavPost
}

private fun RoomLayoutInitActivity.onPublicNavPost() {
    onNavPost()
}

/**
 * 初始化私信消息已读状态展示
 */
fun RoomLayoutInitActivity.initPrivateMessagesReadStatus() {
    // The private list's receiver follows the uid from each pkFlow emission.
    mRoomViewModel.pkFlow.observeInLifecycle(this) {
        privateMessageAdapter.receiverId = it.uid
    }
}

// From onGetEnterRoomData.
fun RoomLayoutInitActivity.showPostEntry(enterRoomData: EnterRoomData) {
    // 私密圈入口
    mRoomViewModel.showPostEntry(enterRoomData)
}

// From setViewByLiveState's RoomLiveState branch, after showPkStartAnim().
fun RoomLayoutInitActivity.hidePkLikeView() {
    mPkView.binding.likeView.visibility = View.GONE
}
