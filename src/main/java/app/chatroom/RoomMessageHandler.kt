/*
 * Takes decoded room messages (permission-coded commands, gift broadcasts, game actions, system
 * notices, level upgrades and PK updates) and turns each one into calls on the RoomEventListener,
 * on the room activity, into dialogs, or into records in the local ObjectBox store. Gift effects
 * go from handleGiftMessage or requestGiftShow to file getters that carry task callbacks.
 * playMp4Gift and playSvgaGift either start a GiftThread on a new thread at once or queue it in
 * giftPlayStack. onGiftPlayOver posts a message to the main-looper handler. State kept across
 * calls includes the play stack, mPlayThread, isSeckill (set by one game action and read by a
 * later one), the lazily built largePrizeView, and SharedPrefs keys that suppress repeat spot and
 * big-prize notices. As a lifecycle observer, the class clears the handler's pending messages in
 * onDestroy.
 */
package app.chatroom

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.natives.ivp.chatroom.util.LuxuryGiftFileGetter
import com.welvidor.natives.ivp.chatroom.util.Mp4GiftFileGetter
import com.welvidor.natives.ivp.chatroom.util.SvgaGiftFileGetter
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.message.model.RFlyText as FlyText
import app.message.bus.RSendGift
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.Gift_
import com.welvidor.ivp.core.data.ShutupUser
import com.welvidor.ivp.core.toDynamicString
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.GodUserInfo
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBeanMapper
import com.welvidor.natives.ivp.chatroom.entity.message.PkBean
import com.welvidor.natives.ivp.chatroom.ui.LiveCountdownAlertDialog
import com.welvidor.natives.ivp.chatroom.ui.SendGiftLargePrizeView
import com.welvidor.natives.ivp.chatroom.ui.SendGiftSmallPrizeView
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.BottomRunwayRegistrar
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.InteractiveBottomRunWay
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.RunWayFragment
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.common.bean.ModelUtil
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import com.welvidor.natives.ivp.common.bean.message.messageToAnnualArtifact
import com.welvidor.natives.ivp.common.bean.message.messageToAnnualCompetition
import com.welvidor.natives.ivp.common.bean.message.HornMessage
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.border.LifecycleHelper
import com.welvidor.natives.ivp.message.model.RRunway
import com.welvidor.natives.ivp.message.model.RUser
import com.welvidor.natives.ivp.sdk.R
import app.config.UserCache
import download.IconDownloadTask
import app.chatroom2.GodDescentInfo
import app.brarotia.BraroTiaModel
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.message.MChat as ChatMessage
import com.welvidor.natives.ivp.message.MGiftPrize as GiftPrizeMessage
import app.chat.message.PrizePoolFundModel
import com.welvidor.natives.ivp.message.MSender
import com.welvidor.natives.ivp.message.MessageType
import app.runway.AcceptGuardDialog
import app.runway.BottomRunwayTextDialog
import app.ui.ActionRunnable
import app.ui.AlertDialogBuilder
import app.ui.DispatchRunnable
import app.ui.DispatchingAction
import app.ui.MessageDispatchHandler
import app.ui2.CommonUtils
import com.welvidor.ivp.core.util.RoomIdUtil
import com.welvidor.ivp.core.util.dismissDialogFragment
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import java.io.File
import java.net.URLDecoder
import java.util.Vector
import org.json.JSONException
import org.json.JSONObject
import org.libsdl.app.CocosGiftThread
import org.libsdl.app.GiftThread
import org.libsdl.app.Mp4GiftThread
import org.libsdl.app.SvgaGiftThread
import org.libsdl.app.StackQueryInterface

/**
 * Room message dispatcher and gift animation orchestrator.
 *
 * Routes room messages to the room activity and [listener], and owns the
 * gift animation queue and the large prize overlay.
 */
