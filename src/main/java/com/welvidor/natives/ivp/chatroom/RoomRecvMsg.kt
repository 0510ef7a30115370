/*
 * Turns raw room message text into typed room events and queues gift animations for playback.
 * handleRoomMessage splits a batch into JSON parts and handles codes 65, 34 and 80 itself. Other
 * positive codes go to dispatchMessageByCode, and non-positive codes are routed by their type
 * field; the handlers then call the OnLiveMsgListener or the activity. Gift effects are wrapped in
 * GiftThread objects kept in the shared pendingGifts queue, and a play method starts one at once
 * only when the queue is empty and presentation is allowed, otherwise it queues it. When
 * onGiftPlayOver is called, the main-thread handler starts whatever is then at the head of the
 * queue. setLiveMsgListener must be called before messages arrive, because every listener call is
 * skipped while no listener is set.
 */
package com.welvidor.natives.ivp.chatroom

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.ivp.core.data.ShutupUser
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.ProfileAttrUtil
import com.welvidor.ivp.core.util.RoomIdUtil
import app.chatroom2.GodDescentInfo
import com.welvidor.natives.ivp.chatroom.data.GodUserInfo
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBeanMapper
import com.welvidor.natives.ivp.chatroom.entity.message.PkBean
import com.welvidor.natives.ivp.chatroom.gift.grab.BraroTiaModel
import com.welvidor.natives.ivp.chatroom.gift.util.isInBonusSet
import com.welvidor.natives.ivp.chatroom.ui.CountdownAlertDialog
import com.welvidor.natives.ivp.chatroom.ui.SendGiftLargePrizeView
import com.welvidor.natives.ivp.chatroom.ui.SendGiftSmallPrizeView
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.showRunway
import com.welvidor.natives.ivp.chatroom.util.HttpURLConnectionImageFileGetter
import com.welvidor.natives.ivp.chatroom.util.LuxuryGiftFileGetter
import com.welvidor.natives.ivp.chatroom.util.getMp4PathByType
import com.welvidor.natives.ivp.chatroom.util.Mp4CarFileGetter
import com.welvidor.natives.ivp.chatroom.util.Mp4GiftFileGetter
import com.welvidor.natives.ivp.chatroom.util.SvgaCarFileGetter
import com.welvidor.natives.ivp.chatroom.util.SvgaGiftFileGetter
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.common.bean.ModelUtil
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import com.welvidor.natives.ivp.common.bean.message.AnnualArtifactModel
import com.welvidor.natives.ivp.common.bean.message.AnnualCompetitionModel
import com.welvidor.natives.ivp.common.bean.message.messageToAnnualArtifact
import com.welvidor.natives.ivp.common.bean.message.messageToAnnualCompetition
import com.welvidor.natives.ivp.common.bean.message.HornMessage
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.getPubHtml
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseBroadcast
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseCouponComplete
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseGift
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseGiftBigPrize
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseGiftPackHint
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseGiftPrize
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseGuardOrLove
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseKick
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseLevelUpgrade
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseLootResult
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseLuckyRedPacketPrize
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseNotice
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parsePKContribution
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseRoomAttribute
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseRunWayPrize
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseSeal
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseSetAdmin
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseShutUp
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseSunlightPrize
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.parseWordCollection
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.stringToSystemPlainText
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.stringToSystemTextWithIcon
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.toPrivateMessage
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.toSysMsg
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.roomPath
import com.welvidor.natives.ivp.common.util.GsonUtil
import com.welvidor.natives.ivp.common.util.LiveDialogUtil
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.common.util.UnicodeUtil
import com.welvidor.natives.ivp.game.token.TokenGameMessage
import com.welvidor.natives.ivp.gift.GiftDao
import com.welvidor.natives.ivp.message.EnterRoomMessageInfo
import com.welvidor.natives.ivp.message.EnterRoomMessageParser
import com.welvidor.natives.ivp.message.InteractiveGameMessage
import com.welvidor.natives.ivp.message.InteractiveGameMessageParser
import app.chat.message.MBroadcast
import app.chat.message.MGiftPrize
import app.chat.message.MSender
import com.welvidor.natives.ivp.message.MessageParseUtil
import app.chat.message.SequencedItem
import com.welvidor.natives.ivp.message.PrizePoolFundModel
import com.welvidor.natives.ivp.message.RichRunnerSpanParser
import com.welvidor.natives.ivp.message.model.FlyTextParser
import com.welvidor.natives.ivp.message.model.RRunwayParser
import app.message.bus.RSendGift
import com.welvidor.natives.ivp.message.model.SendGiftParser
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.removeShutupUser
import com.welvidor.natives.ivp.user.saveShutupUser
import com.welvidor.natives.ivp.user.UserDao
import java.util.NoSuchElementException
import java.util.Vector
import org.json.JSONException
import org.json.JSONObject
import org.libsdl.app.CocosGiftThread
import org.libsdl.app.GiftThread
import org.libsdl.app.MassGiftThread
import org.libsdl.app.Mp4GiftThread
import org.libsdl.app.StackQueryInterface
import org.libsdl.app.SvgaGiftThread
import kotlinx.coroutines.launch

/**
 * Implements StackQueryInterface through getGiftPlayStack and onGiftPlayOver. It also implements
 * DefaultLifecycleObserver, whose onDestroy clears the handler's pending messages.
 */
