package com.welvidor.natives.ivp.chatroom

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldedex.lib.MeldeDexView
import com.solvirio.loopinglayout.library.i_2
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.libsdl.app.d_2
import java.util.Calendar
import android.support.v4.media.LiveRoomUtils
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomEventListener
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import app.chat.message.RoomSkillBase
import app.chat.message.ChatMessage
import app.ui2.ToastUtils
import app.ui2.LogHolder
import app.image2.ImageLoader
import app.bratabex.SeatData
import app.bratabex.ShowBrataBexEvent
import app.bratabex.ShowSpotDetailEvent
import app.bratabex.UpdateBrataBexEvent

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener,
    View.OnClickListener {

    private var mRoomId = ""
    private var uid = 0
    private var mLastRoomId: String? = ""
    private var mLastHostAvatar: String? = ""
    private val mHandler = Handler()
    private var lastPublicPlayingAudioMsgId = -1
    private var lastPrivatePlayingAudioMsgId = -1

    private lateinit var lastHostLayout: FrameLayout
    lateinit var mp4GiftView: MeldeDexView
    var mHostAvatar: String = ""

    lateinit var publicMessageAdapter: RoomMessageAdapter
    private lateinit var publicMessageLayoutManager: LinearLayoutManager

    private fun initIntent() {
        // A missing room id becomes "". The last-room values may stay null, which
        // TextUtils.isEmpty treats as empty.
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

        ImageLoader.loadHeadPicCircleterm(
            R.drawable.ivp_common_default_avatar_80,
            binding.lastHostAvatar,
            mLastHostAvatar
        )
        lastHostLayout.setOnClickListener {
            // This is checked again at click time because mLastRoomId is mutable.
            if (!TextUtils.isEmpty(mLastRoomId)) {
                reEnterRoom(mLastRoomId)
            }
        }
        // the entry back to the last room is only offered for 15 seconds
        mHandler.postDelayed({ lastHostLayout.visibility = View.GONE }, 15000)
    }

    private fun initMessageList() {
        publicMessageLayoutManager = LinearLayoutManager(this)

        publicMessageAdapter =
            RoomMessageAdapter(isPublicMessage = true).apply {
                clickListener = this@RoomLayoutInitActivity::onPublicUserClick
                liveSyntheticalFactory = this@RoomLayoutInitActivity::onPublicLiveSyntheticalClick
                farmFactory = this@RoomLayoutInitActivity::onPublicFarmClick
                messageReportFactory = this@RoomLayoutInitActivity::onPublicMessageReport
                messageActionListener =
                    this@RoomLayoutInitActivity::onPublicAudioPlayingChanged
                doutuReportFactory = this@RoomLayoutInitActivity::onPublicNavPost
            }

        privateMessageAdapter = RoomMessageAdapter(isPublicMessage = true).apply {
            privateClickListener = this@RoomLayoutInitActivity::onPrivateBlockStatus
            privateFactory = this@RoomLayoutInitActivity::onRoomEnterRequest
            giftNavListener = this@RoomLayoutInitActivity::onPrivateGiftNav
            rechargeListener = this@RoomLayoutInitActivity::onPrivateRecharge
            sendMessageListener = this@RoomLayoutInitActivity::onPrivateSendMessage
            lootStorageListener = this@RoomLayoutInitActivity::onPrivateLootStorage
            webPanelListener = this@RoomLayoutInitActivity::onPrivateWebPanel
            messageActionListener =
                this@RoomLayoutInitActivity::onPrivateAudioPlayingChanged
        }

        observeMessages()
    }

    private fun initMp4GiftPlayer() {
        // Every way playback stops (end, player error, render error) both hides the view and calls
        // onMp4GiftPlayEnd.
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
                false
            }
            // Hiding and ending are posted to the UI thread because this callback is not assumed
            // to arrive on it.
            setOnRenderErrorListener {
                runOnUiThread {
                    hide()
                    onMp4GiftPlayEnd()
                }
            }
            // With looping off, the end listener fires once per gift.
            setLooping(false) //是否循环播放
        }
    }

    /**
     * 初始化私信消息已读状态展示
     */
    private fun initPrivateMessagesReadStatus() {
        // The private list's receiver follows the uid from each pkFlow emission.
        mRoomViewModel.pkFlow.observeInLifecycle(this) {
            privateMessageAdapter.receiverId = it.uid
        }
    }

    private fun initRedEnvelope() {
        mRoomViewModel.redEnvelopeState.observe(this) {
            onRedEnvelopeResponse(it)
        }

        redEnvelopeUtil.initView(
            this,
            binding.redEnvelopeLayout
        ) { redEnvelopeBean, maxCount -> onRedEnvelopeDetailRequest(redEnvelopeBean, maxCount) }
    }

    private fun initSpotView(){
        IvpCommonUtils.setOnSingleClickListener(binding.spotView) { onSpotViewClick(it) }
        // mRoomId is only filled by initIntent, so calling this earlier copies an empty id.
        spotViewModel.roomId = mRoomId
        spotViewModel.brataBex.observe(this) { onSpotEvent(it) }
    }

    private fun onPublicUserClick(roomSkillBase: RoomSkillBase) {
        val userId = roomSkillBase.rank
        // Ids of zero or less, and the viewer's own id, open no dialog.
        if (userId > 0 && userId != uid) {
            showUserDialogFragment(userId, roomSkillBase.isReady, roomSkillBase.isActive)
        }
    }

    private fun onPublicLiveSyntheticalClick() {
        showLiveSyntheticalFragment(3)
    }

    private fun onPublicFarmClick(senderId: Int) {
        // This is appended as an extra query parameter, hence the leading "&".
        val extra = "&otherId=$senderId"
        val intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("actUrl", LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl + "newfarm_entry.jsp")
        intent.putExtra("roomId", mRoomId)
        intent.putExtra("refresh_webview", false)
        intent.putExtra("extra", extra)
        startActivity(intent)
    }

    private fun onPublicMessageReport(message: ChatMessage) {
        val userId = message.sender.userId
        // A user's own messages cannot be reported.
        if (userId != uid) {
            showReportMessageDialog(userId, message.content)
        }
    }

    /**
     * Only one voice message per list plays at a time. Room audio is paused while it plays.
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
            // Room audio resumes only when the stopped message is the tracked one. A stop from a
            // message already replaced by a newer one is ignored; -1 means none is playing.
            if (lastPublicPlayingAudioMsgId == messageId) {
                lastPublicPlayingAudioMsgId = -1
                resumeAudio()
            }
        }
    }

    private fun onPublicNavPost() {
        onNavPost()
    }

    private fun onPrivateBlockStatus(status: Int) {
        updatePrivateMessageBlockStatus(status)
    }

    private fun onRoomEnterRequest(roomId: String, hostName: String) {
        val title = "是否进入${hostName}的房间"
        // Only the part before the first "-" is kept, with every "*" removed. For example,
        // "12*34-5" becomes "1234".
        val allId = roomId.split("-").toTypedArray()[0]
        val rid = allId.replace("*", "")

        IvpCommonUtils.showDialog(
            context, title,
            R.string.imi_common_button_ok, R.string.imi_common_button_cancel,
            { _: DialogInterface, _: Int -> runOnUiThread { onRoomEnterConfirm(rid) } }
        )
    }

    private fun onRoomEnterConfirm(roomId: String) {
        // Confirming does nothing while the host avatar is still empty. The current room id and
        // avatar are passed along with the target room.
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

    private fun onPrivateSendMessage(message: String) {
        // Messages rejected by allowSendMessage are dropped silently.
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
     * Responses are ignored unless a red envelope view was clicked. A null response and every
     * result other than 1 end in state 3.
     */
    private fun onRedEnvelopeResponse(response: RedEnvelopeStateResponse?) {
        if (redEnvelopeUtil.clickedViewReference != null) {
            if (response == null) {
                redEnvelopeUtil.refreshRedEnvelope(
                    3,
                    redEnvelopeUtil.clickedViewReference
                )
            } else if (response.result == 1) {
                if (response.goldNum == 0) {
                    redEnvelopeUtil.refreshRedEnvelope(
                        5,
                        redEnvelopeUtil.clickedViewReference
                    )
                } else {
                    // The amount is stored before the refresh, so state 4 has it to show. A zero
                    // gold count uses state 5 instead.
                    redEnvelopeUtil.amount = response.goldNum
                    redEnvelopeUtil.refreshRedEnvelope(
                        4,
                        redEnvelopeUtil.clickedViewReference
                    )
                }
            } else if (response.result == 2) {
                ToastUtils.showToast(
                    redEnvelopeUtil.contextReference.get() as Context,
                    "你已抢过此红包"
                )
                redEnvelopeUtil.refreshRedEnvelope(
                    3,
                    redEnvelopeUtil.clickedViewReference
                )
            } else if (response.result == 3) {
                redEnvelopeUtil.refreshRedEnvelope(
                    3,
                    redEnvelopeUtil.clickedViewReference
                )
            } else {
                redEnvelopeUtil.refreshRedEnvelope(
                    3,
                    redEnvelopeUtil.clickedViewReference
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

    private fun onSpotViewClick(view: View){
        // Nothing happens on click until a spot is pending.
        val pendingSpot = spotViewModel.pendingSpot ?: return
        val timeRange = spotViewModel.timeRange
        if (timeRange != null) {
            var inTime = false
            try {
                val nowTime = Calendar.getInstance()
                val year = nowTime[Calendar.YEAR]
                val month = nowTime[Calendar.MONTH]
                val day = nowTime[Calendar.DAY_OF_MONTH]
                // The indexed set keeps today's date and the current hour and minute. Seconds and
                // milliseconds are left as they are in all three calendars, so the comparisons
                // below are not on whole minutes.
                nowTime[year, month, day, nowTime[Calendar.HOUR_OF_DAY]] =
                    nowTime[Calendar.MINUTE]
                val startTime = Calendar.getInstance()
                // Each bound must be "H:mm" text. A missing colon or non-numeric part throws, is
                // caught below, and leaves inTime false.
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
                // a range that ends at or before its start hour ends on the next day
                if (endTime[Calendar.HOUR_OF_DAY] <= startTime[Calendar.HOUR_OF_DAY]
                ) {
                    endTime.add(Calendar.DAY_OF_MONTH, 1)
                }
                LogHolder.e(
                    "nowTime: " + nowTime.toString() +
                        " startTime: " + startTime.toString() + " endTime: " + endTime.toString()
                )
                LogHolder.e(
                    "after: " + nowTime.after(startTime) + " before: " + nowTime.before(endTime)
                )
                // Only hour and minute come from the range, on today's date. With "22:00" to
                // "02:00", the end moves to 02:00 tomorrow and the start stays at 22:00 today.
                inTime = nowTime.after(startTime) || nowTime.before(endTime)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Outside the window, or when the range could not be parsed, the detail dialog is
            // shown instead of the result.
            if (!inTime) {
                spotViewModel.mutableBrataBex.k(ShowSpotDetailEvent(pendingSpot))
                return
            }
        }
        // A cached result is shown only when the result is ready, a response exists and a spot is
        // pending. Otherwise it is fetched again.
        val model = when {
            spotViewModel.resultReady.not() -> null
            spotViewModel.brataBexResponse == null -> null
            spotViewModel.pendingSpot == null -> null
            else -> spotViewModel.pendingSpot?.let {
                spotViewModel.brataBexResponse?.let { it1 ->
                    i_2.x(
                        it1,
                        it
                    )
                }
            }
        }
        if (model != null) {
            LogHolder.e()
            spotViewModel.mutableBrataBex.k(ShowBrataBexEvent(model))
        } else {
            LogHolder.e()
            // The load runs in the view model's scope, so it belongs to the view model's lifetime
            // and not this activity's.
            spotViewModel.viewModelScope.launch {
                spotViewModel.loadBrataBex(pendingSpot)
            }
        }
    }

    private fun onSpotEvent(event: SeatData) {
        when (event) {
            is ShowBrataBexEvent -> {
                showBrataBexDialog(event.model)
            }
            is UpdateBrataBexEvent -> {
                // Updates are applied only while a lucky spot dialog is showing.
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

}