class RoomMessageHandler(
    val roomActivity: RoomLayoutInitActivity,
    val container: FrameLayout,
    val roomId: String,
) : StackQueryInterface, DefaultLifecycleObserver {
    /**
     * Receives almost every UI-facing event. Each call goes through ?., so while this is null
     * those messages are dropped without error and nothing else happens.
     */
    @JvmField
    var listener: RoomEventListener? = null

    /**
     * Read together with canShowGiftHint in handleGiftMessage. While this is true the effect
     * lookup is skipped, hasEffect stays false, and a gift in this room plays no animation and
     * reaches no onNormalGift call.
     */
    var giftHintShown: Boolean = false

    /** Thread of the gift effect that is currently started. */
    @JvmField
    var mPlayThread: GiftThread? = null

    /**
     * Null until the first showEndingPrize call with something to show, which creates it; later
     * calls reuse the same instance.
     */
    var largePrizeView: SendGiftLargePrizeView? = null

    /**
     * Set to false when a game starts (game action 1) and to true by a seckill drop (action 3).
     * Game action 5 passes the current value to queryLootResult, so the result query depends on
     * which of these ran last.
     */
    var isSeckill: Boolean = false

    /**
     * Read once when the handler is built. Every "is this me" test in the class compares against
     * this stored value.
     */
    val myUserId: Int = CommonUtils.getCurrentUid()

    /**
     * Second gate for the gift effect lookup, next to giftHintShown. Both must allow it before any
     * effect file is loaded for a gift.
     */
    var canShowGiftHint = true

    /** Gift animation queue. */
    @JvmField
    val giftPlayStack: Vector<GiftThread> = Vector<GiftThread>()

    /**
     * Exposes the same Vector instance through StackQueryInterface, so any change made through it
     * changes this handler's queue.
     */
    override fun getGiftPlayStack(): Vector<GiftThread> = giftPlayStack

    /**
     * Runs on the main looper. onGiftPlayOver posts its what=1 message here and onDestroy removes
     * everything still pending.
     */
    val handler: MessageDispatchHandler = MessageDispatchHandler(
        this,
        Looper.getMainLooper(),
        2,
    )

    /**
     * SharedPrefs key under which handleSpotMessage stores the JSON text of the last spot message
     * it handled.
     */
    val spotKey: String = "spot_message"

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Mode values of 241 and above count as Cocos mode. In that mode playSvgaGift does nothing,
     * and playMp4Gift drops type 2 effects.
     */
    val isInCocosMode: Boolean
        get() = roomActivity.mRoomC2dxUtils.manager.currentMode >= 241

    /**
     * True only when the queue is empty, the Cocos layer reports ready, and handleCocosGift did
     * not switch the view. Because && short-circuits, the view switch in handleCocosGift can only
     * happen when the first two conditions already hold.
     */
    fun canPlayGift(gift: GiftThread): Boolean {
        return (this.giftPlayStack.isEmpty() && roomActivity.mRoomC2dxUtils.isCocosReady) &&
            !handleCocosGift(gift)
    }

    /**
     * Dispatches on fi_permission. Every branch ends in return, and unknown codes fall to else and
     * do nothing. In most branches i_local_fi is the user the message targets and is compared with
     * myUserId, and ti_permission picks the sub-action.
     */
    fun handleMessage(
        fi_permission: Int,
        ti_permission: Int,
        fromUserId: Int,
        name: String,
        i_local_fi: Int,
        toName: String,
        content: String,
        obj: JSONObject,
    ) {
        // Each case reads only the JSON fields it needs. Missing fields read through optInt or
        // optString become 0 or an empty string unless a default is given.
        when (fi_permission) {
            2 -> {
                // A kick aimed at the current user goes only to queryKicked with the decoded name.
                // No public message is posted in that case. Any other kick is parsed once and
                // shown publicly, and a private copy is sent when isInvolvingMe holds.
                if (myUserId == i_local_fi) {
                    listener?.queryKicked(
                        fromUserId,
                        IvpCommonUtils.unicodeToString(name),
                    )
                } else {
                    val message = MessageConverter.parseKick(obj)
                    listener?.onPublicMessage(message)
                    if (isInvolvingMe(fromUserId, i_local_fi)) {
                        sendPrivateMessage(message)
                    }
                }

                // Runs whether or not the current user was the one kicked, so a ti_permission of 2
                // always posts the mode-2 RoomCallbackRunnable on the UI thread.
                if (ti_permission == 2) {
                    roomActivity.runOnUiThread(
                        RoomCallbackRunnable(
                            this,
                            name,
                            toName,
                            2,
                        ),
                    )
                }
                return
            }

            // Mute handling. A ti_permission of 1 deletes the ShutupUser row keyed by i_local_fi.
            // A value of 0 or 2 stores a row with the room id and the current time. Any other
            // value changes nothing in the store but still publishes the parsed message below.
            3 -> {
                val shutRoomId = obj.optString("roomId")

                if (ti_permission == 1) {
                    // Removes by the numeric user id. When no row has that id, nothing is removed
                    // and the branch goes on as usual.
                    CommonUtils.boxStore.boxFor(ShutupUser::class.java).remove(i_local_fi.toLong())

                    if (myUserId == i_local_fi) {
                        // Runs only when the current user is unmuted, with argument 0. The logout
                        // branch 32 uses the same task with 1.
                        roomActivity.runOnUiThread(CompleteAuthTask(0))
                    }
                } else if (ti_permission == 0 || ti_permission == 2) {
                    val now = System.currentTimeMillis()
                    val shutupUser = ShutupUser(i_local_fi, shutRoomId, now)
                    CommonUtils.boxStore.boxFor(ShutupUser::class.java).put(shutupUser)

                    if (myUserId == i_local_fi) {
                        // Runs only when the current user is the one muted. The mode-0
                        // RoomCallbackRunnable below is extra and only for ti_permission 2.
                        roomActivity.runOnUiThread(ActionRunnable(23, this, name))
                    }

                    if (ti_permission == 2) {
                        roomActivity.runOnUiThread(
                            RoomCallbackRunnable(
                                this,
                                name,
                                toName,
                                0,
                            ),
                        )
                    }
                }

                // Reached for every ti_permission value in this branch, including values that
                // changed nothing in the store.
                val message = MessageConverter.parseShutUp(obj, false)
                listener?.onPublicMessage(message)
                if (isInvolvingMe(fromUserId, i_local_fi)) {
                    sendPrivateMessage(message)
                }
                return
            }

            // Public chat restriction. The listener always gets the raw value. Only 0, 1 and 2 map
            // to an announcement string; any other value gives an empty string and no
            // announcement.
            4 -> {
                val context: Context = roomActivity
                listener?.onSetPubChatStatus(ti_permission)

                val permissionStr = when (ti_permission) {
                    0 -> context.getString(R.string.imi_room_speech_no_restrict)
                    1 -> context.getString(R.string.imi_room_speech_restrict)
                    2 -> context.getString(R.string.imi_room_speech_newbee_restrict)
                    else -> ""
                }

                if (!TextUtils.isEmpty(permissionStr)) {
                    val announcement = MessageConverter.stringToSystemTextWithIcon(permissionStr)
                    listener?.onPublicMessage(announcement)
                }
                return
            }

            // The listener hears about the admin change only when the current user is the target.
            // The public message is posted for everyone, but only when parseSetAdmin returns
            // non-null.
            5 -> {
                if (myUserId == i_local_fi) {
                    listener?.onSetAdmin(ti_permission)
                }
                val message = MessageConverter.parseSetAdmin(obj)
                if (message != null) {
                    listener?.onPublicMessage(message)
                }
                return
            }

            // Only sub-types 6 and 9 produce a lucky red packet message; other values of this code
            // are ignored.
            19 -> {
                if (ti_permission == 6 || ti_permission == 9) {
                    val luckyRedPacketPrize = MessageConverter.parseLuckyRedPacketPrize(obj)
                    listener?.onPublicMessage(luckyRedPacketPrize)
                }
                return
            }

            // content must parse as an Int, because toInt runs before the check and throws
            // NumberFormatException otherwise. The seal message is posted only for ti_permission 1
            // with a positive value. For example, content "3" with ti_permission 1 posts it, and
            // "0" does not.
            26 -> {
                val sigil = content.toInt()
                if (ti_permission == 1 && sigil > 0) {
                    val message = MessageConverter.parseSeal(obj)
                    if (message != null) {
                        listener?.onPublicMessage(message)

                        if (i_local_fi == myUserId) {
                            val p2p = MessageConverter.toPrivateMessage(message)
                            sendPrivateMessage(p2p)
                        }
                    }
                }

                return
            }

            // A gift pack hint goes only to its target, as a private message, and only when
            // parsing gives a message.
            28 -> {
                if (i_local_fi == myUserId) {
                    val privateMessage = MessageConverter.parseGiftPackHint(obj)
                    if (privateMessage != null) {
                        sendPrivateMessage(privateMessage)
                    }
                }
                return
            }

            // Forced logout of the current user. The cached user is cleared first, then
            // CompleteAuthTask(1) goes to the UI thread, then the activity is finished. Messages
            // for other users are ignored.
            32 -> {
                if (myUserId == i_local_fi) {
                    UserCache.clearCurrentUser()
                    roomActivity.runOnUiThread(CompleteAuthTask(1))
                    roomActivity.finish()
                }
                return
            }

            // Guard or love notices go public only when parseGuardOrLove gives a non-null message.
            37 -> {
                val guardMessage = MessageConverter.parseGuardOrLove(obj)
                if (guardMessage != null) {
                    listener?.onPublicMessage(guardMessage)
                }

                return
            }

            // Code 50 holds many unrelated notices picked by obj "type". act defaults to -1 when
            // it is missing, so a missing act never matches the act 0 or act 1 cases below, while
            // ti defaults to 0.
            50 -> {
                val type = obj.optInt("type")
                obj.toString()
                val act = obj.optInt("act", -1)
                val ti = obj.optInt("ti")

                when (type) {
                    // Content with "{}" anywhere in it counts as empty, so, for example, content
                    // "{}" shows no overlay. Sub-type 17 further down skips this check.
                    1 -> {
                        if (!content.contains("{}")) {
                            showEndingPrize(content, null)
                        }
                    }

                    // With ti_permission 100 the raw content is shown only when the message's
                    // roomId equals this room. Any other value shows the whole object converted by
                    // toSysMsg, whatever its room.
                    8 -> {
                        if (ti_permission == 100) {
                            if (roomId == obj.optString("roomId")) {
                                val message = MessageConverter.stringToSystemPlainText(content)
                                listener?.onPublicMessage(message)
                            }
                        } else {
                            val message = MessageConverter.toSysMsg(obj)
                            listener?.onPublicMessage(message)
                        }
                    }

                    // Gift track lines for starred room ids only. For ti_permission 0, content is
                    // "kind|a|value|b" split on "|". For example, "0|x|12|y" gives
                    // LiaoMeiGold(name, "12"), "1|x|12|y" gives LiaoMeiConch, and "7|x|12|y" gives
                    // LiaoMeiGift(name, 7, "x", "y"). A short or non-numeric content throws, and
                    // the exception is caught, logged and turned into null.
                    12 -> {
                        val trackRoomId = obj.optString("roomId")
                        if (RoomIdUtil.isStarredRoomId(trackRoomId)) {
                            val bean: LiveGiftTrackBean? = when (ti_permission) {
                                0 -> try {
                                    val parts = Regex("\\|").split(content)
                                    val kind = parts[0].toInt()
                                    val value = parts[2]
                                    when (kind) {
                                        0 -> LiveGiftTrackBean.LiaoMeiGold(name, value)
                                        1 -> LiveGiftTrackBean.LiaoMeiConch(name, value)
                                        else -> LiveGiftTrackBean.LiaoMeiGift(name, kind, parts[1], parts[3])
                                    }
                                } catch (e: Exception) {
                                    e.toString()
                                    LogHolder.logger.warn()
                                    null
                                }

                                // ti_permission 1 wraps the whole content as Labaji, and 5 to 8 as
                                // plain text. Any other value gives null, and nothing reaches
                                // onGiftTrack.
                                1 -> LiveGiftTrackBean.Labaji(name, content)
                                5, 6, 7, 8 -> LiveGiftTrackBean.PlainText(content)
                                else -> null
                            }
                            if (bean != null) {
                                listener?.onGiftTrack(bean)
                            }
                        }
                    }

                    // An achievement popup, only for the current user in this room. The icon URL
                    // is the environment static URL plus "achievement/" plus the icon name. The !!
                    // throws when no environment config is set.
                    20 -> {
                        if (obj.optString("roomId") == roomId && myUserId == obj.optInt("ti")) {
                            val achieveIcon = obj.optString("achieveIcon")
                            val iconUrl =
                                "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.staticUrl}achievement/$achieveIcon"
                            val achieveName = obj.optString("achieveName")
                            roomActivity.runOnUiThread(RoomCallbackRunnable(this, iconUrl, achieveName, 1))
                        }
                    }

                    // Only the target user sees anything. act 0 shows a plain OK dialog with
                    // content. act 1 shows a countdown dialog whose duration is the "time" field,
                    // or 0 when it is missing. Other act values are ignored.
                    31 -> {
                        val activity: FragmentActivity = roomActivity
                        if (act == 0 && ti == myUserId) {
                            val builder = AlertDialogBuilder(activity)
                            builder.setTitle(R.string.imi_const_tip_tip)
                            builder.message = content
                            builder.setPositiveButton(R.string.imi_common_button_ok, null)
                            builder.create().show()
                        } else if (act == 1 && ti == myUserId) {
                            val duration = obj.optLong("time")
                            val dialog = LiveCountdownAlertDialog()
                            val bundle = Bundle()
                            bundle.putString("message", content)
                            bundle.putLong("duration", duration)
                            dialog.arguments = bundle
                            dialog.show(activity.supportFragmentManager, null)
                        }
                    }

                    // A lucky egg runway with the drawable background and button, the decoded
                    // "msg" text and its onlyKey. It is shown only while
                    // roomActivity.isOnPostResume is true; otherwise it is dropped, not kept for
                    // later.
                    33 -> {
                        if (act == 0) {
                            val eggText = obj.optString("msg").toDynamicString()
                            val onlyKey = obj.optString("onlyKey")
                            val egg = InteractiveBottomRunWay.LuckyEgg(
                                R.drawable.run_way_bg_lucky_egg,
                                eggText,
                                R.drawable.run_way_btn_lucky_egg,
                                onlyKey,
                            )
                            if (roomActivity.isOnPostResume) {
                                val fragmentManager = roomActivity.supportFragmentManager
                                // registerFragments is called on the manager before any runway
                                // fragment or dialog is shown in this method. Any RunWayFragment
                                // already showing under the same tag is dismissed first, so the
                                // new one takes its place.
                                BottomRunwayRegistrar.registerFragments(fragmentManager)
                                dismissDialogFragment(
                                    fragmentManager,
                                    RunWayFragment::class.java.canonicalName,
                                )
                                val fragment = RunWayFragment()
                                fragment.arguments = bundleOf("runway" to egg)
                                fragment.show(fragmentManager, RunWayFragment::class.java.canonicalName)
                            }
                        }
                    }

                    // Goes out as a private system line when ti is -1 or the current user's id.
                    3 -> {
                        if (ti == -1 || ti == myUserId) {
                            sendPrivateMessage(MessageConverter.stringToSystemPlainText(content))
                        }
                    }

                    // Horn broadcast. Only mtype 0, 1 or 3 with non-empty content is shown. The
                    // sender name is blanked when "from" equals the fixed literal or userId is
                    // zero or less. userId is parsed with toInt, so a non-numeric userId throws
                    // when "from" does not match the literal. The content is URL-decoded as UTF-8
                    // before being wrapped in a HornMessage.
                    4 -> {
                        val mtype = obj.optInt("mtype")
                        val mlink = obj.optString("mlink")
                        val userId = obj.optString("userId")
                        val skinId = obj.optInt("skinId")
                        val emceeName = obj.optString("emceeName")
                        if ((mtype == 0 || mtype == 1 || mtype == 3) && content.length > 0) {
                            var from = obj.optString("from")
                            if (from == "\u7cfb\u7edf" || userId.toInt() <= 0) {
                                from = ""
                            }
                            val hornText = URLDecoder.decode(content, "UTF-8")
                            val message = HornMessage(from, hornText, mtype, mlink, skinId, null, emceeName)
                            roomActivity.runOnUiThread(androidx.fragment.app.PostedEventTask(this, message, obj, 2))
                        }
                    }

                    // Plays the effect named by swfId with a count of 0, the same path that codes
                    // 15 and 16 use for giftSn.
                    5 -> requestGiftShow(obj.optInt("swfId"), 0)

                    // Runway notices. act 1 is a runway prize: it goes public, and privately too
                    // when the prize sender is the current user. act 0 builds and shows a runway.
                    // Any other non-zero act is ignored.
                    6 -> {
                        if (act != 0) {
                            if (act == 1) {
                                val prize = MessageConverter.parseRunWayPrize(obj)
                                if (prize != null) {
                                    listener?.onPublicMessage(prize)
                                    if (prize.sender.uid == myUserId) {
                                        sendPrivateMessage(MessageConverter.toPrivateMessage(prize))
                                    }
                                }
                            }
                        } else {
                            // Only isgrab 0 or 1 builds a runway, and runwaySn must have a numeric
                            // second "-" part. For example, "ab-10007-x" gives 10007, while "ab"
                            // or "ab-zz" gives no runway. act is already known to be 0 here, so
                            // getInt returns 0.
                            val isGrab = obj.optInt("isgrab")
                            var runway: RRunway? = null
                            if (isGrab == 0 || isGrab == 1) {
                                val runwaySn = obj.optString("runwaySn")
                                val parts = runwaySn.split("-")
                                if (parts.size >= 2) {
                                    val sn = CommonUtils.parseIntOrNull(parts[1])
                                    if (sn != null) {
                                        val runwayAct = obj.getInt("act")
                                        val senderId = obj.optInt("fi")
                                        val senderName = IvpCommonUtils.unicodeToString(obj.optString("fn"))
                                        val sender = RUser(senderId, senderName)
                                        val receiverId = obj.optInt("ti")
                                        val receiverName = IvpCommonUtils.unicodeToString(obj.optString("tn"))
                                        val receiver = RUser(receiverId, receiverName)
                                        val grabbed = isGrab != 0
                                        val runwayRoomId = obj.optString("roomId")
                                        val runwayMsg = obj.optString("msg")
                                        val isCustom = obj.optInt("custom") != 0
                                        val bgImg = obj.optString("bgImg")
                                        val btnImg = obj.optString("btnImg")
                                        runway = RRunway(
                                            runwayAct,
                                            sender,
                                            receiver,
                                            grabbed,
                                            runwayRoomId,
                                            sn,
                                            runwayMsg,
                                            runwaySn,
                                            isCustom,
                                            bgImg,
                                            btnImg,
                                        )
                                    }
                                }
                            }

                            // Nothing is shown unless the activity is post-resume. In that case
                            // the runway's giftId picks the UI: 10007 opens AcceptGuardDialog only
                            // when no RunWayFragment is present. A grabbable runway replaces any
                            // RunWayFragment. A non-grabbable one opens a text dialog only when no
                            // RunWayFragment is present.
                            if (runway != null) {
                                val runwaySn = runway.sn
                                if (roomActivity.isOnPostResume) {
                                    val fragmentManager = roomActivity.supportFragmentManager
                                    val sn = runway.giftId
                                    if (sn == 10007) {
                                        if (fragmentManager.findFragmentByTag(RunWayFragment::class.java.canonicalName) == null) {
                                            BottomRunwayRegistrar.registerFragments(fragmentManager)
                                            val dialog = AcceptGuardDialog()
                                            dialog.arguments = bundleOf("runway" to runway)
                                            dialog.show(fragmentManager, AcceptGuardDialog::class.java.canonicalName)
                                        }
                                    } else if (runway.grab) {
                                        BottomRunwayRegistrar.registerFragments(fragmentManager)
                                        dismissDialogFragment(
                                            fragmentManager,
                                            RunWayFragment::class.java.canonicalName,
                                        )
                                        val runwayMsg = runway.msg
                                        val sender = runway.sender
                                        val senderId = sender.uid
                                        val senderName = sender.nickname
                                        val receiverName = runway.receiver.nickname
                                        // Builds the runway content, and the first rule that
                                        // matches wins. A custom runway uses the remote background
                                        // and button. Then come the fixed sender and sn pairs with
                                        // local drawables. sn 1973 uses a bundled image and its
                                        // own bless string. Anything else loads the PNG for the sn
                                        // by URL. For example, custom false, sn 500 and an
                                        // ordinary sender give Gift with the URL for 500 and
                                        // imi_runway_gift_get.
                                        val way: InteractiveBottomRunWay.SnRunWay = run buildWay@{
                                            if (runway.custom) {
                                                return@buildWay InteractiveBottomRunWay.SnRunWay.RemoteCustom(
                                                    runwaySn,
                                                    runway.customBackground,
                                                    runwayMsg.toDynamicString(),
                                                    runway.customButton,
                                                )
                                            }
                                            if (sn == 10020) {
                                                if (senderId == 93302803) {
                                                    val pngUrl = android.support.v4.media.LiveRoomUtils.getRunwayShowPngUrl(senderId)
                                                    val text = (senderName + "\u795e\u5c06\u73b0\u4e16\uff0c\u5f69\u51e4\u53cc\u9e23\uff0c\u9e92\u9e9f\u72ec\u5367\u3002\u5cf0\u5934\u65f6\u542c\u9526\u9e21\u9e23\uff0c\u77f3\u7a9f\u6bcf\u89c2\u9f99\u51fa\u5165\u3002").toDynamicString()
                                                    return@buildWay InteractiveBottomRunWay.SnRunWay.LocalCustom(
                                                        runwaySn,
                                                        pngUrl,
                                                        text,
                                                        R.drawable.run_way_btn_93302803,
                                                    )
                                                }
                                            }
                                            // Unlike the other two fixed-sender cases, this check
                                            // does not depend on sn, so every grabbable runway
                                            // from this sender uses this text and button.
                                            if (senderId == 302002528) {
                                                val pngUrl = android.support.v4.media.LiveRoomUtils.getRunwayShowPngUrl(senderId)
                                                val text = (senderName + "\u9752\u9f99\u73b0\u4e16\uff0c\u5341\u5e74\u9a6c\u8db3\u884c\u591a\u5c11\uff0c\u4e24\u5ea6\u5929\u6daf\u5730\u89d2\u6765\uff0c\u559c\u6c14\u4e58\u9f99\u6b65\u6b65\u6625\uff0c\u6885\u82b1\u5f71\u91cc\u9001\u541b\u884c\u3002").toDynamicString()
                                                return@buildWay InteractiveBottomRunWay.SnRunWay.LocalCustom(
                                                    runwaySn,
                                                    pngUrl,
                                                    text,
                                                    R.drawable.run_way_btn_302002528,
                                                )
                                            }
                                            if (sn == 6701) {
                                                if (senderId == 306305519) {
                                                    val pngUrl = android.support.v4.media.LiveRoomUtils.getRunwayShowPngUrl(senderId)
                                                    val text = (senderName + "\u8d60\u9001" + receiverName +
                                                        "\u4e00\u4e2a\u6301\u732a\u4ee5\u6052\u793c\u7269\uff0c\u5feb\u6765\u9001\u795d\u798f\u5427\uff01").toDynamicString()
                                                    return@buildWay InteractiveBottomRunWay.SnRunWay.LocalCustom(
                                                        runwaySn,
                                                        pngUrl,
                                                        text,
                                                        R.drawable.run_way_btn_306305519,
                                                    )
                                                }
                                            }
                                            if (sn == 1973) {
                                                InteractiveBottomRunWay.SnRunWay.Gift(
                                                    runwaySn,
                                                    ImageSource.Resource(R.drawable.ivp_common_runway_engagement),
                                                    UiText.DynamicString(runwayMsg),
                                                    R.string.imi_runway_gift_engagement_bless_get,
                                                )
                                            } else {
                                                val pngUrl = android.support.v4.media.LiveRoomUtils.getRunwayShowPngUrl(sn)
                                                InteractiveBottomRunWay.SnRunWay.Gift(
                                                    runwaySn,
                                                    ImageSource.Url(pngUrl),
                                                    UiText.DynamicString(runwayMsg),
                                                    R.string.imi_runway_gift_get,
                                                )
                                            }
                                        }
                                        // Shown under the same canonical-name tag that the other
                                        // branches use with findFragmentByTag and
                                        // dismissDialogFragment.
                                        val fragment = RunWayFragment()
                                        fragment.arguments = bundleOf("runway" to way)
                                        fragment.show(fragmentManager, RunWayFragment::class.java.canonicalName)
                                    } else if (fragmentManager.findFragmentByTag(RunWayFragment::class.java.canonicalName) == null) {
                                        BottomRunwayRegistrar.registerFragments(fragmentManager)
                                        val dialog = BottomRunwayTextDialog()
                                        dialog.arguments = bundleOf("runway" to runway)
                                        dialog.show(fragmentManager, BottomRunwayTextDialog::class.java.canonicalName)
                                    }
                                }
                            }
                        }
                    }

                    // Sub-types 15 and 16 both play the giftSn effect with a count of 0. They
                    // differ only in the daemon type, 2 or 3, that the sender gets when the sender
                    // is the current user.
                    15 -> {
                        requestGiftShow(obj.optInt("giftSn"), 0)
                        if (obj.optInt("fi") == myUserId) {
                            listener?.onUpdateDaemonType(2)
                        }
                    }

                    16 -> {
                        requestGiftShow(obj.optInt("giftSn"), 0)
                        if (obj.optInt("fi") == myUserId) {
                            listener?.onUpdateDaemonType(3)
                        }
                    }

                    // Unlike sub-type 1, content is passed on without the "{}" check.
                    // showEndingPrize still does nothing when content is empty.
                    17 -> showEndingPrize(content, null)

                    // Starred room ids with a non-empty "msg" only. act 1 builds rich text from
                    // txt1, txt2 and txt3, each in its own color, or #35c4ff when no color is
                    // given, plus an image. There msg only has to be non-empty and is not shown.
                    // Other act values show msg as plain text.
                    18 -> {
                        val trackMsg = obj.optString("msg")
                        val trackRoomId = obj.optString("roomId")
                        val trackAct = obj.optInt("act")
                        if (RoomIdUtil.isStarredRoomId(trackRoomId) && !TextUtils.isEmpty(trackMsg)) {
                            val bean: LiveGiftTrackBean = if (trackAct == 1) {
                                val builder = SpannableStringBuilder()
                                val txt1 = obj.optString("txt1")
                                val txt1Color = obj.optString("txt1Color", "#35c4ff")
                                SpanUtils.appendColored(builder, txt1, txt1Color)
                                val txt2 = obj.optString("txt2")
                                val txt2Color = obj.optString("txt2Color", "#35c4ff")
                                SpanUtils.appendColored(builder, txt2, txt2Color)
                                val txt3 = obj.optString("txt3")
                                val txt3Color = obj.optString("txt3Color", "#35c4ff")
                                SpanUtils.appendColored(builder, txt3, txt3Color)
                                val richText = SpannedString(builder)
                                val img = obj.optString("img")
                                LiveGiftTrackBean.RichText(richText, img)
                            } else {
                                LiveGiftTrackBean.PlainText(trackMsg)
                            }
                            listener?.onGiftTrack(bean)
                        }
                    }

                    // A spot message is handled only when showId is the current user. The gift
                    // path with act 30 calls handleSpotMessage without this check.
                    22 -> {
                        if (obj.optInt("showId") == myUserId) {
                            handleSpotMessage(obj)
                        }
                    }

                    // Annual extra prop, for the target user only. act 1 passes msg as a long to
                    // the listener and adds a fixed private notice. act 0 is passed on only when
                    // the roomId is this room. Other act values are ignored.
                    23 -> {
                        if (obj.optInt("ti") == myUserId) {
                            val propAct = obj.optInt("act")
                            if (propAct != 0) {
                                if (propAct == 1) {
                                    listener?.onAnnualExtraProp(obj.optLong("msg"), propAct)
                                    sendPrivateMessage(
                                        MessageConverter.stringToSystemPlainText(
                                            "\u4f60\u4f7f\u7528\u7684\u5e74\u5ea6\u81a8\u80c0\u5238\u80fd\u91cf\u8017\u5c3d\u4e86",
                                        ),
                                    )
                                }
                            } else if (obj.optString("roomId") == roomId) {
                                listener?.onAnnualExtraProp(obj.optLong("msg"), propAct)
                            }
                        }
                    }

                    24 -> {
                        if (obj.optInt("ti") == myUserId) {
                            listener?.onLoveHint(obj.optInt("amount"))
                        }
                    }
                }
                return
            }

            // Type 1 builds a RedEnvelopeBean from the sender, the content and the JSON fields,
            // and hands it to the activity. Type 3 shows content as a system line with an icon.
            // Other types are ignored.
            57 -> {
                when (obj.optInt("type")) {
                    1 -> {
                        val bean = RedEnvelopeBean()
                        bean.setFi(fromUserId)
                        bean.setFn(name)
                        bean.setInfo(obj.optString("info"))
                        bean.setMsg(content)
                        bean.setNum(obj.optInt("num"))
                        bean.setRoomId(obj.optString("roomId"))
                        bean.setTimestamp(obj.optString("timestamp"))
                        roomActivity.sendEnvelope(bean)
                    }

                    3 -> {
                        val message = MessageConverter.stringToSystemTextWithIcon(content)
                        listener?.onPublicMessage(message)
                    }
                }

                return
            }

            // For type 1, act 0 messages aimed at the current user, the content gets a fixed
            // suffix and is sent only as a private system line.
            59 -> {
                val type = obj.optInt("type")
                if (type == 1 && obj.optInt("act") == 0 && obj.optInt("ti") == myUserId) {
                    val promotion = "，请在“榜单页” - “周星榜”开启二阶任务”"
                    val formattedContent = content + promotion
                    if (isInvolvingMe(obj.optInt("fi"), obj.optInt("ti"))) {
                        val privateMessage = MessageConverter.stringToSystemPlainText(formattedContent)
                        sendPrivateMessage(privateMessage)
                    }
                }

                return
            }

            // Annual finish podium. Each of first, second and third is parsed on its own, and
            // entries that fail to parse are skipped. The list can therefore hold 0 to 3 items,
            // and onAnnualFinish is called even when it is empty.
            69 -> {
                if (obj.optInt("type") == 1 && obj.optInt("act") == 0) {
                    val first = obj.optString("first")
                    val second = obj.optString("second")
                    val third = obj.optString("third")
                    val contributedList = ArrayList<AnnualFinishItem>()
                    parseAnnualFinishItem(1, first)?.let { contributedList.add(it) }
                    parseAnnualFinishItem(2, second)?.let { contributedList.add(it) }
                    parseAnnualFinishItem(3, third)?.let { contributedList.add(it) }

                    listener?.onAnnualFinish(contributedList)
                }

                return
            }

            // In GodUserInfo, uid is filled from sjId and nickname from sjName, and the room id
            // has its star prefix stripped. The separate "uid" field is used only for the type 2
            // result check.
            71 -> {
                val richLevel = obj.optInt("richLevel")
                val type = obj.optInt("type")
                val godRoomId = obj.optString("roomId")
                val sjId = obj.optInt("sjId")
                val uid = obj.optInt("uid")
                val second = obj.optLong("second")
                val score = obj.optInt("score")
                val avatar = obj.optString("avatar")
                val sjName = obj.optString("sjName")
                val isGod = obj.optInt("extra") == 1
                val godUserInfo = GodUserInfo(
                    richLevel,
                    RoomIdUtil.stripStarPrefix(godRoomId),
                    uid = sjId,
                    nickname = sjName,
                    avatar = avatar,
                    canSummon = isGod,
                )
                when (type) {
                    1 -> {
                        // A type 1 descent is passed to the activity only when richLevel is at
                        // least 33. Lower levels return at once.
                        if (richLevel < 33) return
                        val descentInfo = GodDescentInfo(second, godUserInfo)
                        roomActivity.onGodDescentMessage(descentInfo)
                    }

                    2 -> {
                        if (uid == myUserId) {
                            roomActivity.onGodDescentResult(score, godUserInfo)
                        }
                    }
                }

                return
            }

            // Coupon messages must have act 0 and target the current user. Type 1 sends a
            // completion message privately, type 2 refetches coupon props, and other types do
            // nothing.
            72 -> {
                if (obj.optInt("act") != 0 || obj.optInt("ti") != myUserId) {
                    return
                }
                val type = obj.optInt("type")
                when (type) {
                    1 -> {
                        val privateMessage = MessageConverter.parseCouponComplete(obj)
                        sendPrivateMessage(privateMessage)
                    }

                    2 -> {
                        roomActivity.fetchCouponProps()
                    }
                }
                return
            }

            // Always forwarded. The entry is treated as open only when act is exactly 1; a missing
            // act reads as 0 and so as closed.
            73 -> {
                val clickImg = obj.optString("url")
                val closeImg = obj.optString("entryClientImg")
                val isOpen = obj.optInt("act") == 1
                roomActivity.onLimitedActivity(clickImg, closeImg, isOpen)
                return
            }

            74 -> {
                if (obj.optInt("type") == 0) {
                    listener?.onRequest2473(obj.optString("msg"))
                }
                return
            }

            // Built only when type is 1 and a listener is set. act becomes the state, and url,
            // status and amount go into the model unchanged.
            75 -> {
                if (obj.optInt("type") == 1) {
                    val l = listener
                    if (l != null) {
                        val state = obj.optInt("act")
                        val linkUrl = obj.optString("url")
                        val status = obj.optInt("status")
                        val prizePollFundModel = PrizePoolFundModel(
                            state,
                            linkUrl,
                            status,
                            obj.optInt("amount"),
                        )
                        l.onPrizePollFund(prizePollFundModel)
                    }
                }

                return
            }

            // ti defaults to -1 here, so a message with no ti never matches a real user id.
            76 -> {
                if (obj.optInt("type") != 1 || myUserId != obj.optInt("ti", -1)) {
                    return
                }
                val l = listener
                if (l != null) {
                    l.onAnnualArtifact(messageToAnnualArtifact(obj))
                }
                return
            }

            77 -> {
                if (obj.optInt("type") == 1) {
                    val l = listener
                    if (l != null) {
                        l.onAnnualCompetition(messageToAnnualCompetition(obj))
                    }
                }

                return
            }

            // Exclusive effect for act 0, type 1 messages. A carSn of 0, whether missing or zero,
            // or a negative carSn is ignored.
            79 -> {
                if (obj.optInt("act") == 0 && obj.optInt("type") == 1) {
                    val effectId = obj.optInt("carSn")
                    if (effectId > 0) {
                        listener?.onExclusiveEffect(effectId)
                    }
                }

                return
            }

            else -> return
        }
    }

    /**
     * Dispatches gift broadcasts on "act". "msg" is URL-decoded as UTF-8 before the dispatch, so
     * every act needs a msg that decodes cleanly. Acts 0 and 32 do not use the decoded copy. Acts
     * other than 0, 1, 2, 3, 30 and 32 do nothing.
     */
    fun handleGiftMessage(obj: JSONObject) {
        val act = obj.optInt("act")
        val msgRoomId = obj.optString("roomId")
        val info = obj.optString("info")
        val content: CharSequence = URLDecoder.decode(obj.optString("msg"), "UTF-8")
        val fromName = obj.optString("fn")
        val fiId = obj.optInt("fi")

        when (act) {
            0 -> {
                // act 0 splits the raw, undecoded msg as "sn|count|name|...". With fewer than
                // three parts, or a non-numeric sn or count, the parse block gives null and the
                // message is dropped.
                val msgArr = obj.optString("msg").split("|")
                val gift: RSendGift? = run parse@{
                    if (msgArr.size < 3) return@parse null
                    val sn = msgArr[0]
                    // An sn such as "123.4" yields giftSn 123, while the full string "123.4" is
                    // kept in RSendGift.
                    val giftSn = if (sn.contains(".")) {
                        CommonUtils.parseIntOrNull(sn.split(".")[0]) ?: return@parse null
                    } else {
                        CommonUtils.parseIntOrNull(sn) ?: return@parse null
                    }
                    val giftNum = CommonUtils.parseIntOrNull(msgArr[1]) ?: return@parse null
                    val giftName = msgArr[2]
                    val senderId = obj.optInt("fi")
                    val senderName = IvpCommonUtils.unicodeToString(obj.optString("fn"))
                    val senderLevel = obj.optInt("fiLevel")
                    val senderAuth = obj.optInt("fiAuth") != 0
                    val senderHide = obj.optInt("fiHide") != 0
                    val senderAvatar = obj.optString("favatar")
                    val cqjSkill = obj.optInt("cqjSkill") != 0
                    val sender = RUser(senderId, senderName, senderLevel, auth = senderAuth, hide = senderHide, avatar = senderAvatar, cqj = cqjSkill)
                    val receiverId = obj.optInt("ti")
                    val receiverName = IvpCommonUtils.unicodeToString(obj.optString("tn"))
                    val receiverHide = obj.optInt("tiHide") != 0
                    val receiver = RUser(receiverId, receiverName, 0, auth = false, hide = receiverHide, cqj = false)
                    val giftRoomId = obj.optString("roomId")
                    val decodedGiftName = IvpCommonUtils.unicodeToString(giftName)
                    val giftCycle = obj.optInt("giftCycle")
                    val isWasterGift = obj.optInt("wasterGift") != 0
                    val lianSongTime = obj.optInt("lianSongTime")
                    // An empty command or onlyKey is stored as null, so the later null checks
                    // treat "missing" and "empty" the same way.
                    val command = URLDecoder.decode(obj.optString("command"))
                    val onlyKey = obj.optString("onlyKey")
                    RSendGift(
                        giftRoomId,
                        sender,
                        receiver,
                        giftSn,
                        sn,
                        decodedGiftName,
                        giftNum,
                        giftCycle,
                        lianSongTime,
                        isWasterGift,
                        if (command.isEmpty()) null else command,
                        if (onlyKey.isEmpty()) null else onlyKey,
                    )
                }

                if (gift != null) {
                    val giftRoomId = gift.roomId
                    val giftSn = gift.giftSn
                    val itemNum = gift.giftNum
                    val senderObj = gift.sender
                    val senderName = senderObj.nickname
                    val receiver = gift.receiver
                    // Total value is the first stored Gift's giftSenderCurrency times the count,
                    // or 0 when no Gift row exists for this sn. For example, a currency of 1000
                    // and a count of 200 give 200000.
                    val queryBuilder = CommonUtils.boxStore.boxFor(Gift::class.java).query()
                    queryBuilder.equal(Gift_.giftSn, giftSn.toString(), io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
                    val findGift = queryBuilder.build().findFirst()
                    val totalValue = (findGift?.giftSenderCurrency ?: 0) * itemNum
                    // Runs before the same-room check below, so luxury gift tracking and the
                    // 200000 high-value event cover starred rooms other than this one too.
                    if (RoomIdUtil.isStarredRoomId(giftRoomId) && gift.isWasterGift) {
                        val trackBean = LiveGiftTrackBean.LuxuryGift(
                            CommonUtils.truncateNickname(senderName),
                            CommonUtils.truncateNickname(receiver.nickname),
                            gift.giftNum,
                            gift.giftName,
                            gift.giftSn,
                        )
                        listener?.onGiftTrack(trackBean)

                        if (totalValue >= 200000) {
                            listener?.onHighValueGift(gift)
                        }
                    }

                    // Everything from here on is for gifts sent in this room only, as isSameRoom
                    // decides.
                    if (CommonUtils.isSameRoom(giftRoomId, roomId)) {
                        val grabKeys = gift.onlyKey
                        // Only these four gift sns are grabbable. Each "||"-separated key becomes
                        // its own grab: for example, "a||b" gives two BraroTiaModels.
                        if ((giftSn == 1957 || giftSn == 6694 || giftSn == 2362 || giftSn == 1969) && grabKeys != null) {
                            for (key in Regex("\\|\\|").split(grabKeys)) {
                                val grabModel = BraroTiaModel(giftSn, senderObj.uid, receiver.uid, key)
                                if (giftSn == 2362) {
                                    val command = gift.command
                                    if (command != null) {
                                        grabModel.remark = command
                                    }
                                }
                                listener?.onBraroTia(grabModel)
                            }
                        }

                        // Every same-room gift gets a public chat line. The bottom gift bar also
                        // appears when the total is at least 40000 or lianSongTime is positive.
                        // For example, 400 gifts at 100 each reach 40000.
                        val giftMessage = MessageConverter.parseGift(gift)
                        listener?.onPublicMessage(giftMessage)
                        if (totalValue >= 40000 || gift.lianSongTime > 0) {
                            listener?.onShowBottomGiftBar(gift)
                        }

                        // An effect exists only when some Gift row for this sn has a non-null
                        // displayType. sn 1957 never gets an effect from this path, and while
                        // either hint flag blocks, none is checked.
                        val hasEffect = if (canShowGiftHint && !giftHintShown && giftSn != 1957) {
                            val effectQuery = CommonUtils.boxStore.boxFor(Gift::class.java).query()
                            effectQuery.equal(Gift_.giftSn, giftSn.toString(), io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
                            effectQuery.notNull(Gift_.displayType)
                            effectQuery.build().findFirst() != null
                        } else {
                            false
                        }
                        LogHolder.logger.info()

                        if (hasEffect) {
                            // The row is taken in displayType order, and giftType defaults to 1 if
                            // no row is found. sn 2563 always plays once; every other sn plays
                            // once per gift sent.
                            val typeQuery = CommonUtils.boxStore.boxFor(Gift::class.java).query()
                            typeQuery.equal(Gift_.giftSn, giftSn.toString(), io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
                            typeQuery.order(Gift_.displayType)
                            val effectGift = typeQuery.build().findFirst()
                            val giftType = effectGift?.giftType ?: 1
                            LogHolder.logger.info()
                            val playCount = if (giftSn == 2563) 1 else itemNum

                            // Effect types 1, 3 and 4 load luxury, SVGA and MP4 files
                            // respectively, each with its own callback, and return. Only the SVGA
                            // callback also gets the sender name.
                            if (giftType == 1) {
                                LuxuryGiftFileGetter(giftSn, GiftTask(playCount, this, giftSn, 1)).load()
                                return
                            }
                            if (giftType == 3) {
                                SvgaGiftFileGetter(giftSn, RepeatTask(playCount, giftSn, this, senderName)).load()
                                return
                            }
                            if (giftType == 4) {
                                Mp4GiftFileGetter(giftSn, GiftTask(playCount, this, giftSn, 2)).load()
                                return
                            }

                            // For any other effect type, a count that exactly matches one of the
                            // nine luckyNumbers shows the 32x32 count icon for the gift. For
                            // example, 520 matches, while 521 and every count under 22 fall
                            // through to onNormalGift.
                            val numbers = luckyNumbers
                            if (itemNum >= numbers[0]) {
                                for (index in 0 until 9) {
                                    if (numbers[index] == itemNum) {
                                        val localPath = "${UserCache.png32Path}$giftSn.png"
                                        val iconUrl =
                                            "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.staticUrl}images/gift_show_mobile/png/32x32/$giftSn.png"
                                        val callback = GiftTask(this, itemNum, giftSn, 3)
                                        val download = IconDownloadTask(iconUrl, localPath, callback)
                                        // When the PNG is already on disk the callback runs at
                                        // once and nothing is downloaded; otherwise
                                        // IconDownloadTask fetches it into the same path.
                                        if (LifecycleHelper.fileExists(localPath)) {
                                            callback.invoke()
                                            File(localPath)
                                            return
                                        }
                                        download.load()
                                        File(localPath)
                                        return
                                    }
                                }
                            }

                            // Reached only when an effect exists but its type is not 1, 3 or 4 and
                            // the count is not a lucky number. A gift with no effect never reaches
                            // this call.
                            listener?.onNormalGift(LiveGiftBeanMapper.toLiveGiftBean(gift))
                        }
                    }
                }
            }

            // Fly text takes the part of the decoded msg before the first "|". Kotlin's split
            // always returns at least one element, so a fly message is always built, even from an
            // empty msg.
            1 -> {
                val decodedMsg = URLDecoder.decode(obj.optString("msg"), "UTF-8")
                val msgArr = decodedMsg.split("|")
                var flyMessage: FlyText? = null
                if (msgArr.isNotEmpty()) {
                    val flyText = msgArr[0]
                    val fi = obj.optInt("fi")
                    val decodedName = IvpCommonUtils.unicodeToString(obj.optString("fn"))
                    val isHide = obj.optInt("fiHide") != 0
                    val fiUser = RUser(fi, decodedName, 0, auth = false, hide = isHide, cqj = false)
                    flyMessage = FlyText(fiUser, flyText)
                }

                if (flyMessage != null) {
                    listener?.onFlyText(flyMessage.displayText)

                    /** Also shown in the public chat. */
                    val user = flyMessage.sender
                    // The public chat copy keeps the sender's uid, hide flag and nickname, but
                    // uses the message content, not displayText.
                    val sender = MSender(user.uid, user.hide, user.nickname)
                    val message = ChatMessage(sender = sender, content = flyMessage.content)
                    listener?.onPublicMessage(message)
                }
            }

            // The first "|" part of the decoded msg is the prize amount, and toInt throws if it is
            // not numeric. A win by the current user is always posted publicly and privately. At
            // 10000 or more it uses the large overlay, and below that the small prize view on the
            // UI thread.
            2 -> {
                val parts = Regex("\\|").split(content)
                val amount = parts[0].toInt()
                if (fiId == myUserId) {
                    val prize = MessageConverter.parseGiftPrize(obj, myUserId)
                    if (prize != null) {
                        listener?.onPublicMessage(prize)
                        sendPrivateMessage(prize)
                        if (amount >= 10000) {
                            showEndingPrize(null, prize)
                            return
                        }
                        roomActivity.runOnUiThread { showSmallPrize(amount) }
                    }
                } else if (parts.size >= 4 && !msgRoomId.contains(roomId)) {
                    CommonUtils.truncateNickname(IvpCommonUtils.unicodeToString(fromName))
                    val prefs = SharedPrefs.getInstance("")
                    val key = "${myUserId}_$fiId"
                    val lastShown = prefs.prefs.getLong(key, 0L)
                    // For example, a notice stored at time T blocks the same sender until T +
                    // 3600000. The stored time is updated only when a notice is actually sent.
                    val hourPassed = System.currentTimeMillis() - lastShown >= 3600000L
                    if (amount > 30000 && hourPassed) {
                        val bigPrize = MessageConverter.parseGiftBigPrize(obj)
                        if (bigPrize != null) {
                            sendPrivateMessage(bigPrize)
                            prefs.putLong(key, System.currentTimeMillis())
                        }
                    }
                } else if (amount >= 500) {
                    val prize = MessageConverter.parseGiftPrize(obj, myUserId)
                    if (prize != null) {
                        listener?.onPublicMessage(prize)
                        if (amount >= 10000) {
                            showEndingPrize(null, prize)
                        }
                    }
                }
            }

            // Sunlight prize. content is a comma list of winner ids, and the public line is always
            // posted. If the current user's id is listed and info is non-empty, info is parsed as
            // an Int and added through modifyGiftGoldBean once, and the loop stops at the first
            // match.
            3 -> {
                val winners = Regex(",").split(content)
                val sunlightPrize = MessageConverter.parseSunlightPrize(obj)
                listener?.onPublicMessage(sunlightPrize)
                val myId = "" + myUserId
                for (winner in winners) {
                    if (winner == myId) {
                        if (info.length > 0) {
                            roomActivity.modifyGiftGoldBean(info.toInt())
                        }
                        return
                    }
                }
            }

            // Spot messages from this path are not filtered by showId, unlike code 50 type 22 in
            // handleMessage.
            30 -> handleSpotMessage(obj)

            32 -> {
                val showSn = obj.optInt("showSn")
                val winValue = obj.optString("winValue")
                // The show sn selects the SVGA file, and winValue goes to the ReportTask callback
                // unchanged.
                SvgaGiftFileGetter(showSn, ReportTask(showSn, 0, this, winValue)).load()
            }
        }
    }

    /**
     * Handles game action messages.
     */
    fun handleGameAction(type: Int, message: String) {
        // Types other than 1, 3 and 5 are ignored.
        val activity = roomActivity

        when (type) {
            1 -> {
                /** Game start: skip while a CC game is running, otherwise query the token. */
                if (activity.isCCGamePlaying()) {
                    return
                }
                // Starting a game clears the seckill flag, so a later result query reports a plain
                // game unless a seckill drop arrives first.
                isSeckill = false
                activity.queryGameRETokenThenStart(message)
            }

            3 -> {
                /** Seckill drop: forward to the Cocos layer via RE_DropGoodsMsg. */
                try {
                    // Invalid JSON is only logged, and isSeckill keeps its earlier value. A drop
                    // without isSeckill 1 is not forwarded at all.
                    val json = JSONObject(message)
                    if (json.optInt("isSeckill") == 1) {
                        isSeckill = true
                        val dropMsg = JSONObject()
                        dropMsg.put("RE_DropGoodsMsg", json)
                        activity.sendC2dxMessage(dropMsg)
                    }
                } catch (e: JSONException) {
                    LogHolder.logger.warn()
                }
            }

            5 -> {
                /** Game result: show the result and refresh the loot state. */
                val resultMessage = MessageConverter.parseLootResult(message)
                listener?.onPublicMessage(resultMessage)

                // Uses whatever isSeckill the last start or drop left behind.
                activity.queryLootResult(isSeckill)
            }
        }
    }

    /**
     * Handles a system notice.
     *
     * Content format: parts split by the |#| separator:
     * - index[0]: shown in the public chat
     * - index[2]: sent as a private message
     */
    fun handleSystemNotice(content: String) {
        // For example, "a|#|b|#|c" shows "a" publicly and sends "c" privately, and the middle part
        // is never used. An empty content splits to one empty part, so nothing is shown.
        val contentList = Regex("\\|#\\|").split(content)
        contentList.size
        var room = ""
        val topLog = if (contentList.isNotEmpty()) contentList[0] else ""

        if (contentList.size > 2) {
            room = contentList[2]
        }

        if (topLog.isNotEmpty()) {
            val announcement = MessageConverter.stringToSystemTextWithIcon(
                topLog,
                "quavevo/img/room.png",
            )
            listener?.onPublicMessage(announcement)
        }

        if (room.isNotEmpty()) {
            sendPrivateMessage(
                MessageConverter.stringToSystemTextWithIcon(
                    room,
                    "quavevo/img/room.png",
                ),
            )
        }
    }

    /**
     * Handles a level upgrade message.
     *
     * - tyStr "0": shown in the public chat, and privately to the upgraded user
     * - tyStr "1": shown in the public chat
     */
    fun handleLevelUpgrade(fiPermission: Int, tyStr: String, obj: JSONObject) {
        // fiPermission is compared with myUserId, so here it carries a user id. Any tyStr other
        // than "0" or "1" is ignored.
        if (tyStr == "0") {
            val message = MessageConverter.parseLevelUpgrade(obj, false)
            listener?.onPublicMessage(message)
            if (fiPermission == myUserId) {
                sendPrivateMessage(MessageConverter.toPrivateMessage(message))
            }
        } else if (tyStr == "1") {
            val message = MessageConverter.parseLevelUpgrade(obj, true)
            listener?.onPublicMessage(message)
        }
    }

    /**
     * Loads the animation resource of a gift and plays it.
     *
     * @param giftSn    gift serial number
     * @param giftCount number of gifts
     */
    fun requestGiftShow(giftSn: Int, giftCount: Int) {
        // The callback is built with mode 4. Every caller in this class passes a count of 0.
        val resourceLoader = LuxuryGiftFileGetter(giftSn, GiftTask(this, giftSn, giftCount, 4))
        resourceLoader.load()
    }

    /**
     * Insert a priority gift thread into the play stack.
     *
     * The thread goes before the first non-priority thread after the head of
     * the queue, or to the end if there is none.
     *
     * @param thread gift thread to insert
     */
    fun insertPriorityThread(thread: GiftThread) {
        // For example, with [head, N1, N2] the thread goes to index 1, giving [head, T, N1, N2].
        // With [head, P1, N2] it goes to index 2. With [head, P1] it is appended. Index 0 is never
        // displaced, even when the head is not a priority effect.
        val stack = this.giftPlayStack
        if (stack.isEmpty()) {
            stack.add(thread)
            return
        }

        val stackSize = stack.size
        for (i in 1 until stackSize) {
            if (!stack[i].isPriorityEffect()) {
                stack.add(i, thread)
                return
            }
        }

        /** Only priority threads are queued: append to the end. */
        stack.add(stack.size, thread)
    }

    /**
     * Whether the current user is involved in this message.
     *
     * @param fi sender user ID
     * @param ti target user ID
     * @return true if current user is fi (with valid ti) or ti
     */
    fun isInvolvingMe(fi: Int, ti: Int): Boolean {
        // For example, with myUserId 7: (7, 3) and (3, 7) are true, while (7, 0) and (0, 0) are
        // false. Being the sender counts only when a positive target is also present.
        return (fi > 0 && fi == myUserId && ti > 0) || (ti > 0 && ti == myUserId)
    }

    /**
     * Switches the luxury gift view when a Cocos gift does not fit the current mode.
     *
     * @param thread the gift thread to check
     * @return true if the view was switched, false to proceed normally
     */
    fun handleCocosGift(thread: GiftThread): Boolean {
        // Only Cocos threads can cause a switch. Mode 0 with a private gift switches the view to
        // 1, and mode 1 with a non-private gift switches it to 0. Returning true makes canPlayGift
        // false, so the caller queues the thread rather than starting it.
        if (thread is CocosGiftThread) {
            val activity = roomActivity
            if (activity.mRoomC2dxUtils.manager.currentMode == 0 && thread.isPrivateGift()) {
                activity.initLuxuryGiftView(1)
                return true
            }

            if (activity.mRoomC2dxUtils.manager.currentMode == 1 && !thread.isPrivateGift()) {
                activity.initLuxuryGiftView(0)
                return true
            }
        }

        return false
    }

    /**
     * Send a private message to the current user.
     *
     * Delegates to [listener] for UI display.
     *
     * @param msgBean the private message to send
     */
    fun sendPrivateMessage(msgBean: MessageType) {
        // Nothing is sent while listener is null.
        listener?.onPrivateMessage(msgBean)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogHolder.logger.info()
        // The null token removes every pending callback and message, including what=1 messages
        // posted by onGiftPlayOver that have not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    /** Called when a gift full-screen animation finishes. */
    override fun onGiftPlayOver() {
        // The message goes through the main-looper handler, so the handler processes it on the
        // main thread whichever thread calls this.
        val msg = Message()
        msg.what = 1
        msg.arg1 = 0
        handler.sendMessage(msg)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Handles a PK message.
     *
     * Types used:
     * - 20: PK contribution
     * - 10: PK start
     * - 11: PK score update
     * - 12: PK finish
     * - 13: PK punishment
     * - 23: PK lock info
     *
     * @param json message body parsed into a [PkBean]
     * @param obj  full message JSON body
     */
    fun handlePkMessage(json: String, obj: JSONObject) {
        // The string form of the body is parsed into PkBean, while obj is kept for fields that are
        // read straight from the JSON.
        val pkBean = IvpCommonUtils.parseJsonToObject(PkBean::class.java, json) as PkBean
        val isGame = pkBean.isGame == 1

        /** Sub-type carried in the "type" field of the PK JSON body. */
        val pkType = pkBean.type

        // Types 20 and 23 are served from obj and return early. For 12 and 13, game PKs produce no
        // finish or punish event. Any other type does nothing.
        if (pkType == 20) {
            val peerMessage = MessageConverter.parsePKContribution(obj)
            listener?.onPublicMessage(peerMessage)
            return
        }

        if (pkType == 23) {
            val emceeId = obj.optInt("emceeId")
            val elviRen = obj.optInt("elviRen")
            val failNum = obj.optInt("failNum")
            val leftTimes = obj.optLong("leftTimes")
            listener?.onElviRenInfo(emceeId, elviRen, failNum, leftTimes)
            return
        }

        if (pkType == 10) {
            listener?.onPkStart(pkBean)
        } else if (pkType == 11) {
            listener?.onUpdatePkScore(pkBean)
        } else if (pkType == 12) {
            if (!isGame) {
                listener?.onPkFinish(pkBean)
            }
        } else if (pkType == 13) {
            if (!isGame) {
                listener?.onPkPunish()
            }
        }
    }

    companion object {
        /** Gift counts that have their own count icon. */
        @JvmField
        val luckyNumbers: IntArray = intArrayOf(22, 50, 66, 99, 100, 520, 999, 1314, 3344)

        @JvmStatic
        fun buildSamPath(giftSn: Int): String {
            return UserCache.animaPath + giftSn + "/" + giftSn + ".sam"
        }

        /**
         * Parse AnnualFinishItem from a JSON field string.
         *
         * @param rankNum finish rank 1-3
         * @param jsonStr JSON string (fields: nickName, avatar, serverId, num)
         */
        @JvmStatic
        fun parseAnnualFinishItem(rankNum: Int, jsonStr: String): AnnualFinishItem? {
            // Invalid JSON, including an empty string, is logged and gives null. Missing fields in
            // valid JSON give "" or 0.
            try {
                val json = JSONObject(jsonStr)
                val nickName = json.optString("nickName")
                val avatar = json.optString("avatar")
                val serverId = json.optInt("serverId")
                val num = json.optInt("num")
                return AnnualFinishItem(rankNum, nickName, avatar, serverId, num)
            } catch (e: JSONException) {
                e.toString()
                LogHolder.logger.warn()
            }

            return null
        }
    }

    /**
     * Play an mp4 gift animation.
     *
     * @param giftSn     gift SN
     * @param type       1 plays from the gift mp4 path, other values from the car mp4 path
     * @param isPriority whether to insert ahead of normal queued effects
     */
    fun playMp4Gift(giftSn: Int, type: Int, isPriority: Boolean) {
        // Type 2 effects are dropped in Cocos mode, while type 1 effects are still queued or
        // played there.
        if (type == 2 && isInCocosMode) {
            return
        }

        // For example, type 1 and giftSn 5 give mp4GiftPath + "5.mp4"; any other type (2, an entry
        // car) uses mp4CarPath.
        val path = if (type == 1) {
            "${UserCache.mp4GiftPath}$giftSn.mp4"
        } else {
            "${UserCache.mp4CarPath}$giftSn.mp4"
        }

        // Marking the thread as priority before it is queued lets later insertPriorityThread calls
        // place other threads after it.
        val thread: GiftThread = Mp4GiftThread(roomActivity, path, type)
        if (isPriority) {
            thread.setPriorityEffect()
        }

        val stack = this.giftPlayStack
        stack.size
        // The thread starts at once only when canPlayGift allows it and no SVGA effect is playing.
        // It then becomes mPlayThread, is added as the head of the stack, and runs on a new thread
        // named "giftThread". Otherwise a priority thread is inserted and any other thread is
        // appended.
        if (canPlayGift(thread) && !roomActivity.svgaPlaying) {
            this.mPlayThread = thread
            stack.add(thread)
            Thread(
                this.mPlayThread,
                "giftThread",
            ).start()
            return
        }

        if (isPriority) {
            insertPriorityThread(thread)
            return
        }

        stack.add(thread)
    }

    /**
     * Play an SVGA gift animation.
     *
     * @param giftSn    gift SN
     * @param priority  play type passed to the thread
     * @param name      sender name for display
     */
    fun playSvgaGift(giftSn: Int, priority: Int, name: String) {
        // Nothing happens in Cocos mode. sn 6617 is the one sam gift and is queued by priority
        // insertion. It is only flagged as sam and not marked with setPriorityEffect, so later
        // priority inserts may go ahead of it.
        if (!isInCocosMode) {
            val isSamGift = giftSn == 6617
            val thread = SvgaGiftThread(roomActivity, priority, giftSn, name, isSamGift)
            val canPlay = canPlayGift(thread)
            val isPlaying = roomActivity.mp4Playing
            val stack = this.giftPlayStack
            stack.size

            // The thread starts at once only when canPlayGift allows it and no MP4 effect is
            // playing, and it then becomes the stack head.
            if (canPlay && !isPlaying) {
                this.mPlayThread = thread
                stack.add(thread)
                Thread(
                    this.mPlayThread,
                    "giftThread",
                ).start()
                return
            }

            if (isSamGift) {
                insertPriorityThread(thread)
                return
            }

            // Priority values 1 and 2 both append to the end of the queue. Any other value is
            // neither started nor queued, so the effect is dropped.
            if (priority == 1) {
                stack.add(thread)
                return
            }

            if (priority == 2) {
                stack.add(stack.size, thread)
            }
        }
    }

    /**
     * Shows a win under 10000 in a small prize view at the bottom of the room; the view takes
     * itself out of its row when its animation ends. Amounts of zero or less show nothing.
     */
    fun showSmallPrize(amount: Int) {
        // Each call adds a new bottom-centered row to container, with wrap-content width and full
        // height, holding one prize view. When the animation ends, DispatchingAction 18 runs with
        // the row and the view. Amounts of zero or less return before any view is built.
        if (amount <= 0) return
        val row = LinearLayout(roomActivity)
        row.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        )
        val prizeView = SendGiftSmallPrizeView(roomActivity)
        prizeView.onAnimationEnd = { DispatchingAction(18, row, prizeView)() }
        row.addView(prizeView)
        container.addView(row)
        prizeView.show(amount)
    }

    /**
     * Shows the large prize overlay for a text or a gift prize.
     *
     * Creates the [SendGiftLargePrizeView] on first use.
     */
    fun showEndingPrize(
        showTip: String?,
        prizePool: GiftPrizeMessage?,
    ) {
        // TextUtils.isEmpty treats a null tip as empty, so the call does nothing only when there
        // is neither a tip nor a prize.
        if (TextUtils.isEmpty(showTip) && prizePool == null) return

        // The view is built on first use, and DispatchRunnable 28 is posted to the UI thread only
        // that one time. Later calls reuse the view.
        if (this.largePrizeView == null) {
            this.largePrizeView = SendGiftLargePrizeView(roomActivity)
            roomActivity.runOnUiThread(
                DispatchRunnable(28, this),
            )
        }

        val prizeView = this.largePrizeView
        if (prizeView != null) {
            // show is launched in the view's own coroutine scope, so this method returns before
            // the overlay has finished.
            prizeView.scope.launch {
                prizeView.show(prizePool, showTip)
            }
        }
    }

    /**
     * Handles a spot message.
     *
     * Skips a message equal to the last stored one, otherwise stores it and
     * posts it to the activity as a [SpotMessage].
     */
    fun handleSpotMessage(json: JSONObject) {
        // Duplicate check against the last handled message, comparing the full JSON text exactly.
        // Equal content written with a different key order therefore counts as a new message.
        val prefs = SharedPrefs.getInstance("")
        val key = this.spotKey
        val currentKey = prefs.getString(key)
        val sJsonString = json.toString()

        "spot jsonString: $sJsonString"
        if (currentKey == sJsonString) {
            return
        }

        // The new JSON is stored before parsing and posting, and it replaces the earlier value, so
        // only the most recent spot message is remembered.
        SharedPrefs.getInstance("").putString(key, sJsonString)
        val spotMessage: SpotMessage = ModelUtil.parseToSpotMessage(json)
        val runnable = ActionRunnable(24, this, spotMessage)
        roomActivity.runOnUiThread(runnable)
    }
}
