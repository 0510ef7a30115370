package com.welvidor.natives.ivp.chatroom

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui2.CommonUtils
import app.chatroom.GiftTask
import app.chatroom.MessageTransform
import app.chatroom.RecoveryTask
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomMessageHandler
import app.chatroom.WindowLiveParams
import app.chatroom.WindowLiveView
import app.live.animation.AnimResourceLoader
import app.image2.ImageLoader
import app.message.PubHtmlCallback
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.ui2.isFragmentUsable
import app.util.RoomUtils
import dagger.hilt.android.AndroidEntryPoint
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.welvidor.ivp.core.api.model.NetRoomAnnualBuff
import com.welvidor.natives.ivp.chatroom.ui.CountdownTimer
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar
import com.welvidor.natives.ivp.sdk.R
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.libsdl.app.d_2

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener,
    View.OnClickListener {
    private var uid = 0
    private var mRoomId: String = ""
    var mHostId = 0
    private var hasExitRoom = false

    lateinit var mRoomRecvMsg: RoomMessageHandler
    private val mHandler: Handler
    private val mFastGiftRunnable: Runnable
    lateinit var mFreeGiftProgressBar: NumberCircleProgressBar
    lateinit var giftTrackView: LiveGiftTrackView

    var spotActivityFormatter: SimpleDateFormat? = null
    var spotActivityCountdownTimer: CountDownTimer? = null

    private fun onQuerySystemBroadcastPriceDone() {
        val price = mRoomViewModel.retryDelay
        val dialog = findPrivateDialogFragment()
        // The speaker input goes into the private dialog when that dialog is usable, and otherwise
        // into the room layout.
        if (dialog.isFragmentUsable()) {
            if (dialog != null) {
                dialog.binding!!.bgView.showSpeakerInput(price)
            }
        } else {
            binding.insetsLayout.showSpeakerInput(price)
        }
    }

    private fun onRelease() {
        // Leave the room first unless that already happened, so the exit runs only once.
        if (!hasExitRoom) {
            doChatroomExit(false)
        }
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null)
        // 给礼物控件取消回调、清空队列中的
        mFreeGiftProgressBar.removeCallbacks(mFastGiftRunnable)
        // 清空动画面板上的动画
        giftTrackView.removeAllViews()
        // 清空红包动画
        redEnvelopeUtil.release()
    }

    fun onShowLiveWindow() {
        val currentLiveInfo = mRoomViewModel.liveInfo.value
        var playUrl = ""
        if (currentLiveInfo != null && currentLiveInfo.isLive) {
            val mappedUrl = mRoomViewModel.liveInfoMapped.value
            // A mapped URL of four characters or fewer is treated as having no playable stream.
            if (mappedUrl != null && mappedUrl.length > 4) {
                playUrl = mappedUrl
            }
        }
        val liveInfo = mRoomViewModel.liveInfo.value
        if (liveInfo != null && liveInfo.isLive && playUrl.isNotEmpty()) {
            // The parameters are stored before the window is built and read back here. Dismissing
            // the window clears them again.
            CommonUtils.chatService = WindowLiveParams(
                mHostId, mRoomId, playUrl
            )
            val appContext = applicationContext
            val params = CommonUtils.chatService ?: return
            val width = appContext.resources.getDimensionPixelSize(R.dimen.window_live_width)
            val height = appContext.resources.getDimensionPixelSize(R.dimen.window_live_height)
            // The window starts at the left edge, 100 dp from the top, converted to pixels.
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
        // This local uid is the current user's id from the message handler. It shadows the uid
        // field.
        val uid = mRoomRecvMsg.myUserId
        try {
            LogHolder.callbackHub.logInfo()
            // The payload can carry several JSON messages joined by the literal "$%^". Each piece
            // is parsed and handled in order.
            val results = text.split(Regex("\\$%\\^"))
            if (results.isEmpty()) {
                LogHolder.callbackHub.logWarn("JsonArray length <= 0")
                return
            }
            for (item in results) {
                if (item.isEmpty() || item == "$%^") continue
                val mainJSONO = JSONObject(item)
                val code = mainJSONO.getInt("code")
                // 组装聊天的数据
                if (code == 65) {
                    LogHolder.callbackHub.logDebug()
                    mRoomRecvMsg.handlePkMessage(item, mainJSONO)
                } else if (code == 34) {
                    val msgType = mainJSONO.optString("msgType")
                    // In this branch the sender id is read from "uid", while the other branches
                    // use "fi".
                    val fi = mainJSONO.optInt("uid")
                    //免费礼物滑动特效/广播特效（无图片或视频）
                    if (msgType == "onlyShowEffects") {
                        // The effect plays only for the current user's own gift, and only while a
                        // gift hint is allowed and has not yet been shown.
                        if (!mRoomRecvMsg.canShowGiftHint || mRoomRecvMsg.hasShowGiftHint || uid != fi) {
                            // This return ends the whole call, not just this piece, so later
                            // messages in the same text are not handled.
                            return
                        }
                        // -1 is the fallback for a missing giftSn. Without a gift number there is
                        // nothing to load.
                        val giftSn = mainJSONO.optInt("giftSn", -1)
                        if (giftSn == -1) {
                            return
                        }
                        val priorty = mainJSONO.optInt("priority")
                        AnimResourceLoader(
                            giftSn,
                            2,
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
                                    IvpCommonUtils.bindBeanType(NetRoomAnnualBuff::class.java, item)
                                LogHolder.callbackHub.setSessionAction("AnnualBuff")
                                LogHolder.callbackHub.logInfo()
                                roomAnnualBuff?.let { mRoomRecvMsg.listener?.onUpdateUserAnnualBuff(it) }
                            }
                        }
                    }

                    // 轨道礼物
                    if (msgType.contains("collectRule", false)) {
                        // getInt throws if giftSn is absent. The catch below then drops this piece
                        // and every piece after it.
                        val giftSn = mainJSONO.getInt("giftSn")
                        if (uid == fi) {
                            mRoomRecvMsg.sendPrivateMessage(MessageConverter.parseWordCollection(mainJSONO))
                            if (mRoomRecvMsg.canShowGiftHint && !mRoomRecvMsg.hasShowGiftHint) {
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
                    // URLDecoder throws IllegalArgumentException on malformed percent escapes. The
                    // catch below covers this.
                    val content = URLDecoder.decode(msg, "UTF-8")
                    val act = mainJSONO.optInt("act")
                    val fn = mainJSONO.optString("fn")
                    val fi = mainJSONO.optInt("fi")
                    val tn = mainJSONO.optString("tn")
                    val ti = mainJSONO.optInt("ti")
                    mRoomRecvMsg.dispatchRoomMessage(code, act, fi, fn, ti, tn, content, mainJSONO)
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
                            // Here the raw "msg" is unicode-unescaped rather than URL-decoded.
                            // Only the "loot" platform is handled.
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
                                PubHtmlCallback(10, mRoomRecvMsg),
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
                            mRoomRecvMsg.activity.runOnUiThread(
                                RecoveryTask(2)
                            )
                        }
                        6 -> {
                            val liveDirection = mainJSONO.optInt("liveDirection")
                            // act 1 or 2 counts as live started, and any other act as ended. A
                            // liveDirection of 0 is passed as the second flag.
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
        // This is the time already spent in the activity. For example, a start of 1000 and a
        // server time of 61000 give 60000 ms.
        val currentInActivityTime = currentServerTime - startTime

        // The entry is shown only with a URL and more than 500 ms left. Otherwise the current
        // entry and timer are left unchanged.
        if (!url.isNullOrEmpty() && remainDuration > 500L) {
            // The old timer is cancelled first so that two countdowns never update the entry at
            // once.
            spotActivityCountdownTimer?.cancel()
            spotActivityCountdownTimer = null

            binding.constraintA0.setVisibility(View.VISIBLE)
            binding.constraintA0.setOnClickListener { showWebPanelByUrl(url) }
            ImageLoader.loadQuietly(this, binding.carbonImageZ, avatar)
            // The formatter is created once and reused on later calls.
            spotActivityFormatter = spotActivityFormatter ?: SimpleDateFormat("mm:ss", Locale.getDefault())
            spotActivityCountdownTimer = CountdownTimer(remainDuration, currentInActivityTime, this).start()
        }
    }

    private fun onStreamUpdated(streamUrl: String?) {
        LogHolder.callbackHub.logInfo()
        streamUrl?.let { onGetStreamUrl(it) }
    }

    private fun playLootGame(lootInfo: String) {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is DialogFragment) {
                // dismissAllowingStateLoss does not throw when it runs after the state has been
                // saved.
                fragment.dismissAllowingStateLoss()
            }
        }
        stopGames()
        hideInputView()
        // The listener is registered before startPlayer, so no callback from the player is missed.
        mRoomC2dxUtils.setOnSecondaryListener { type: Int, data: JSONObject ->
            when (type) {
                1 -> {
                    val c2dxType = data.optInt("type")
                    val goldNum = data.optInt("count")
                    // Only an inner type of 1 credits gold, using "count" as the amount.
                    if (c2dxType == 1) {
                        mRoomViewModel.diamondGained(gold = goldNum)
                    }
                }
                9 -> queryGameREToken()
            }
        }
        mRoomC2dxUtils.startPlayer(binding.frameW, 240, lootInfo)
    }
}