class RoomRecvMsg(
    private val activity: RoomLayoutInitActivity,
    private val container: ViewGroup,
    private val roomId: String,
) : StackQueryInterface, DefaultLifecycleObserver {
    /**
     * Null until setLiveMsgListener is called. Every callback uses a safe call, so messages
     * handled before then keep only their other effects: activity calls, toasts and queue changes.
     */
    private var listener: OnLiveMsgListener? = null
    /**
     * Read once at construction and compared with fi, ti, uid and similar fields to decide whether
     * a message concerns the current user. A later change of the logged-in user is not seen by
     * this instance.
     */
    val myUid = UserDao.getUidOrNegative()
    /**
     * Gift playback queue. Each play method that starts a thread at once also adds it here, and
     * the handler always starts the element at index 0. The head is therefore the gift that is
     * playing or will play next, which is why insertGiftThread never inserts at index 0.
     */
    var pendingGifts: Vector<GiftThread> = Vector()
    /**
     * Set only when a play method starts a thread directly; the handler path starts the queue head
     * without updating it.
     */
    var currentGiftThread: GiftThread? = null
    /**
     * Created on the first large-prize display and reused after that.
     */
    private var largePrizeView: SendGiftLargePrizeView? = null
    /**
     * Carries state between loot messages: act 3 sets it when isSeckill is 1, act 1 (game start)
     * clears it, and act 5 reads it when querying the result.
     */
    private var seckillHit = false

    /**
     * Preferences key that holds the JSON text of the last spot message handled; handleSpotMessage
     * compares against it to drop repeats.
     */
    private val SPOT_MESSAGE_KEY = "spot_message"

    /**
     * Bound to the main looper, so gift threads are started from one thread whichever thread calls
     * onGiftPlayOver.
     */
    private val handler: android.os.Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Checks the interrupt flag of the main thread this runs on; when it is set, the
                // message is ignored.
                if (!Thread.currentThread().isInterrupted) {
                    Log.d("handler", "receive msg : ${msg.what}")
                    // msg.what 1: gift play over
                    if (msg.what == 1) {
                        // When cocos is not ready the method returns and the queue is left as it
                        // is, so the head waits for a later what 1 message.
                        if (!activity.mRoomC2dxUtils.isCocosReady()) {
                            return
                        }
                        try {
                            // On an empty Vector, firstElement throws NoSuchElementException. The
                            // catch below turns that into a log line, so an empty queue ends
                            // playback quietly.
                            val giftThread = pendingGifts.firstElement()
                            // A true result means switchLuxuryMode has just asked the activity to
                            // change the luxury view mode, so the head is not started here.
                            if (!switchLuxuryMode(giftThread)) {
                                // Each gift runs on a fresh thread with a fixed name; the
                                // GiftThread itself is the Runnable.
                                val thread = Thread(giftThread, GIFT_THREAD_NAME)
                                thread.start()
                            }
                        } catch (e: NoSuchElementException) {
                            Log.e("gift", "==> no more gift to play...")
                        }
                    } else {
                        Log.e("handler", "==> Not Supported msg !!!")
                    }
                }
                super.handleMessage(msg)
            }
        }

    fun setLiveMsgListener(msgListener: OnLiveMsgListener) {
        listener = msgListener
    }

    /**
     * Removing all callbacks and messages means a gift that finishes after destroy no longer makes
     * the handler start the next queued gift.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.i("onDestroy")
        handler.removeCallbacksAndMessages(null)
    }

    private fun isPrivateForMe(fromId: Int, toId: Int): Boolean {
        return (fromId > 0 && fromId == myUid && toId > 0) || (toId > 0 && toId == myUid)
    }

    /**
     * Only CocosGiftThread is affected. In mode 0, a private gift makes it ask for mode 1; in mode
     * 1, a non-private gift makes it ask for mode 0. Either case returns true so the caller does
     * not start the thread now. Every other combination, and every non-cocos thread, returns false
     * with no side effect.
     */
    private fun switchLuxuryMode(thread: GiftThread): Boolean {
        if (thread is CocosGiftThread) {
            if (activity.mRoomC2dxUtils.getC2dxView().currentMode == 0 &&
                thread.isPrivateGift()
            ) {
                activity.initLuxuryGiftView(1)
                return true
            }
            if (activity.mRoomC2dxUtils.getC2dxView().currentMode == 1 &&
                !thread.isPrivateGift()
            ) {
                activity.initLuxuryGiftView(0)
                return true
            }
        }
        return false
    }

    /**
     * Scans from index 1 and inserts before the first entry whose isPriorityEffect is false, so
     * the new gift goes behind the head and any priority entries right after it. Example: [A, P1,
     * N1] becomes [A, P1, X, N1]. If no such entry exists, or the queue has at most one element, X
     * is appended.
     */
    private fun insertGiftThread(giftThread: GiftThread) {
        val size = pendingGifts.size
        for (i in 1 until size) {
            if (!pendingGifts[i].isPriorityEffect()) {
                pendingGifts.add(i, giftThread)
                return
            }
        }
        pendingGifts.add(pendingGifts.size, giftThread)
    }

    /**
     * Whether the gift can start playing right away: nothing queued, cocos ready and no luxury mode switch needed.
     */
    private fun presentationAllowed(giftThread: GiftThread): Boolean {
        // Because && short-circuits, switchLuxuryMode, which may ask the activity to change mode,
        // runs only when the queue is empty and cocos is ready. A true result from it leaves the
        // gift unstarted, and the caller queues it.
        return pendingGifts.isEmpty() &&
            activity.mRoomC2dxUtils.isCocosReady() &&
            !switchLuxuryMode(giftThread)
    }

    /**
     * Loads the luxury gift files for giftId and, once the getter calls back, plays the gift
     * through playCocosGift with the given playType.
     */
    fun playLuxuryGiftFile(
        giftId: Int,
        playType: Int,
    ) {
        LuxuryGiftFileGetter(giftId) {
            playCocosGift(giftId, playType)
        }.load()
    }

    /**
     * True while the view's currentMode is 241 or more. Modes 0 and 1, set through
     * switchLuxuryMode, are below that, so the play methods that check this return early only in
     * the higher modes.
     */
    fun isLuxuryModeActive(): Boolean {
        return activity.mRoomC2dxUtils.getC2dxView().currentMode >= 241
    }

    private fun handleWordCollection(
        msgJson: JSONObject,
        giftSn: Int,
    ) {
        // The word-collection text is posted privately even when gift effects are disabled; only
        // the animation depends on that setting.
        val chat = parseWordCollection(msgJson)
        sendPrivateMessage(chat)
        if (CommonData.giftEffectDisabled) {
            return
        }

        playLuxuryGiftFile(giftSn, 0)
    }

    /**
     * Works like playLuxuryGift but takes a playType and passes true as the last constructor
     * argument. When other gifts are waiting, it uses insertGiftThread rather than appending.
     */
    private fun playCocosGift(
        giftId: Int,
        playType: Int,
    ) {
        if (isLuxuryModeActive()) {
            return
        }
        val giftThread =
            CocosGiftThread(
                activity,
                buildGiftPath(giftId),
                activity.mRoomC2dxUtils,
                playType,
                true,
            )
        // Three cases. The gift starts now when the queue is empty and presentation is allowed. It
        // is queued as the only entry when the queue is empty but cocos is not ready or a mode
        // switch was requested. Otherwise it is inserted after the leading priority entries.
        if (presentationAllowed(giftThread)) {
            currentGiftThread = giftThread
            pendingGifts.add(giftThread)
            Thread(currentGiftThread, GIFT_THREAD_NAME).start()
        } else if (pendingGifts.isEmpty()) {
            pendingGifts.add(giftThread)
        } else {
            insertGiftThread(giftThread)
        }
    }

    /**
     * Builds a luxury track entry with both nicknames shortened by ProfileAttrUtil and passes it
     * to the listener.
     */
    private fun notifyLuxuryGiftTrack(sendGift: RSendGift) {
        val bean =
            LiveGiftTrackBean.LuxuryGift(
                from = ProfileAttrUtil.truncateNicknameTo(sendGift.sender.nickname),
                to = ProfileAttrUtil.truncateNicknameTo(sendGift.receiver.nickname),
                num = sendGift.giftNum,
                giftName = sendGift.giftName,
                giftId = sendGift.giftId,
            )
        listener?.onGiftTrack(bean)
    }

    /**
     * The local roomId hides the property of the same name, so the check uses the message's room.
     * Only a starred room id with a non-empty msg is forwarded: act 1 becomes rich text plus the
     * img field, and any other act becomes plain text.
     */
    private fun handleGiftTrack(msgJson: JSONObject) {
        val msg = msgJson.optString("msg")
        val roomId = msgJson.optString("roomId")
        val act = msgJson.optInt("act")
        if (!RoomIdUtil.isStarredRoomId(roomId) || TextUtils.isEmpty(msg)) return

        when (act) {
            1 ->
                listener?.onGiftTrack(
                    LiveGiftTrackBean.RichText(
                        RichRunnerSpanParser.parseRichText(msgJson),
                        msgJson.optString("img"),
                    ),
                )

            else ->
                listener?.onGiftTrack(
                    LiveGiftTrackBean.PlainText(msg),
                )
        }
    }

    /**
     * Unlike the cocos, SVGA and MP4 paths, this checks neither cocos readiness nor luxury mode.
     * It starts the gift at once only when the queue is empty and otherwise appends it.
     */
    fun playMassGift(
        sqi: StackQueryInterface,
        giftSn: Int,
        imgPath: String,
    ) {
        val giftThread = MassGiftThread(activity, container, sqi, giftSn, imgPath)
        if (pendingGifts.isEmpty()) {
            currentGiftThread = giftThread
            pendingGifts.add(currentGiftThread!!)
            Thread(currentGiftThread, GIFT_THREAD_NAME).start()
        } else {
            pendingGifts.add(giftThread)
        }
    }

    /**
     * Car entrance effect: once the SVGA car files are loaded, it queues an SVGA gift with index 2
     * and the given nickname.
     */
    fun playSvgaCarGift(
        giftType: Int,
        nickname: String,
    ) {
        val svgaCarFileGetter =
            SvgaCarFileGetter(giftType) {
                playSvgaGift(giftType, 2, nickname)
            }
        svgaCarFileGetter.load()
    }

    /**
     * Calls in this class pass index 1 for gifts and index 2 for car effects.
     */
    private fun playSvgaGift(
        giftType: Int,
        index: Int,
        senderName: String,
    ) {
        Log.debug("svga gift: $giftType")
        if (isLuxuryModeActive()) {
            return
        }
        // Only giftType 6617 is treated as a private effect. When such a gift cannot start at
        // once, it is inserted ahead of the non-priority entries instead of being appended.
        val privateEffect = giftType == 6617
        val svgaGiftThread = SvgaGiftThread(activity, index, giftType, senderName, privateEffect)
        val cocosReady = presentationAllowed(svgaGiftThread)
        // Keeps SVGA and MP4 from overlapping: this path requires that no MP4 is playing, and
        // playMp4Animation requires that no SVGA is playing.
        val mp4Idle = !activity.mp4Playing
        Log.debug("gift play list: ${pendingGifts.size}, cocosReady $cocosReady, mp4 not playing $mp4Idle")
        if (cocosReady && mp4Idle) {
            currentGiftThread = svgaGiftThread
            pendingGifts.add(currentGiftThread!!)
            Thread(currentGiftThread, GIFT_THREAD_NAME).start()
        } else {
            // Index 1 and index 2 both end at the tail, since add(size, x) is the same as add(x).
            // Any other index with a non-private type queues nothing.
            when {
                privateEffect -> {
                    insertGiftThread(svgaGiftThread)
                }
                index == 1 -> {
                    pendingGifts.add(svgaGiftThread)
                }
                index == 2 -> {
                    pendingGifts.add(pendingGifts.size, svgaGiftThread)
                }
            }
        }
    }

    /**
     * Car effect in MP4 form: after the files load, it queues an animation with playTime 2.
     */
    fun playMp4CarAnimation(giftType: Int) {
        val mp4CarFileGetter =
            Mp4CarFileGetter(giftType) {
                playMp4Animation(giftType, 2)
            }
        mp4CarFileGetter.load()
    }

    private fun playMp4Animation(
        giftType: Int,
        playTime: Int,
    ) {
        Log.debug("play mp4 animation: $giftType")
        if (isLuxuryModeActive()) {
            return
        }
        // The path depends on both giftType and playTime.
        val path: String? = getMp4PathByType(giftType, playTime)
        val mp4Thread = Mp4GiftThread(activity, path, playTime)
        Log.debug("gift play list: ${pendingGifts.size}")
        // Unlike the SVGA path, a gift that cannot start at once is always appended to the tail,
        // with no priority insertion.
        if (presentationAllowed(mp4Thread) && !activity.svgaPlaying) {
            currentGiftThread = mp4Thread
            pendingGifts.add(currentGiftThread!!)
            Thread(currentGiftThread, GIFT_THREAD_NAME).start()
        } else {
            pendingGifts.add(mp4Thread)
        }
    }

    /**
     * Clearing the cached text lets the next spot message with identical JSON be shown again
     * instead of being dropped as a repeat.
     */
    fun removeSavedSpotMessage() {
        if (!TextUtils.isEmpty(SPUtil.getDefault().getString(SPOT_MESSAGE_KEY))) {
            SPUtil.getDefault().remove(SPOT_MESSAGE_KEY)
        }
        Log.debug("spot remove saved message")
    }

    /**
     * Processes one batch. A JSONException or IllegalArgumentException from any part ends the
     * whole batch, so parts after a malformed one are not handled.
     */
    fun handleRoomMessage(msgBody: String) {
        try {
            Timber.i(msgBody)
            // Parts are separated by the literal text "$%^", with $ and ^ escaped in the regex.
            // Example: "{..}$%^{..}$%^" yields two JSON parts plus a trailing empty string, which
            // the loop skips.
            val messageParts = msgBody.split("\\$%\\^".toRegex()).toTypedArray()
            if (messageParts.size <= 0) {
                Timber.d(TAG, "JsonArray length <= 0")
                return
            }
            for (eachMessage in messageParts) {
                if (eachMessage.isEmpty() || eachMessage == "$%^") {
                    continue
                }
                // A part that is not valid JSON, or that has no integer code, throws JSONException
                // and ends the loop through the outer catch.
                val eachMessageJson = JSONObject(eachMessage)
                val code = eachMessageJson.getInt("code")
                // Code 65 is parsed again from the raw text with Gson in handlePkMessage, so both
                // the string and the JSONObject are passed.
                if (code == 65) {
                    Timber.v("receive pk message: $eachMessageJson")
                    handlePkMessage(eachMessage, eachMessageJson)
                    continue
                } else if (code == 34) {
                    Log.d(TAG, eachMessageJson.toString())
                    // Room-attribute updates are type 0 with act 202. Both callbacks fire, the
                    // parsed message first.
                    if (eachMessageJson.optInt("type") == 0 && eachMessageJson.optInt("act") == 202) {
                        val ro = parseRoomAttribute(eachMessageJson)
                        listener?.onPublicMessage(ro)
                        listener?.onSetAttr()
                    }
                    val msgType = eachMessageJson.optString("msgType")
                    // Word collection is handled only for my own uid. uid and giftSn are read with
                    // getInt, so a collectRule part without them throws and ends the batch.
                    if (msgType.startsWith("collectRule")) {
                        val uid = eachMessageJson.getInt("uid")
                        val giftSn = eachMessageJson.getInt("giftSn")
                        if (myUid == uid) {
                            handleWordCollection(eachMessageJson, giftSn)
                        }
                    }
                    continue
                } else if (code == 80) {
                    val interactiveGameMessage =
                        InteractiveGameMessageParser.parse(myUid, eachMessageJson)
                    interactiveGameMessage?.let {
                        Timber.i("interactive game message: $interactiveGameMessage")
                        listener?.onInteractiveGameMessage(interactiveGameMessage)
                    }
                    continue
                }
                // Positive codes carry a sender (fi, fn), a target (ti, tn), a URL-decoded msg and
                // act. These are read with opt calls, so missing fields become 0 or an empty
                // string.
                if (code > 0) {
                    /**
                     * 消息code大于0
                     */
                    val fi = eachMessageJson.optInt("fi")
                    val fn = eachMessageJson.optString("fn")
                    val ti = eachMessageJson.optInt("ti")
                    val tn = eachMessageJson.optString("tn")
                    val msg = with(MessageParseUtil) { eachMessageJson.optString("msg").urlDecode() }
                    val act = eachMessageJson.optInt("act")
                    Log.debug("message code: $code, $msg")

                    dispatchMessageByCode(code, act, fi, fn, ti, tn, msg, eachMessageJson)
                } else {
                    /**
                     * 消息code小于等于0
                     */
                    val type = eachMessageJson.optInt("type")
                    val fi = eachMessageJson.optInt("fi")
                    val msg = with(MessageParseUtil) { eachMessageJson.optString("msg").urlDecode() }
                    val act = eachMessageJson.optInt("act")
                    // Non-positive codes are routed by type; types not listed here, such as 5, are
                    // ignored.
                    when (type) {
                        0 -> { // 升级
                            // getInt and getString make ti and info required for level upgrades;
                            // if either is missing, the call throws and the batch ends.
                            val ti = eachMessageJson.getInt("ti")
                            val info = eachMessageJson.getString("info")
                            handleLevelUpgrade(eachMessageJson, ti, info)
                        }

                        1 -> {
                            // Entry messages about myself are skipped; continue moves on to the
                            // next part of the batch.
                            if (myUid == fi) {
                                continue
                            }
                            // 进场消息
                            val enterRoomMessageInfo = EnterRoomMessageParser.parse(eachMessageJson)
                            handleEnterRoom(act, eachMessageJson.optInt("actiId"), enterRoomMessageInfo)
                        }

                        2 -> { // 分享消息
                            val ti = eachMessageJson.optInt("ti")
                            // getPubHtml takes two callbacks. The first gets the sender for the
                            // share notification. The second gets the built message, which is
                            // shown publicly and copied privately when isPrivateForMe holds.
                            getPubHtml(eachMessageJson, false, { sender: MSender ->
                                listener?.onSharePelnoRex(sender)
                            }) { message: SequencedItem ->
                                listener?.onPublicMessage(message)
                                if (isPrivateForMe(fi, ti)) {
                                    sendPrivateMessage(message)
                                }
                            }
                        }

                        3 -> { // 礼物星级
                            if (act == 2) {
                                listener?.onGiftStar(msg)
                            }
                        }

                        4 -> { // 送礼消息
                            handleGiftMessage(eachMessageJson)
                        }

                        6 -> {
                            // liveDirection 0, or a missing field, counts as the default
                            // direction.
                            notifyLiveStartOrEnd(act, eachMessageJson.optInt("liveDirection") == 0)
                        }

                        7 -> {
                            onRoomDisconnected()
                        }

                        8 -> { // 房间公告消息
                            handleRoomNotice(msg)
                        }

                        9 -> { // 通告消息
                            handleNoticeMessage(eachMessageJson, act)
                        }

                        10 -> { // 打劫消息
                            val pf = eachMessageJson.optString("pf")
                            // This text is decoded with decodeUnicode from the raw field, not from
                            // the URL-decoded msg above. Only the "loot" value of pf is handled.
                            val msgDecode = MessageParseUtil.decodeUnicode(eachMessageJson.getString("msg"))
                            if ("loot" == pf) {
                                handleLootMessage(msgDecode, act)
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            Timber.d("decode msg error: $e")
        } catch (e: IllegalArgumentException) {
            Timber.d("decode msg error: $e")
        }
    }

    /**
     * act 1 or 2 reports the stream as live; any other act reports it as ended.
     */
    private fun notifyLiveStartOrEnd(
        act: Int,
        defaultDirection: Boolean,
    ) {
        listener?.onLiveStartOrEnd(act == 1 || act == 2, defaultDirection)
    }

    /**
     * Handles positive codes other than 34, 65 and 80; codes not listed here are ignored.
     */
    private fun dispatchMessageByCode(
        code: Int,
        act: Int,
        fi: Int,
        fn: String,
        ti: Int,
        tn: String,
        msg: String,
        eachMessageJson: JSONObject,
    ) {
        when (code) {
            2 -> {
                handleKickMessage(eachMessageJson, act, ti, tn, fi, fn)
            }

            3 -> {
                val roomId = eachMessageJson.optString("roomId")
                handleShutUp(eachMessageJson, act, ti, tn, fn, fi, roomId)
            }

            4 -> {
                handleSpeechStatus(act)
            }

            5 -> {
                handleSetAdmin(eachMessageJson, act, ti)
            }

            19 -> {
                handleLuckyRedPacket(eachMessageJson, act)
            }

            26 -> { // 开封宝箱消息
                // msg.toInt() throws NumberFormatException for non-numeric text. That is a
                // subclass of IllegalArgumentException, so handleRoomMessage catches it and the
                // batch ends.
                handleSealMessage(eachMessageJson, ti, msg.toInt(), act)
            }

            28 -> {
                // Gift-pack hints are private and only for the target user; a null parse result is
                // dropped.
                if (ti == myUid) {
                    val chat4 = parseGiftPackHint(eachMessageJson)
                    if (chat4 != null) {
                        sendPrivateMessage(chat4)
                    }
                }
            }

            32 -> {
                handleSystemKick(ti)
            }

            37 -> {
                val messageType = parseGuardOrLove(eachMessageJson)
                messageType?.let { listener?.onPublicMessage(it) }
            }

            50 -> { // 广播消息
                handleBroadcastMessage(fn, act, eachMessageJson.optInt("type"), msg, eachMessageJson)
            }

            57 -> { // 红包
                handleRedEnvelope(fi, fn, msg, eachMessageJson)
            }

            59 -> {
                // With ti already equal to myUid, the isPrivateForMe check below holds only when
                // myUid is positive, so only then is the hint sent.
                if (eachMessageJson.optInt("type") == 1 &&
                    eachMessageJson.optInt("act") == 0 &&
                    eachMessageJson.optInt("ti") == myUid
                ) {
                    val systemMsg = "$msg，请在“榜单页” - “周星榜”开启二阶任务”"
                    if (isPrivateForMe(eachMessageJson.optInt("fi"), eachMessageJson.optInt("ti"))
                    ) {
                        sendPrivateMessage(stringToSystemPlainText(systemMsg))
                    }
                }
            }

            69 -> {
                if (eachMessageJson.optInt("type") == 1 && eachMessageJson.optInt("act") == 0) {
                    handleAnnualFinish(eachMessageJson)
                }
            }

            71 -> {
                handleGodDescent(eachMessageJson)
            }

            72 -> { // 优惠券
                // Coupon messages apply only to me and only with act 0. Type 1 posts the
                // completion text privately, type 2 asks the activity to fetch coupon props again,
                // and other types do nothing.
                if (eachMessageJson.optInt("act") == 0 && eachMessageJson.optInt("ti") == myUid) {
                    when (eachMessageJson.optInt("type")) {
                        1 -> {
                            sendPrivateMessage(
                                parseCouponComplete(eachMessageJson),
                            )
                        }

                        2 -> {
                            activity.fetchCouponProps()
                        }

                        else -> {
                        }
                    }
                }
            }

            73 -> { // 限时活动入口
                val url = eachMessageJson.optString("url")
                val entryClientImg = eachMessageJson.optString("entryClientImg")
                // act 1 is passed to onLimitedActivity as true, and any other act as false.
                activity.onLimitedActivity(url, entryClientImg, eachMessageJson.optInt("act") == 1)
            }

            74 -> {
                if (eachMessageJson.optInt("type") == 0) {
                    listener?.onRequest2473(eachMessageJson.optString("msg"))
                }
            }

            75 -> {
                if (eachMessageJson.optInt("type") == 1) {
                    listener?.onPrizePollFund(
                        PrizePoolFundModel(
                            act = eachMessageJson.optInt("act"),
                            url = eachMessageJson.optString("url"),
                            status = eachMessageJson.optInt("status"),
                            amount = eachMessageJson.optInt("amount"),
                        ),
                    )
                }
            }

            76 -> {
                // ti falls back to -1 when the field is absent.
                if (eachMessageJson.optInt("type") == 1 && myUid == eachMessageJson.optInt("ti", -1)) {
                    listener?.onAnnualArtifact(
                        messageToAnnualArtifact(eachMessageJson),
                    )
                }
            }

            77 -> {
                if (eachMessageJson.optInt("type") == 1) {
                    listener?.onAnnualCompetition(
                        messageToAnnualCompetition(eachMessageJson),
                    )
                }
            }

            79 -> {
                if (eachMessageJson.optInt("act") == 0 && eachMessageJson.optInt("type") == 1) {
                    val carSn = eachMessageJson.optInt("carSn")
                    // Only positive carSn values are forwarded.
                    if (carSn > 0) {
                        listener?.onExclusiveEffect(carSn)
                    }
                }
            }
        }
    }

    /**
     * act 1 is an entry into this room, and actiId is passed along; act 2 only signals an entry
     * from another platform. Other acts are ignored.
     */
    private fun handleEnterRoom(
        act: Int,
        actiId: Int,
        enterRoomMessageInfo: EnterRoomMessageInfo,
    ) {
        when (act) {
            1 -> {
                listener?.onEnterRoom(enterRoomMessageInfo, actiId)
            }

            2 -> { // 其他平台进场消息
                listener?.onOtherPlatformEnterRoom()
            }
        }
    }

    /**
     * info "0" is shown publicly and, for the upgraded user, also privately. info "1" is parsed
     * with the flag set to true and shown only publicly. Any other info is ignored.
     */
    private fun handleLevelUpgrade(
        msgJson: JSONObject,
        ti: Int,
        info: String,
    ) {
        if (info == "0") {
            val chat = parseLevelUpgrade(msgJson, false)
            listener?.onPublicMessage(chat)
            if (ti == myUid) {
                sendPrivateMessage(toPrivateMessage(chat))
            }
        } else if (info == "1") {
            val chat = parseLevelUpgrade(msgJson, true)
            listener?.onPublicMessage(chat)
        }
    }

    /**
     * Sub-dispatch for type 4 messages by act; acts not listed here are ignored.
     */
    private fun handleGiftMessage(eachMessageJson: JSONObject) {
        val act = eachMessageJson.optInt("act")
        val roomId = eachMessageJson.optString("roomId")
        val info = eachMessageJson.optString("info")
        val msg = with(MessageParseUtil) { eachMessageJson.optString("msg").urlDecode() }
        val fn = eachMessageJson.optString("fn")
        val fi = eachMessageJson.optInt("fi")
        when (act) {
            0 -> {
                val sendGift = SendGiftParser.parse(eachMessageJson)
                if (sendGift != null) {
                    handleSendGift(sendGift)
                }
            }

            1 -> { // 滚动消息
                val text = FlyTextParser.parse(eachMessageJson)
                if (text != null) {
                    listener?.onFlyText(text.displayText)
                    listener?.onPublicMessage(FlyTextParser.toChat(text))
                }
            }

            2 -> { // act = 2, 送礼品后中奖
                handleGiftPrize(eachMessageJson, msg, fn, fi, roomId)
            }

            3 -> { // 日光宝箱消息
                // For act 3, msg is the comma-separated uid list and info is the value passed to
                // modifyGiftGoldBean.
                handleSunlightPrize(eachMessageJson, msg, info)
            }

            30 -> { // 星斑消息
                handleSpotMessage(eachMessageJson)
            }

            32 -> {
                // showSn selects the SVGA gift, and winValue is shown as the sender name.
                val giftCode = eachMessageJson.optInt("showSn")
                val senderName = eachMessageJson.optString("winValue")
                val svgaGiftFileGetter =
                    SvgaGiftFileGetter(giftCode) { playSvgaGift(giftCode, 1, senderName) }
                svgaGiftFileGetter.load()
            }
        }
    }

    /**
     * Repeat filter: a message is dropped only when its whole JSON text equals the cached text, so
     * any changed field counts as new. The new text is cached before parsing, and the listener is
     * called on the UI thread.
     */
    private fun handleSpotMessage(json: JSONObject) {
        val spotMsgCache = SPUtil.getDefault().getString(SPOT_MESSAGE_KEY)
        val jsonString = json.toString()
        Log.debug("spot savedString: $spotMsgCache")
        Log.debug("spot jsonString: $jsonString")
        if (spotMsgCache == jsonString) {
            return
        }
        SPUtil.getDefault().putValue(SPOT_MESSAGE_KEY, jsonString)

        val spotMessage = ModelUtil.parseToSpotMessage(json)
        activity.runOnUiThread { listener?.onGetSpotMsg(spotMessage) }
    }

    /**
     * Type 1 builds a RedEnvelopeBean from the sender, msg and the info, num, roomId and timestamp
     * fields and hands it to the activity. Type 3 shows msg as a system line. Other types are
     * ignored.
     */
    private fun handleRedEnvelope(
        senderId: Int,
        nickname: String,
        msg: String,
        eachMessageJson: JSONObject,
    ) {
        when (eachMessageJson.optInt("type")) {
            1 -> {
                val redEnvelopeBean = RedEnvelopeBean()
                redEnvelopeBean.setFi(senderId)
                redEnvelopeBean.setFn(nickname)
                redEnvelopeBean.setInfo(eachMessageJson.optString("info"))
                redEnvelopeBean.setMsg(msg)
                redEnvelopeBean.setNum(eachMessageJson.optInt("num"))
                redEnvelopeBean.setRoomId(eachMessageJson.optString("roomId"))
                redEnvelopeBean.setTimestamp(eachMessageJson.optString("timestamp"))

                activity.sendEnvelope(redEnvelopeBean)
            }

            3 -> {
                val chat = stringToSystemTextWithIcon(msg)
                listener?.onPublicMessage(chat)
            }
        }
    }

    /**
     * Tell the user that the room connection was lost.
     */
    fun onRoomDisconnected() {
        activity.runOnUiThread { ToastUtil.showShortResource(R.string.imi_room_tip_disconnected) }
    }

    /**
     * Order matters. The luxury track and high-value notices for starred rooms go out before the
     * same-room check, so they also cover gifts in other rooms. The bonus models, the public
     * message and the effects are only for this room.
     */
    private fun handleSendGift(sendGift: RSendGift) {
        val giftRoomId = sendGift.roomId
        val giftCode = sendGift.giftId
        val giftCount = sendGift.giftNum
        val senderUser = sendGift.sender
        val receiverUser = sendGift.receiver
        // The coin value is the count times the sender currency per gift. Example: 10 gifts at
        // 25,000 give 250,000, which passes the 200,000 high-value threshold.
        val payCoinValue = giftCount * GiftDao.getGiftSenderCurrencyById(giftCode)

        if (RoomIdUtil.isStarredRoomId(giftRoomId)) {
            if (sendGift.luxury) {
                notifyLuxuryGiftTrack(sendGift)
                if (payCoinValue >= 200_000) {
                    listener?.onHighValueGift(sendGift)
                }
            }
        }
        // 不是本房间的礼物
        if (!RoomIdUtil.isSameRoom(giftRoomId, roomId)) return

        val onlyKeyText = sendGift.onlyKey
        if (isInBonusSet(giftCode) && onlyKeyText != null) {
            // Grab keys are separated by "||", and each key produces its own BraroTiaModel.
            // Example: "k1||k2" gives two models.
            val keys = onlyKeyText.split("\\|\\|".toRegex()).toTypedArray()
            for (key in keys) {
                val model =
                    BraroTiaModel(
                        giftId = giftCode,
                        fi = senderUser.uid,
                        ti = receiverUser.uid,
                        onlyKey = key,
                    )
                // Only gift 2362 copies the command text, when present, into displayText.
                if (giftCode == 2362) {
                    sendGift.command?.let { model.displayText = it }
                }
                listener?.onBraroTia(model)
            }
        }

        // 公聊显示礼物消息
        val msg = parseGift(sendGift)
        listener?.onPublicMessage(msg)

        showGiftEffect(sendGift, payCoinValue)
    }

    /**
     * The bar is shown when the coin value is at least 40,000 or the gift has a positive
     * bottomBarLevel. Example: 5 gifts at 8,000 give 40,000 and show the bar.
     */
    private fun showBottomGiftBar(
        sendGift: RSendGift,
        payCoinValue: Int,
    ) {
        if (payCoinValue >= 40000 || sendGift.bottomBarLevel > 0) {
            listener?.onShowBottomGiftBar(sendGift)
        }
    }

    /**
     * The bottom bar comes first and does not depend on effect settings. Nothing more happens if
     * the gift is not displayable. Otherwise the gift type decides: 1 for cocos, 3 for SVGA, 4 for
     * MP4, each loaded once and then queued giftPlayCount times. Any other type becomes a mass
     * image gift for special counts and a normal gift otherwise.
     */
    private fun showGiftEffect(
        sendGift: RSendGift,
        payCoinValue: Int,
    ) {
        val giftId = sendGift.giftId
        val giftCount = sendGift.giftNum
        val nickname = sendGift.sender.nickname

        showBottomGiftBar(sendGift, payCoinValue)

        val isGiftExists = isGiftDisplayable(giftId)
        Timber.i("display: $isGiftExists, giftId: $giftId")
        if (!isGiftExists) {
            return
        }

        val giftTypeById = GiftDao.getGiftTypeById(giftId)
        Timber.i("giftType: $giftTypeById")
        // gift 2563 plays only once
        val giftPlayCount = if (giftId == 2563) 1 else giftCount
        when (giftTypeById) {
            1 -> {
                LuxuryGiftFileGetter(giftId) {
                    for (index in 0 until giftPlayCount) {
                        playLuxuryGift(giftId)
                    }
                }.load()
            }

            3 -> {
                SvgaGiftFileGetter(giftId) {
                    for (index in 0 until giftPlayCount) {
                        playSvgaGift(giftId, 1, nickname)
                    }
                }.load()
            }

            4 ->
                Mp4GiftFileGetter(giftId) {
                    for (index in 0 until giftPlayCount) {
                        playMp4Animation(giftId, 1)
                    }
                }.load()

            else -> {
                // The test is on the gift count, not the id. Example: a count of 520 downloads the
                // PNG into png32Dir and plays a mass gift, passing the count as giftSn; a count of
                // 10 goes to onNormalGift.
                if (isSpecialGiftId(giftCount)) {
                    // play png32 gift
                    val path = CommonData.png32Dir + giftId + ".png"
                    HttpURLConnectionImageFileGetter(UrlHelper.giftPng32Url(giftId), path) {
                        playMassGift(this@RoomRecvMsg, giftCount, "$giftId.png")
                    }.getFile()
                } else {
                    listener?.onNormalGift(LiveGiftBeanMapper.toLiveGiftBean(sendGift))
                }
            }
        }
    }

    /**
     * Does nothing when both inputs are empty. The view is created once and added to the window on
     * the UI thread, and show is launched in the view's own scope with the prize or the text.
     */
    private fun showLargePrize(
        msg: String?,
        giftPrizeMsg: MGiftPrize?,
    ) {
        if (msg.isNullOrEmpty() && giftPrizeMsg == null) {
            return
        }
        if (largePrizeView == null) {
            largePrizeView = SendGiftLargePrizeView(activity)
            activity.runOnUiThread {
                val layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                activity.window.addContentView(largePrizeView, layoutParams)
            }
        }
        largePrizeView?.let { view -> view.scope.launch { view.show(giftPrizeMsg, msg) } }
    }

    /**
     * False when gift effects are disabled or the gift is 1957; otherwise GiftDao decides.
     */
    private fun isGiftDisplayable(giftId: Int): Boolean {
        if (CommonData.giftEffectDisabled) {
            return false
        }

        if (giftId == 1957) {
            return false
        }
        return GiftDao.hasDisplayableGift(giftId)
    }

    /**
     * Whether the gift count is one of the special counts played as a mass gift.
     */
    private fun isSpecialGiftId(count: Int): Boolean {
        // Relies on SPECIAL_GIFT_IDS being in ascending order, so its first element is the
        // smallest. Examples: 10 fails here, 99 matches in the loop, and 101 passes this check but
        // fails the loop.
        if (count < SPECIAL_GIFT_IDS[0]) {
            return false
        }
        for (special in SPECIAL_GIFT_IDS) {
            if (special == count) {
                return true
            }
        }
        return false
    }

    /**
     * msg is "|"-separated, with the prize amount in the first field. A non-numeric first field
     * throws NumberFormatException, which handleRoomMessage catches. Three cases follow: my own
     * gift, a prize from another room, and any other prize.
     */
    private fun handleGiftPrize(
        msgJson: JSONObject,
        msg: String,
        senderNickname: String,
        senderId: Int,
        senderRoomId: String,
    ) {
        // 中奖
        val msgs = msg.split("\\|".toRegex()).toTypedArray()
        val giftPrizeMsg = msgs[0].toInt()
        // My own prize is shown publicly and privately whatever its size. At 10,000 or more it
        // uses the large view; below that it uses the small animation. Example: 12,000 gives the
        // large view and 300 gives the small one.
        if (senderId == myUid) { // 本人赠送礼物后中奖
            val prize = parseGiftPrize(msgJson, myUid)
            if (prize != null) {
                listener?.onPublicMessage(prize)
                sendPrivateMessage(prize)
                if (giftPrizeMsg >= 10000) {
                    showLargePrize(null, prize)
                } else {
                    // just small prize
                    activity.runOnUiThread { showSmallPrize(giftPrizeMsg) }
                }
            }
        } else if (msgs.size >= 4 && !senderRoomId.contains(roomId)) {
            // Prizes from another room need at least four fields and a sender room id that does
            // not contain this room's id.
            Log.debug("$senderNickname, " + SystemUtils.getShortNickname(MessageParseUtil.decodeUnicode(senderNickname)))
            // Throttle keyed by my uid and the sender id: a big prize from the same sender is
            // shown at most once an hour. Example: with a stamp stored at minute 0, a prize at
            // minute 30 is blocked, while one at minute 61 is shown and restamped.
            val saveStamp = SPUtil.getDefault().getLong("$myUid" + "_" + senderId)
            val blocked: Boolean =
                System.currentTimeMillis() - saveStamp < 3_600_000L
            Log.debug("savedTime: $saveStamp, blocked: $blocked")
            // Only prizes above 30,000 are posted, and the stamp is written only when parsing
            // succeeds.
            if (giftPrizeMsg > 30_000 && !blocked) {
                val prize = parseGiftBigPrize(msgJson)
                prize?.let {
                    sendPrivateMessage(it)
                    SPUtil.getDefault().putValue("$myUid" + "_" + senderId, System.currentTimeMillis())
                }
            }
        } else if (giftPrizeMsg >= 500) {
            // Remaining prizes are shown publicly from 500 and with the large view from 10,000;
            // smaller ones are dropped.
            val prize = parseGiftPrize(msgJson, myUid)
            if (prize != null) {
                listener?.onPublicMessage(prize)
                if (giftPrizeMsg >= 10000) {
                    showLargePrize(null, prize)
                }
            }
        }
    }

    /**
     * Non-positive amounts show nothing. The view is added to container and removes itself when
     * its animation ends.
     */
    private fun showSmallPrize(giftPrize: Int) {
        if (giftPrize > 0) {
            val smallPrizeContainer = LinearLayout(activity)
            val layoutParams =
                LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                    ),
                )
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            smallPrizeContainer.layoutParams = layoutParams

            val smallPrizeView = SendGiftSmallPrizeView(activity)
            smallPrizeView.onAnimationEnd = {
                container.removeView(smallPrizeView)
            }

            container.addView(smallPrizeView)

            smallPrizeView.show(giftPrize)
        }
    }

    /**
     * The public message always goes out. If my uid is in the comma-separated list, the activity's
     * gold-bean value is changed by info. Example: "12,34,56" with myUid 34 calls
     * modifyGiftGoldBean with info. A non-numeric info throws NumberFormatException.
     */
    private fun handleSunlightPrize(
        msgJson: JSONObject,
        fromIds: String,
        info: String,
    ) {
        val fromIdList = fromIds.split(",".toRegex()).toTypedArray()
        val sunlightPrize = parseSunlightPrize(msgJson)
        listener?.onPublicMessage(sunlightPrize)
        val myIdStr = myUid.toString()
        for (uid in fromIdList) {
            if (uid == myIdStr) {
                if (info.isNotEmpty()) {
                    activity.modifyGiftGoldBean(info.toInt())
                }
                break
            }
        }
    }

    private fun handleLuckyRedPacket(
        msgJson: JSONObject,
        act: Int,
    ) {
        // Only acts 6 and 9 produce a message.
        if (act == 6 || act == 9) {
            val chat = parseLuckyRedPacketPrize(msgJson)
            listener?.onPublicMessage(chat)
        }
    }

    /**
     * The permission callback goes only to the target user; the public line goes to everyone
     * whenever it parses.
     */
    private fun handleSetAdmin(
        msgJson: JSONObject,
        act: Int,
        ti: Int,
    ) {
        if (myUid == ti) {
            listener?.onSetAdmin(act)
        }
        val textMessage = parseSetAdmin(msgJson)
        textMessage?.let {
            listener?.onPublicMessage(it)
        }
    }

    /**
     * The listener always gets act; only acts 0, 1 and 2 also add a system line.
     */
    private fun handleSpeechStatus(act: Int) {
        listener?.onSetPubChatStatus(act)
        val msg =
            when (act) {
                0 -> activity.getString(R.string.imi_room_speech_no_restrict)
                1 -> activity.getString(R.string.imi_room_speech_restrict)
                2 -> activity.getString(R.string.imi_room_speech_newbee_restrict)
                else -> ""
            }
        if (!TextUtils.isEmpty(msg)) {
            val message =
                stringToSystemTextWithIcon(msg)
            listener?.onPublicMessage(message)
        }
    }

    private fun handleKickMessage(
        msgJson: JSONObject,
        act: Int,
        ti: Int,
        tn: String,
        fi: Int,
        fn: String,
    ) {
        if (myUid == ti) {
            listener?.queryKicked(fi, MessageParseUtil.decodeUnicode(fn))
        } else {
            val chat = parseKick(msgJson)
            listener?.onPublicMessage(chat)
            if (isPrivateForMe(fi, ti)) {
                sendPrivateMessage(chat)
            }
        }
        if (act == 2) {
            activity.runOnUiThread { notifyKickShut(fn, tn) }
        }
    }

    /**
     * act 1 lifts the ban. act 0 or 2 stores a ShutupUser with the current time, and act 2 also
     * shows the kick notice. Every act, including unknown ones, then produces the public line,
     * plus a private copy when isPrivateForMe holds.
     */
    private fun handleShutUp(
        eachMessageJson: JSONObject,
        act: Int,
        ti: Int,
        tn: String,
        fn: String,
        fi: Int,
        roomId: String,
    ) {
        if (act == 1) { // 解禁
            removeShutupUser(ti.toLong())
            if (myUid == ti) {
                activity.runOnUiThread {
                    ToastUtil.showShortResource(R.string.imi_room_tip_my_recovery_speech)
                }
            }
        } else if (act == 0 || act == 2) { // 禁用 or 踢用户
            val currentMs = System.currentTimeMillis()
            saveShutupUser(
                ShutupUser(ti, roomId, currentMs),
            )

            if (myUid == ti) {
                activity.runOnUiThread { showMyShutUpTip(fn) }
            }
            if (act == 2) {
                activity.runOnUiThread { notifyMyKickShut(fn, tn) }
            }
        }
        val chat = parseShutUp(eachMessageJson, false)
        listener?.onPublicMessage(chat)
        if (isPrivateForMe(fi, ti)) {
            sendPrivateMessage(chat)
        }
    }

    /**
     * Runs on the UI thread; shows the toast with the decoded issuer name before notifying the
     * activity through inputOnShutUp.
     */
    private fun showMyShutUpTip(fromNickname: String) {
        ToastUtil.showShortIfNotEmpty(
            activity.getString(
                R.string.imi_room_tip_my_shutup,
                MessageParseUtil.decodeUnicode(fromNickname),
            ),
        )
        activity.inputOnShutUp()
    }

    /**
     * Only act 1 with a positive value is shown; the target also gets a private copy.
     */
    private fun handleSealMessage(
        eachMessageJson: JSONObject,
        ti: Int,
        msg: Int,
        act: Int,
    ) {
        if (act == 1) {
            if (msg > 0) {
                val chat = parseSeal(eachMessageJson)
                if (chat != null) {
                    listener?.onPublicMessage(chat)
                    if (ti == myUid) {
                        sendPrivateMessage(toPrivateMessage(chat))
                    }
                }
            }
        }
    }

    /**
     * Gson reads the raw part text into PkBean. Finish (12) and punish (13) are skipped when
     * isGame is 1; start, score, contribution and type 23 are not.
     */
    private fun handlePkMessage(
        msgBody: String,
        eachMessageJson: JSONObject,
    ) {
        val pkBean = GsonUtil.fromJson(msgBody, PkBean::class.java)
        val isGame = pkBean.isGame == 1
        when (pkBean.type) {
            10 -> {
                notifyPkStart(pkBean)
            }

            11 -> {
                notifyPkScoreUpdate(pkBean)
            }

            12 -> {
                if (!isGame) {
                    notifyPkFinish(pkBean)
                }
            }

            13 -> {
                if (!isGame) {
                    notifyPkPunish()
                }
            }

            20 -> {
                val pkMessage = parsePKContribution(eachMessageJson)
                listener?.onPublicMessage(pkMessage)
            }

            23 -> {
                handleElviRenInfo(eachMessageJson)
            }
        }
    }

    /**
     * Forwards four fields from the PK part; missing ones become 0.
     */
    private fun handleElviRenInfo(eachMessageJson: JSONObject) {
        val emceeId = eachMessageJson.optInt("emceeId")
        val elviRen = eachMessageJson.optInt("elviRen")
        val failNum = eachMessageJson.optInt("failNum")
        val leftTimes = eachMessageJson.optLong("leftTimes")
        listener?.onElviRenInfo(emceeId, elviRen, failNum, leftTimes)
    }

    private fun notifyPkStart(pkBean: PkBean) {
        listener?.onPkStart(pkBean)
    }

    private fun notifyPkFinish(pkBean: PkBean) {
        listener?.onPkFinish(pkBean)
    }

    private fun notifyPkScoreUpdate(pkBean: PkBean) {
        listener?.onUpdatePkScore(pkBean)
    }

    private fun notifyPkPunish() {
        listener?.onPkPunish()
    }

    /**
     * act 1 or 3 goes to the private list and act 2 or 4 to the public list; other acts are parsed
     * and then dropped.
     */
    private fun handleNoticeMessage(
        eachMessageJson: JSONObject,
        act: Int,
    ) {
        val messageType = parseNotice(eachMessageJson)
        when (act) {
            1, 3 -> sendPrivateMessage(messageType)
            2, 4 -> listener?.onPublicMessage(messageType)
        }
    }

    /**
     * Applies only to me. act 0 also requires this room; act 1 applies in any room and adds a
     * fixed private text. msg is read as a long.
     */
    private fun handleAnnualExtraProp(msgJson: JSONObject) {
        if (msgJson.optInt("ti") != myUid) {
            return
        }
        val act = msgJson.optInt("act")
        when (act) {
            0 -> {
                if (msgJson.optString("roomId") != roomId) {
                    return
                }
                listener?.onAnnualExtraProp(msgJson.optLong("msg"), act)
            }

            1 -> {
                listener?.onAnnualExtraProp(msgJson.optLong("msg"), act)
                sendPrivateMessage(
                    stringToSystemPlainText("你使用的年度膨胀券能量耗尽了"),
                )
            }
        }
    }

    private fun handleLootMessage(
        msg: String,
        act: Int,
    ) {
        when (act) {
            // 游戏开始
            1 -> {
                Log.d("Loot", "游戏开始！msg =$msg")
                // When isCCGamePlaying reports true, the start is ignored and seckillHit keeps its
                // value.
                if (activity.isCCGamePlaying()) {
                    Log.d("Loot", "牛牛,娃娃游戏中，忽略启动打劫游戏！！！")
                    return
                }

                // 状态置为false
                seckillHit = false
                // 发token
                activity.queryGameRETokenThenStart(msg)
            }

            3 -> { // 藏宝暴击
                Log.d("Loot", "暴击！！！msg =$msg")
                // Malformed JSON here is caught locally, so the rest of the batch continues.
                try {
                    val json = JSONObject(msg)
                    val isSeckill = json.optInt("isSeckill")
                    if (isSeckill == 1) {
                        seckillHit = true
                        val mtokenBean = TokenGameMessage.wrapDropGoodsMsg(json)
                        activity.sendC2dxMessage(mtokenBean)
                    }
                } catch (e: JSONException) {
                    Timber.d("$e")
                }
            }

            4 -> { // 飞屏
                Log.d("Loot", "飞屏：： msg =$msg")
            }

            5 -> { // 战果下发：
                Log.d("Loot", "战果：： msg =$msg")
                val lootResult = parseLootResult(msg)
                listener?.onPublicMessage(lootResult)

                // The result query uses the flag set by an earlier act 3 of the same round.
                activity.queryLootResult(seckillHit)
            }
        }
    }

    /**
     * Fields are separated by "|#|". Field 0 is the public notice, field 2 is the private one, and
     * field 1 is not used. Example: "A|#|B|#|C" shows A publicly and C privately, while "A" alone
     * shows only A.
     */
    private fun handleRoomNotice(msg: String) {
        Log.d(TAG, "doRoomNoticeMsg msg = $msg")
        val userMsg = msg.split("\\|#\\|".toRegex()).toTypedArray()
        Log.d(TAG, "doRoomNoticeMsg len = ${userMsg.size}")
        var privateMsg = ""
        val roomNotice = if (userMsg.isNotEmpty()) userMsg[0] else ""
        if (userMsg.size > 2) {
            privateMsg = userMsg[2]
        }
        if (roomNotice.isNotEmpty()) {
            val noticeMsg =
                stringToSystemTextWithIcon(roomNotice, roomPath())
            listener?.onPublicMessage(noticeMsg)
        }

        if (privateMsg.isNotEmpty()) {
            val privateSysMsg =
                stringToSystemTextWithIcon(privateMsg, roomPath())
            sendPrivateMessage(privateSysMsg)
        }
    }

    private fun handleBroadcastMessage(
        fromNickname: String,
        act: Int,
        broadcastType: Int,
        msg: String,
        eachMessageJson: JSONObject,
    ) {
        Log.debug("handBroadcast msg->$eachMessageJson")
        // broadcastAct falls back to -1 when act is absent, while the act parameter arrives as 0
        // in that case.
        val broadcastAct = eachMessageJson.optInt("act", -1)
        val toId = eachMessageJson.optInt("ti")
        when (broadcastType) {
            1 -> { // 顶部滚动广播
                // Messages whose text contains "{}" are not shown.
                if (!msg.contains("{}")) {
                    showLargePrize(msg, null)
                }
            }
            3 -> { // 私发消息
                // toId -1 sends the text to every user.
                if (toId == -1 || toId == myUid) {
                    sendPrivateMessage(stringToSystemPlainText(msg))
                }
            }

            4 -> { // 全局喇叭通告
                val mtype = eachMessageJson.optInt("mtype")
                val mlink = eachMessageJson.optString("mlink")
                val userId = eachMessageJson.optString("userId")
                val skinId = eachMessageJson.optInt("skinId")
                val emceeName = eachMessageJson.optString("emceeName")
                // Only mtype 0, 1 or 3 with non-empty text is shown. The prefix is the from field,
                // blanked when it is the system label or userId is not positive. userId.toInt()
                // throws on empty or non-numeric text, which ends the batch.
                if ((mtype == 0 || mtype == 1 || mtype == 3) && msg.isNotEmpty()) {
                    var fromMsg = eachMessageJson.optString("from")
                    if (fromMsg != "系统") {
                        if (userId.toInt() <= 0) {
                            fromMsg = ""
                        }
                    } else {
                        fromMsg = ""
                    }
                    // msg was already URL-decoded in handleRoomMessage and is decoded again here.
                    val decodeMsg = with(MessageParseUtil) { msg.urlDecode() }
                    val bean =
                        HornMessage(
                            prefix = fromMsg,
                            message = decodeMsg,
                            type = mtype,
                            link = mlink,
                            hornStyleId = skinId,
                            emceeName = emceeName,
                        )
                    activity.runOnUiThread {
                        listener?.onGlobalSpeaker(bean)
                        listener?.onBroadcast(parseBroadcast(eachMessageJson))
                    }
                }
            }

            5 -> {
                val givSn = eachMessageJson.optInt("swfId")
                playLuxuryGiftFile(givSn, 0)
            }

            6 -> { // 走跑灯
                when (broadcastAct) {
                    0 -> {
                        val runner = RRunwayParser.parse(eachMessageJson)
                        // The runway is shown only while the activity reports isOnPostResume.
                        if (runner != null && activity.isOnPostResume) {
                            showRunway(activity.supportFragmentManager, runner)
                        }
                    }

                    1 -> {
                        val prizeMsg = parseRunWayPrize(eachMessageJson)
                        prizeMsg?.let {
                            listener?.onPublicMessage(it)
                            // The private copy depends on the sender field's userType being equal
                            // to myUid.
                            if (it.senderField.userType == myUid) {
                                sendPrivateMessage(toPrivateMessage(it))
                            }
                        }
                    }
                }
            }

            8 -> {
                // act 100 is shown only when the message is for this room; other acts go through
                // toSysMsg with no room check.
                if (act == 100) {
                    val broadcastRoomId = eachMessageJson.optString("roomId")
                    if (roomId == broadcastRoomId) {
                        val sysMsg =
                            MessageConverter
                                .stringToSystemPlainText(msg)
                        listener?.onPublicMessage(sysMsg)
                    }
                } else {
                    val sysMsg = toSysMsg(eachMessageJson)
                    listener?.onPublicMessage(sysMsg)
                }
            }
            12 -> {
                Log.d(TAG, "doRunnerView()")
                val roomId = eachMessageJson.optString("roomId")
                handleRunnerTrack(fromNickname, msg, act, roomId)
            }

            15 -> {
                // Types 15 and 16 play the giftSn animation for everyone and, for the sender, set
                // the daemon type to 2 or 3.
                playLuxuryGiftFile(eachMessageJson.optInt("giftSn"), 0)
                if (eachMessageJson.optInt("fi") == myUid) {
                    listener?.onUpdateDaemonType(2)
                }
            }

            16 -> {
                playLuxuryGiftFile(eachMessageJson.optInt("giftSn"), 0)
                if (eachMessageJson.optInt("fi") == myUid) {
                    listener?.onUpdateDaemonType(3)
                }
            }

            17 -> {
                showLargePrize(msg, null)
            }

            18 -> { // 送礼进度
                handleGiftTrack(eachMessageJson)
            }

            23 -> {
                handleAnnualExtraProp(eachMessageJson)
            }

            24 -> {
                if (toId == myUid) {
                    listener?.onLoveHint(eachMessageJson.optInt("amount"))
                }
            }

            20 -> { // 成就
                // The return ends the whole method, which has no work after the when.
                if (!eachMessageJson.optString("roomId").equals(roomId) || myUid != eachMessageJson.optInt("ti")) {
                    return
                }
                val achieveIcon = UrlHelper.achievementUrl(eachMessageJson.optString("achieveIcon"))
                val achieveName = eachMessageJson.optString("achieveName")
                activity.runOnUiThread { listener?.onUserAchieve(achieveIcon, achieveName) }
            }

            22 -> { // 星斑
                val showId = eachMessageJson.optInt("showId")
                Log.i("spot enter room message: $showId")
                // Handled only when showId is my uid, and then through the same repeat filter as
                // other spot messages.
                if (showId == myUid) {
                    handleSpotMessage(eachMessageJson)
                }
            }

            31 -> {
                // act 0 shows a plain dialog and act 1 a countdown dialog with time; both are only
                // for the target user.
                if (broadcastAct == 0 && toId == myUid) {
                    LiveDialogUtil.showSingleMessageDialog(
                        activity,
                        msg,
                        R.string.imi_common_button_ok,
                        null,
                    )
                } else if (broadcastAct == 1 && toId == myUid) {
                    val time = eachMessageJson.optLong("time")
                    CountdownAlertDialog
                        .newInstance(
                            msg,
                            time,
                        ).show(activity.supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * Builds GodUserInfo with the star prefix removed from roomId and extra 1 as the flag. Type 1
     * shows the view to everyone; type 2 passes the score only when uid is mine.
     */
    private fun handleGodDescent(msgJson: JSONObject) {
        val descentType = msgJson.optInt("type")
        val descentRoomId = msgJson.optString("roomId")
        val friendId = msgJson.optInt("sjId")
        val uid = msgJson.optInt("uid")
        val second = msgJson.optLong("second")
        val score = msgJson.optInt("score")
        val avatar = msgJson.optString("avatar")
        val descentName = msgJson.optString("sjName")
        val descentPayType = msgJson.optInt("extra")
        val descentRoomIdWithoutStar = RoomIdUtil.stripStarPrefix(descentRoomId)
        val godUserInfo = GodUserInfo(
            msgJson.optInt("richLevel"), descentRoomIdWithoutStar, friendId, descentName, avatar, descentPayType == 1,
        )
        when (descentType) {
            1 -> {
                activity.showGodDescentView(GodDescentInfo(second, godUserInfo))
            }

            2 -> {
                if (uid == myUid) {
                    activity.onGodDescentResult(score, godUserInfo)
                }
            }
        }
    }

    /**
     * Same flow as playCocosGift with playType 0 and false, except that a gift which cannot start
     * at once is always appended to the tail.
     */
    private fun playLuxuryGift(id: Int) {
        Log.debug("luxury gift: $id")
        if (isLuxuryModeActive()) {
            return
        }

        val cocosGiftThread =
            CocosGiftThread(
                activity,
                buildGiftPath(id),
                activity.mRoomC2dxUtils,
                0,
                false,
            )
        Log.debug("gift play list: ${pendingGifts.size}")
        if (presentationAllowed(cocosGiftThread)) {
            currentGiftThread = cocosGiftThread
            pendingGifts.add(currentGiftThread!!)
            Thread(currentGiftThread, GIFT_THREAD_NAME).start()
        } else {
            pendingGifts.add(cocosGiftThread)
        }
    }

    /**
     * Example: giftId 12 gives animaDir + "12/12.sam".
     */
    private fun buildGiftPath(giftId: Int): String = CommonData.animaDir + giftId + "/" + giftId + ".sam"

    private fun sendPrivateMessage(msg: SequencedItem) {
        listener?.onPrivateMessage(msg)
    }

    /**
     * Passes 2 as the mode. It is called from handleShutUp for act 2, while notifyKickShut below
     * passes SPEECH_PUBLIC for kick messages.
     */
    private fun notifyMyKickShut(
        fromName: String,
        toName: String,
    ) {
        activity.onKickShut(
            2,
            UnicodeUtil.unicodeToString(fromName),
            UnicodeUtil.unicodeToString(toName),
        )
    }

    private fun notifyKickShut(
        fromName: String,
        toName: String,
    ) {
        activity.onKickShut(
            SPEECH_PUBLIC,
            UnicodeUtil.unicodeToString(fromName),
            UnicodeUtil.unicodeToString(toName),
        )
    }

    private fun showSystemKickOffTip() {
        ToastUtil.showShortResource(R.string.imi_room_tip_system_kick_off)
    }

    /**
     * Handles starred rooms only. act 0 parses "position|a|info|b": positions 0 and 1 use info,
     * and any other position uses a and b. Example: "3|x|y|z" gives LiaoMeiGift(name, 3, "x",
     * "z"). A short or non-numeric msg is caught here, and nothing is sent. act 1 and acts 5 to 8
     * use msg as it is.
     */
    private fun handleRunnerTrack(
        fromNickname: String,
        msg: String,
        act: Int,
        runnerRoomId: String,
    ) {
        if (!RoomIdUtil.isStarredRoomId(runnerRoomId)) {
            return
        }
        var bean: LiveGiftTrackBean? = null
        if (act == 0) {
            try {
                val fields =
                    msg.split("\\|".toRegex()).toTypedArray()
                val position = fields[0].toInt()
                val info = fields[2]
                when (position) {
                    0 -> {
                        bean = LiveGiftTrackBean.LiaoMeiGold(fromNickname, info)
                    }

                    1 -> {
                        bean = LiveGiftTrackBean.LiaoMeiConch(fromNickname, info)
                    }

                    else -> {
                        bean =
                            LiveGiftTrackBean.LiaoMeiGift(
                                fromNickname,
                                position,
                                fields[1],
                                fields[3],
                            )
                    }
                }
            } catch (e: Exception) {
                Timber.d("$e")
            }
        } else if (act == 1) { // 直播间拉霸
            bean = LiveGiftTrackBean.Labaji(fromNickname, msg)
        } else if (act == 5 ||
            act == 6 ||
            act == 7 ||
            act == 8
        ) {
            bean = LiveGiftTrackBean.PlainText(msg)
        }
        bean?.let { listener?.onGiftTrack(it) }
    }

    /**
     * Ranks 1 to 3 are parsed from first, second and third. Any that fails is left out, so the
     * list may be shorter or even empty.
     */
    private fun handleAnnualFinish(msgJson: JSONObject) {
        val first = msgJson.optString("first")
        val second = msgJson.optString("second")
        val third = msgJson.optString("third")
        val annualFinishList = arrayListOf<AnnualFinishItem>()
        parseAnnualFinishItem(first, 1)?.let {
            annualFinishList.add(it)
        }
        parseAnnualFinishItem(second, 2)?.let {
            annualFinishList.add(it)
        }
        parseAnnualFinishItem(third, 3)?.let {
            annualFinishList.add(it)
        }
        listener?.onAnnualFinish(annualFinishList)
    }

    /**
     * An empty or malformed string throws JSONException and yields null.
     */
    private fun parseAnnualFinishItem(
        msg: String,
        rank: Int,
    ): AnnualFinishItem? {
        try {
            val json = JSONObject(msg)
            val nick = json.optString("nickName")
            val avatar = json.optString("avatar")
            val serverId = json.optInt("serverId")
            val num = json.optInt("num")
            return AnnualFinishItem(
                rank = rank,
                nickName = nick,
                avatar = avatar,
                serverId = serverId,
                ticketNum = num,
            )
        } catch (e: JSONException) {
            Timber.d("parse json error: $e")
        }
        return null
    }

    /**
     * Kicked off by the system: reset settings, show a tip and leave the room.
     */
    private fun handleSystemKick(toId: Int) {
        if (myUid == toId) {
            CommonData.resetLiveSettings()
            activity.runOnUiThread { showSystemKickOffTip() }
            activity.finish()
        }
    }

    /**
     * Returns the live queue itself, so changes made by the caller affect this instance.
     */
    override fun getGiftPlayStack(): Vector<GiftThread> = pendingGifts

    /**
     * The queue advances through here: what 1 is posted to the main handler, which starts the
     * current head.
     */
    override fun onGiftPlayOver() {
        val message = Message()
        message.what = 1
        message.arg1 = 0
        handler.sendMessage(message)
    }

    /**
     * Receives every event this class produces; each call is skipped while no listener is set.
     */
    interface OnLiveMsgListener {
        /**
         * New system message arrived
         */
        fun onPublicMessage(messageType: SequencedItem)

        /**
         * My system message arrived
         */
        fun onPrivateMessage(messageType: SequencedItem)

        /**
         * 进场消息
         */
        fun onEnterRoom(
            enterRoomMessageInfo: EnterRoomMessageInfo,
            actId: Int,
        )

        /**
         * 其他平台进场
         */
        fun onOtherPlatformEnterRoom()

        /**
         * 刷新主播任务
         */
        fun onSharePelnoRex(sender: MSender)

        /**
         * 全局喇叭
         */
        fun onGlobalSpeaker(message: HornMessage)

        fun onBroadcast(broadcast: MBroadcast)

        fun onUpdateDaemonType(type: Int)

        fun onRequest2473(msg: String)

        fun onSetAttr()

        /**
         * 权限发生变化
         */
        fun onSetAdmin(act: Int)

        /**
         * 公聊权限变化
         */
        fun onSetPubChatStatus(type: Int)

        /**
         * 飞屏文字
         */
        fun onFlyText(text: String)

        /**
         * 送礼星级飞屏
         */
        fun onGiftStar(text: String)

        fun onNormalGift(gift: LiveGiftBean)

        /**
         * 大额礼物
         */
        fun onHighValueGift(gift: RSendGift)

        /**
         * 可抢礼物
         */
        fun onBraroTia(model: BraroTiaModel)

        /**
         * 主播开始、结束直播
         */
        fun onLiveStartOrEnd(
            isLive: Boolean,
            defaultDirection: Boolean,
        )

        fun onAnnualFinish(annualFinishItemList: ArrayList<AnnualFinishItem>)

        fun onAnnualCompetition(info: AnnualCompetitionModel)

        fun onAnnualExtraProp(
            msg: Long,
            act: Int,
        )

        /**
         * annual artifact message
         */
        fun onAnnualArtifact(info: AnnualArtifactModel)

        fun queryKicked(
            fromId: Int,
            fromNickname: String,
        )

        fun onShowBottomGiftBar(gift: RSendGift)

        /**
         * 用户成就
         */
        fun onUserAchieve(
            achieveIcon: String,
            achieveName: String,
        )

        fun onPkStart(pkBean: PkBean)

        fun onExclusiveEffect(carSn: Int)

        /**
         * 更新pk比分
         */
        fun onUpdatePkScore(pkBean: PkBean)

        /**
         * pk结束
         */
        fun onPkFinish(pkBean: PkBean)

        /**
         * pk惩罚
         */
        fun onPkPunish()

        fun onPrizePollFund(model: PrizePoolFundModel)

        fun onElviRenInfo(
            emceeId: Int,
            elviRen: Int,
            failNum: Int,
            leftTimes: Long,
        )

        /**
         * 星斑
         */
        fun onGetSpotMsg(model: SpotMessage)

        /**
         * 互动游戏
         */
        fun onInteractiveGameMessage(interactiveGameMessage: InteractiveGameMessage)

        fun onLoveHint(amount: Int)

        fun onGiftTrack(bean: LiveGiftTrackBean)
    }

    companion object {
        const val TAG = "RoomRecvMsg"
        private const val GIFT_THREAD_NAME = "giftThread"
        const val MODE_PUBLIC = 0x1
        const val MODE_PRIVATE = 0x2

        const val SOURCE_LOCAL = 1
        const val SOURCE_REMOTE = 2

        const val SPEECH_PUBLIC = 1

        /**
         * Must stay in ascending order, because isSpecialGiftId rejects any count below the first
         * value before scanning.
         */
        private val SPECIAL_GIFT_IDS =
            intArrayOf(
                22, 50, 66, 99, 100, 520, 999, 1314, 3344,
            )
    }
}
