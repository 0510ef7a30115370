/*
 * Turns raw room-socket payloads (JSONObject fields, '|' or '`#`' separated strings, gift events
 * and network results) into the message models a chat list renders. Most parsers are independent
 * and read fields with opt* calls, so a missing key yields 0, an empty string or false rather than
 * an error. The JSONObject extension readers build the sender and receiver parts and are shared by
 * nearly every parser. Chat messages pick up their final border later through adaptMessage. That
 * border comes from getMessageBorder, which sends ids in localBorder to bundled assets and all
 * other ids to files cached under UserCache.msgBorderPath, both on Dispatchers.IO.
 */
package com.welvidor.natives.ivp.common.bean.message

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.bindings.appendHighlight
import com.welvidor.natives.ivp.message.prependIdentity
import app.border.BorderConfigLoader
import app.border.BorderDataType
import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderColors
import com.welvidor.natives.ivp.message.border.remoteBorderConfig
import com.welvidor.natives.ivp.message.border.MColorBorder
import com.welvidor.natives.ivp.message.border.MNinePatchBorder
import com.welvidor.natives.ivp.message.border.MSpecialLocalBorder
import com.welvidor.natives.ivp.message.border.MSpecialRemoteBorder
import com.welvidor.natives.ivp.message.border.MBorderStrategy as StickerState
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createTransparentBorder
import com.welvidor.natives.ivp.message.MBroadcast as BroadcastMessage
import com.welvidor.natives.ivp.message.MChat as ChatMessage
import com.welvidor.natives.ivp.message.MChatVoice as ChatVoice
import com.welvidor.natives.ivp.message.MLink
import com.welvidor.natives.ivp.message.MCouponComplete as CouponCompleteMessage
import com.welvidor.natives.ivp.message.MFarm as FarmMessage
import com.welvidor.natives.ivp.message.MGift as GiftMessage
import com.welvidor.natives.ivp.message.MGiftPrize as GiftPrizeMessage
import com.welvidor.natives.ivp.message.MGoldGuardInfo
import com.welvidor.natives.ivp.message.MessageType as GoodsViewHolder
import com.welvidor.natives.ivp.message.MGuard as GuardMessage
import com.welvidor.natives.ivp.message.MIdentity as HtmlElement
import com.welvidor.natives.ivp.message.MKick as KickMessage
import com.welvidor.natives.ivp.message.MLootResult as LootResultMessage
import com.welvidor.natives.ivp.message.MLoveInfo
import com.welvidor.natives.ivp.message.MLuckyRedPacketPrize as LuckyRedPacketPrize
import com.welvidor.natives.ivp.message.CQJSkill
import com.welvidor.natives.ivp.message.MOutRoomGiftBigPrize as OutRoomGiftBigPrize
import com.welvidor.natives.ivp.message.MPKContribution as PkContribution
import com.welvidor.natives.ivp.message.MReceiver as ReceiverInfo
import com.welvidor.natives.ivp.message.MRichLevel
import com.welvidor.natives.ivp.message.MRichLevelUpgrade as RichLevelUpgradeMessage
import com.welvidor.natives.ivp.message.MRoomAttribute as RoomAttributeMessage
import com.welvidor.natives.ivp.message.MSender
import com.welvidor.natives.ivp.message.MRunWayPrize as RunWayPrizeMessage
import com.welvidor.natives.ivp.message.MDecoded as RunWayTipMessage
import com.welvidor.natives.ivp.message.MSeal as SealMessage
import com.welvidor.natives.ivp.message.MShut as ShutMessage
import com.welvidor.natives.ivp.message.MSimpleUser
import com.welvidor.natives.ivp.message.MSunlightPrize as SunlightPrizeMessage
import com.welvidor.natives.ivp.message.MSystemConcat as SystemConcatMessage
import com.welvidor.natives.ivp.message.SystemConcatPart
import com.welvidor.natives.ivp.message.MSystemPlainText as SystemPlainTextMessage
import com.welvidor.natives.ivp.message.MToggleAdmin as ToggleAdminMessage
import com.welvidor.natives.ivp.message.MWordCollection as WordCollectionMessage
import com.welvidor.natives.ivp.message.MNorsatiaPrize as NorsatiaPrizeMessage
import com.welvidor.natives.ivp.message.MNorsatiaSystem as NorsatiaSystemMessage
import app.config.UserCache
import app.message.bus.RSendGift
import app.media3.PictureFileUtils
import app.ui2.LogHolder
import app.ui2.CommonUtils
import com.welvidor.ivp.core.util.parseIntOrNull
import com.welvidor.ivp.core.util.intOrZero as toIntOrZero
import app.border.LifecycleHelper.fileExists
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkGrabRunwayPrize
import com.welvidor.ivp.core.toDynamicString
import com.welvidor.natives.ivp.chatroom.entity.message.WinBean
import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.loadBitmapFromAssets
import json.JsonParser
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/** The room message parsers and builders, called as MessageConverter.parseX(...). */
object MessageConverter {

/**
 * Border ids drawn from bundled assets; together with customBorder they make up localBorder, so an
 * id listed here needs an asset folder and a colorMap entry in getLocalBorder.
 */
val annualBorder = intArrayOf(8046, 8047, 8048, 8049, 8050, 8051, 8052, 8054, 8055)
/**
 * Further asset-backed border ids; getLocalBorder's colorMap holds an entry for each one, so its
 * first() lookup always finds a match for ids in localBorder.
 */
val customBorder = intArrayOf(
    8073, 8074,
    8079, 8080, 8108, 8116, 8118, 8142, 8195, 8196, 8209,
)
/**
 * Concatenation of annualBorder then customBorder: copyOf pads the 9 annual ids with 11 zeros to a
 * length of 20, and arraycopy then fills indices 9 to 19 with the custom ids.
 */
val localBorder =
    annualBorder.copyOf(annualBorder.size + customBorder.size).also {
        // Without this copy the padded slots would stay 0, and the membership checks in
        // getMessageBorder and getLocalBorder would miss every custom id.
        System.arraycopy(
            customBorder,
            0,
            it,
            annualBorder.size,
            customBorder.size
        )
    }

/**
 * Only ChatMessage is rebuilt. It gets a border resolved from its border id, falling back to a
 * plain MColorBorder when no local or remote border is found, and every other field is copied
 * unchanged. All other message types are returned as the same instance.
 */
suspend fun adaptMessage(context: Context, message: GoodsViewHolder): GoodsViewHolder {
    when (message) {
        is ChatMessage -> {
            // Suspends while border bitmaps load on the IO dispatcher, so this must be called from
            // a coroutine.
            val remoteBorder = getMessageBorder(context, message.border.id)
            val newBorder = MBorder(
                id = message.border.id,
                strategy = remoteBorder ?: MColorBorder()
            )
            return ChatMessage(
                viewType = message.viewType,
                border = newBorder,
                sender = message.sender,
                receiver = message.receiver,
                content = message.content,
                flyText = message.flyText,
                whisper = message.whisper,
                norsatia = message.norsatia,
                voice = message.voice,
                pauseAudio = message.pauseAudio,
            )
        }
        else -> return message
    }
}

/**
 * A null id returns null at once. Ids in localBorder go to getLocalBorder (for example 8116), and
 * any other id, for example 5000, goes to getRemoteBorderFromStorage, which itself returns null
 * for ids of 0 or below.
 */
suspend fun getMessageBorder(context: Context, rawValue: Int?): StickerState? {
    val borderValue = rawValue ?: return null
    return if (borderValue in localBorder) {
        getLocalBorder(context, borderValue)
    } else {
        getRemoteBorderFromStorage(borderValue)
    }
}

/**
 * Live or transparent rooms get the transparent border, and all other rooms get the default
 * border. Several parsers below pass their isLive or isTransparent flag straight through to this.
 */
fun defaultBorderByRoom(isTransparent: Boolean): MBorder = when (isTransparent) {
    true -> createTransparentBorder()
    false -> createDefaultBorder()
}

/**
 * Parses a public chat payload and hands at most one message to onPublicMessage. act 0 gives a
 * chat with no receiver, any act up to 2 (including negatives) gives a chat addressed to the tn/ti
 * user, act 10 gives a FarmMessage, and act 8 only calls payload with a fully identified sender
 * and emits nothing. Every other act is dropped.
 */
@JvmOverloads
@JvmStatic fun getPubHtml(
    jso: JSONObject,
    isLive: Boolean = false,
    payload: ((MSender) -> Any?)? = null,
    onPublicMessage: (GoodsViewHolder) -> Unit,
): Unit {
    val loveLv = jso.optInt("loveLv")
    val loveName = jso.optString("loveName")
    val goldLv = jso.optInt("goldLv")

    // Single-argument URLDecoder.decode uses the platform default charset and throws
    // IllegalArgumentException on a malformed percent escape. That exception is not caught here.
    val content = URLDecoder.decode(jso.optString("msg"))
    val act = jso.optInt("act")
    val borderId = jso.optInt("info")
    // When the room id prefix does not parse, roomIdInt is null, so the host check below is false
    // for every sender.
    val roomIdInt = CommonUtils.extractRoomPrefix(jso.optString("roomId")).parseIntOrNull()
    val voiceMsgId = jso.optInt("msgId")
    val voiceUrl = jso.optString("url")
    val duration = jso.optInt("duration")
    // A voice clip needs both a non-empty url and a positive duration; for example url "a.mp3"
    // with duration 0 gives no voice.
    val voice =
        if (voiceUrl.isNotEmpty() && duration > 0) ChatVoice(voiceMsgId, voiceUrl, duration) else null

    // A message is dropped only when it has neither text nor voice, so a voice clip with empty
    // text still goes through.
    if (content.isEmpty() && voice == null) {
        LogHolder.logger.w()
        return
    }

    val sender = jso.messageSenderWithoutIdentity()
    // Identities are added only outside live rooms, with prependIdentity called for love (only
    // when act < 2), then gold guard, then rich level. In live rooms the sender carries no
    // identities.
    if (!isLive) {
        if (act < 2) {
            sender.prependIdentity(MLoveInfo(loveLevel = loveLv, loveName = loveName))
        }
        sender.prependIdentity(MGoldGuardInfo(level = goldLv))
        // Compares the sender's uid with the numeric room prefix to flag the room owner on the
        // rich-level badge.
        val isHost = sender.uid == roomIdInt
        sender.prependIdentity(
            MRichLevel(
                level = sender.rich,
                host = isHost
            )
        )
    }

    // The border id comes from the "info" field. Its strategy starts as MColorBorder, and
    // adaptMessage swaps it for the real one later.
    val border = when (isLive) {
        true -> createTransparentBorder()
        false -> MBorder(borderId, MColorBorder())
    }

    var message: GoodsViewHolder? = null
    when {
        act == 0 -> message = ChatMessage(
            border = border,
            sender = sender,
            content = content,
            voice = voice,
        )

        act <= 2 -> message = ChatMessage(
            border = border,
            sender = sender,
            receiver = jso.messageReceiverWithLevel(),
            content = content,
            voice = voice,
        )

        // messageSender() is called with its default isLive = true, so this sender carries love,
        // gold and rich identities regardless of this method's isLive.
        act == 8 -> payload?.invoke(jso.messageSender())

        act == 10 -> message = FarmMessage(sender = sender, content = content)
    }

    if (message != null) {
        onPublicMessage(message)
    }
}

/**
 * Builds a fixed local hint with a clickable link, and the click is forwarded to onClickLink. No
 * border is passed, so the model's default applies.
 */
fun simulateFireWoodHintMessage(onClickLink: () -> Unit) = SystemPlainTextMessage(
    text = "你有待赠送的木材，送出后可提升火力值和火力称号，还可获得宝箱奖励，",
    precedingIconPath = "quavevo/img/imi_promotion.png",
    link = MLink(
        text = "去送出木材",
        color = Color.parseColor("#348dfb"),
        onClick = { onClickLink() },
    )
)

/**
 * Assembles a prefix part plus exactly three text parts from the sysMsg and text1 to text3 keys.
 * Absent keys still produce parts, with empty text and color. Bold is any non-zero value, so 2
 * counts as bold.
 */
fun toSysMsg(msg: JSONObject): SystemConcatMessage {
    val concatMain = SystemConcatPart(
        text = msg.optString("sysMsg"),
        color = msg.optString("sysMsgColor"),
        bold = msg.optInt("sysMsgBold") != 0,
    )
    val concatParts = listOf(
        SystemConcatPart(
            text = msg.optString("text1Msg"),
            color = msg.optString("text1Color"),
            bold = msg.optInt("text1Bold") != 0,
        ),
        SystemConcatPart(
            text = msg.optString("text2Msg"),
            color = msg.optString("text2Color"),
            bold = msg.optInt("text2Bold") != 0,
        ),
        SystemConcatPart(
            text = msg.optString("text3Msg"),
            color = msg.optString("text3Color"),
            bold = msg.optInt("text3Bold") != 0,
        ),
    )
    // Only a toSee value of exactly 1 marks the message for broadcast; 0, 2 or a missing key do
    // not.
    val toAll = msg.optInt("toSee") == 1

    return SystemConcatMessage(
        prefix = concatMain,
        parts = concatParts,
        isForBroadcast = toAll,
    )
}

/**
 * Only watchType 1, 2 or 3 yields a message, and the type is passed through as guardType; 0, a
 * missing key or 4 returns null.
 */
fun parseGuardOrLove(jso: JSONObject): GuardMessage? {
    val watchType = jso.optInt("watchType")
    return if (watchType in 1..3) {
        GuardMessage(user = jso.messageSenderWithoutIdentity(), guardType = watchType)
    } else null
}

/**
 * getString throws JSONException when "msg" is missing, unlike the opt* reads used elsewhere.
 */
@Throws(JSONException::class)
fun parseRoomAttribute(jso: JSONObject): RoomAttributeMessage {
    val content = jso.getString("msg")
    val sender = jso.messageSenderWithoutIdentity()
    // The attribute is the last character of msg, so "abc2" gives "2". An empty msg makes
    // substring(-1) throw StringIndexOutOfBoundsException.
    val attr = content.substring(content.length - 1)
    return RoomAttributeMessage(sender = sender, attribute = attr)
}

@JvmOverloads
@JvmStatic fun parseKick(
    jso: JSONObject,
    isTransparent: Boolean = false,
): KickMessage {
    val sender = jso.messageSenderWithoutIdentity()
    val receiver = jso.simpleMessageReceiver()
    // Only act 2 counts as a skill kick; any other act, 0 included, gives useSkill = false.
    val isKickout = jso.optInt("act") == 2
    val border = defaultBorderByRoom(isTransparent)
    return KickMessage(border = border, sender = sender, receiver = receiver, useSkill = isKickout)
}

@JvmOverloads
@JvmStatic fun parseShutUp(
    jso: JSONObject,
    isTransparent: Boolean = false,
): ShutMessage {
    val act = jso.optInt("act")
    val sender = jso.messageSenderWithoutIdentity()
    val receiver = jso.simpleMessageReceiver()
    // act 2 mutes and act 1 lifts the mute. Any other value sets both flags false.
    val isMute = act == 2
    val cancelMute = act == 1
    val border = defaultBorderByRoom(isTransparent)
    return ShutMessage(border = border, sender = sender, receiver = receiver, useSkill = isMute, recover = cancelMute)
}

@JvmOverloads
fun parseNotice(
    jso: JSONObject,
    isLive: Boolean = false,
): SystemPlainTextMessage {
    val titleRaw = jso.optString("title")
    // An empty title falls back to a fixed default, and a full-width colon is always appended. For
    // example, title "T" and msg "hi" give "T：hi".
    val titleWithColon = (if (titleRaw.isEmpty()) "公告" else titleRaw) + "："
    val content = titleWithColon + jso.optString("msg")
    // isLive is passed as the transparency flag, so live rooms get the transparent border.
    val border = defaultBorderByRoom(isLive)
    return SystemPlainTextMessage(
        border = border,
        text = content,
    )
}

fun parseWordCollection(jso: JSONObject): WordCollectionMessage {
    return WordCollectionMessage(giftId = jso.optInt("giftSn"))
}

/**
 * act 1 grants admin and act 0 revokes it. Any other act, including a missing key, returns null.
 */
fun parseSetAdmin(jso: JSONObject): ToggleAdminMessage? {
    val act = jso.optInt("act")
    if (act == 0 || act == 1) {
        return ToggleAdminMessage(
            target = jso.simpleMessageReceiver(),
            admin = act == 1,
        )
    }
    return null
}

fun parseLuckyRedPacketPrize(jso: JSONObject): LuckyRedPacketPrize {
    return LuckyRedPacketPrize(
        receiver = jso.simpleMessageReceiver(),
        giftId = jso.optInt("giftSn"),
    )
}

@JvmOverloads
fun stringToSystemPlainText(
    msg: String,
    isLive: Boolean = false
): SystemPlainTextMessage {
    val border = defaultBorderByRoom(isLive)
    return SystemPlainTextMessage(
        border = border,
        text = msg,
    )
}

/**
 * Unlike stringToSystemPlainText, this sets no border and shows the given icon before the text.
 */
@JvmOverloads
fun stringToSystemTextWithIcon(
    msg: String,
    iconPath: String = "quavevo/img/imi_promotion.png",
) = SystemPlainTextMessage(
    text = msg,
    precedingIconPath = iconPath,
)

fun parseCouponComplete(jso: JSONObject) =
    CouponCompleteMessage(content = jso.optString("msg"), url = jso.optString("url"))

/**
 * Returns a copy marked private; the original instance is left unchanged.
 */
@JvmStatic fun toPrivateMessage(message: RunWayPrizeMessage): RunWayPrizeMessage {
    return message.copy(
        isPrivate = true,
    )
}

/**
 * Besides marking the seal private, this replaces its border with the room default for the given
 * isLive flag.
 */
@JvmOverloads
@JvmStatic fun toPrivateMessage(
    message: SealMessage,
    isLive: Boolean = false,
): SealMessage {
    return message.copy(
        isPrivate = true,
        border = defaultBorderByRoom(isLive),
    )
}

@JvmStatic fun toPrivateMessage(message: RichLevelUpgradeMessage): RichLevelUpgradeMessage {
    return message.copy(
        isPrivate = true,
    )
}

@JvmOverloads
@JvmStatic fun parseSeal(
    jso: JSONObject,
    isLive: Boolean = false,
): SealMessage? {
    // msg must be a plain integer string. "12" gives seal 12, while "" or "12a" throws
    // NumberFormatException, which is logged and turned into null.
    val sealId = try {
        jso.optString("msg").toInt()
    } catch (e: Exception) {
        LogHolder.logger.w()
        return null
    }
    val sender = jso.messageSenderWithoutIdentity()
    val receiver = jso.simpleMessageReceiver()
    val border = defaultBorderByRoom(isLive)
    return SealMessage(
        viewType = 15,
        border = border,
        sender = sender,
        receiver = receiver,
        sealId = sealId,
        isPrivate = false
    )
}

/**
 * Only isgrab 0 or 1 produces a message, with giftNum taken from "total". Any other value returns
 * null.
 */
fun parseRunWayPrize(jso: JSONObject): RunWayPrizeMessage? {
    val isgrab = jso.optInt("isgrab")
    return when {
        isgrab == 0 || isgrab == 1 -> RunWayPrizeMessage(
            viewType = 18,
            border = createDefaultBorder(),
            sender = jso.messageSenderWithoutIdentity(),
            giftNum = jso.optInt("total"),
            isPrivate = false,
        )

        else -> null
    }
}

fun parseRunWayError(): RunWayTipMessage {
    return RunWayTipMessage(content = UiText.StringResource(R.string.imi_runway_gift_fail))
}

/**
 * awardType 0 builds a text with the prize amount highlighted, and awardType 1 highlights the gift
 * name joined to the count. For example, name "Rose" with prize 3 gives "Rosex3", and a null name
 * gives "x3". Any other awardType returns null.
 */
fun parseRunWaySuccess(model: NetworkGrabRunwayPrize): RunWayTipMessage? {
    val prize = model.prize.toIntOrZero()
    return when (model.awardType) {
        0 -> {
            val builder = SpannableStringBuilder()
            builder.append("成功领取到")
            builder.appendHighlight(prize.toString())
            builder.append("金豆哦~")
            RunWayTipMessage(content = SpannedString(builder).toDynamicString())
        }

        1 -> {
            val giftText = (model.smallGiftName ?: "") + "x" + prize
            val builder = SpannableStringBuilder()
            builder.append("成功领取到 ")
            builder.appendHighlight(giftText)
            builder.append(",礼物已放入库存中！")
            RunWayTipMessage(content = SpannedString(builder).toDynamicString())
        }

        else -> null
    }
}

fun parseLootResult(msg: String): LootResultMessage {
    return LootResultMessage(content = msg)
}

/**
 * Maps the short keys fn, tn, gi, gn, num and score straight through. Count and score stay
 * strings, so no number parsing happens here.
 */
fun parsePKContribution(jso: JSONObject): PkContribution = PkContribution(
    senderNickname = jso.optString("fn"),
    receiverNickname = jso.optString("tn"),
    giftId = jso.optInt("gi"),
    giftName = jso.optString("gn"),
    giftNumStr = jso.optString("num"),
    scoreStr = jso.optString("score")
)

/**
 * msg is split on '|'. Field 0 is the prize amount, field 1 the gift sn, and field 9 the host's
 * share when there are at least 10 fields. "3|120" parses with an empty host share, while a missing
 * or non-numeric field 0 or 1 returns null. type is the local user's uid.
 */
fun parseGiftPrize(jso: JSONObject, type: Int): GiftPrizeMessage? {
    val msg = jso.optString("msg")
    val arr = msg.split("|")
    val fiLevel: Int
    val giftSn: Int
    val receiverName: String
    try {
        // Index access throws IndexOutOfBoundsException when there is no '|' at all; the catch
        // below turns it, like a bad number, into null.
        fiLevel = arr[0].toInt()
        giftSn = arr[1].toInt()
        receiverName = if (arr.size >= 10) arr[9] else ""
    } catch (e: Exception) {
        LogHolder.logger.w("invalid gift info: $msg")
        return null
    }

    val sender = jso.messageSenderWithoutIdentity()
    val giftIconUrl = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(giftSn)
    return GiftPrizeMessage(
        sender = sender,
        myUid = type,
        giftId = giftSn,
        giftIcon = giftIconUrl,
        hostPrize = receiverName,
        prizeNum = fiLevel,
    )
}

/**
 * Copies the event's sender fields into an MSender, adds the identities, and sets giftNum to the
 * total divided by sendTime. For example, 30 gifts over 3 sends give giftNum 10 and totalGiftNum
 * 30.
 */
fun RSendGift.toMGift(): GiftMessage {
    val sender = with(this.sender) {
        MSender(
            uid = uid,
            hide = hide,
            nickname = nickname,
            host = auth,
            rich = level,
            cqjSkill = cqj,
        )
    }
    // Senders with cqjSkill also get CQJSkill.
    sender.prependIdentity(MRichLevel(level = sender.rich, host = sender.host))
    if (sender.cqjSkill) {
        sender.prependIdentity(CQJSkill())
    }
    val receiver = with(this.receiver) { ReceiverInfo(uid, hide, nickname) }
    val smallGiftNum = giftNum / sendTime
    return GiftMessage(
        sender = sender,
        receiver = receiver,
        giftName = giftName,
        luxury = luxury,
        giftNum = smallGiftNum,
        totalGiftNum = giftNum,
        sendTime = sendTime,
        giftId = giftId,
    )
}

/**
 * Reads only the target keys tn, ti and tiHide, so the receiver has no level or auth information.
 * Any non-zero tiHide hides the user.
 */
fun JSONObject.simpleMessageReceiver(): ReceiverInfo {
    val tn = IvpCommonUtils.unicodeToString(optString("tn"))
    val ti = optInt("ti")
    val tiHide = optInt("tiHide") != 0
    return ReceiverInfo(ti, tiHide, tn)
}

/**
 * Unlike simpleMessageReceiver, this also reads tiAuth (true only when it is exactly 1) and
 * tiLevel. It inserts a rich-level identity at index 0 of the receiver's identity list.
 */
fun JSONObject.messageReceiverWithLevel(): ReceiverInfo {
    val sender = IvpCommonUtils.unicodeToString(optString("tn"))
    val fi = optInt("ti")
    val fiHide = optInt("tiHide") != 0
    val auth = optInt("tiAuth") == 1
    val fiLevel = optInt("tiLevel")
    val receiver = ReceiverInfo(fi, fiHide, sender, auth, fiLevel)
    receiver.identities.add(0, MRichLevel(level = fiLevel, host = auth))
    return receiver
}

/**
 * Reads the f-prefixed sender keys with no identities attached, so callers add any badges
 * themselves. host is true for any non-zero fiAuth.
 */
fun JSONObject.messageSenderWithoutIdentity(): MSender {
    val fiHide = optInt("fiHide") != 0
    val tn = IvpCommonUtils.unicodeToString(optString("fn"))
    val fi = optInt("fi")
    val iFiLevel = optInt("fiLevel")
    val iFiVip = optInt("fiVip")
    val iFiAuth = optInt("fiAuth")
    return MSender(
        uid = fi,
        hide = fiHide,
        nickname = tn,
        host = iFiAuth != 0,
        rich = iFiLevel,
        vip = iFiVip,
    )
}

/**
 * Builds the identity list in the order love, gold guard, rich level, and only when isLive is
 * true. Love is skipped when loveName is empty, so an empty name with loveLv 5 adds no love
 * identity.
 */
fun JSONObject.messageSender(isLive: Boolean = true): MSender {
    val fn = optString("fn")
    val fi = optInt("fi")
    val loveLv = optInt("loveLv")
    val loveName = optString("loveName")
    val goldLv = optInt("goldLv")
    val fiLevel = optInt("fiLevel")
    val fiVip = optInt("fiVip")
    val fiHide = optInt("fiHide")
    val fiAuth = optInt("fiAuth")

    val identities = arrayListOf<HtmlElement>()
    if (isLive) {
        if (loveName.isNotEmpty()) {
            identities.add(MLoveInfo(loveLevel = loveLv, loveName = loveName))
        }
        identities.add(MGoldGuardInfo(level = goldLv))
        identities.add(MRichLevel(level = fiLevel, host = fiAuth != 0))
    }
    return MSender(
        uid = fi,
        hide = fiHide != 0,
        nickname = IvpCommonUtils.unicodeToString(fn),
        host = fiAuth != 0,
        rich = fiLevel,
        identities = identities,
        vip = fiVip,
    )
}

/**
 * The text comes from the caller, not from the JSON; only the sender is read from jso.
 */
fun parseFlyMessage(jso: JSONObject, content: String): ChatMessage {
    return ChatMessage(
        sender = jso.messageSenderWithoutIdentity(),
        content = content,
    )
}

/**
 * Expects at least 7 '`#`' separated fields, reading the nickname at index 4, the encoded text at
 * 5 and the time at 6. A shorter record throws IndexOutOfBoundsException.
 */
fun parseHistoryBroadcast(message: String): BroadcastMessage {
    val message = message.split("`#`")
    val nickname = IvpCommonUtils.unescapeUnicode(message[4])
    val text = message[5]
    val timestamp = message[6]
    return BroadcastMessage(senderNickname = nickname, content = URLDecoder.decode(text, StandardCharsets.UTF_8.name()), time = timestamp)
}

/**
 * Decodes msg as UTF-8, and URLDecoder also turns '+' into a space.
 */
fun parseBroadcast(jso: JSONObject): BroadcastMessage {
    val sender = jso.optString("from")
    val timestamp = jso.optString("timestamp")
    val text = URLDecoder.decode(jso.optString("msg"), StandardCharsets.UTF_8.name())
    return BroadcastMessage(senderNickname = sender, content = text, time = timestamp)
}

fun parseGift(sendGift: RSendGift): GiftMessage {
    return sendGift.toMGift()
}

/**
 * Needs at least 5 '|' fields, an integer count in field 0 above 30000 and an integer gift id in
 * field 1, or it returns null. For example, "30001|55|s|x|n" passes, while a count of "30000" does
 * not. Field 2 is kept as a string and field 4 names the room host.
 */
fun parseGiftBigPrize(jso: JSONObject): OutRoomGiftBigPrize? {
    val msg = jso.optString("msg")
    val array = msg.split("|")

    if (array.size < 5) return null

    val giftCount = array[0].parseIntOrNull() ?: return null
    if (giftCount <= 30000) return null
    val giftId = array[1].parseIntOrNull() ?: return null
    val sender = jso.messageSenderWithoutIdentity()
    val roomId = jso.optString("roomId")
    val receiverName = IvpCommonUtils.unicodeToString(array[4])
    val winScore = array[2]

    return OutRoomGiftBigPrize(
        sender = sender,
        roomId = roomId,
        roomHostName = receiverName,
        giftId = giftId,
        giftNumString = winScore,
        prizeNum = giftCount
    )
}

/**
 * The receiver count is the number of comma-separated entries in msg. An empty msg still counts as
 * 1, because splitting "" yields one empty element.
 */
fun parseSunlightPrize(jso: JSONObject): SunlightPrizeMessage {
    val size = jso.optString("msg").split(",").size
    val sender = jso.messageSenderWithoutIdentity()
    val info = jso.optString("info")
    return SunlightPrizeMessage(sender = sender, receiverNum = size, prizeNum = info)
}

/**
 * Matches the literal backslash-u escape text, not decoded characters, so it only affects messages
 * that still carry escapes. parseNorsatiaNotice runs this before replaceFruitChinese so both raw
 * and decoded forms get replaced. The last replacement removes the escaped form of '!'.
 */
private fun replaceFruitUnicode(str: String): String {
    return str
        .replace("\\u672c\\u8f6e", "\\u672c\\u5c4a")
        .replace("\\u6e38\\u620f\\u7684\\u5e78\\u8fd0\\u6c34\\u679c", "\\u6b66\\u6797\\u76df\\u4e3b")
        .replace("\\u9999\\u8549", "\\u53cc\\u513f")
        .replace("\\u8461\\u8404", "\\u8427\\u5cf0")
        .replace("\\u6a58\\u5b50", "\\u90ed\\u9756")
        .replace("\\u83e0\\u841d", "\\u97e6\\u5c0f\\u5b9d")
        .replace("\\u8349\\u8393", "\\u6768\\u8fc7")
        .replace("\\u82f9\\u679c", "\\u626b\\u5730\\u50e7")
        .replace("\\u68a8", "\\u4e1c\\u65b9\\u4e0d\\u8d25")
        .replace("\\u6728\\u74dc", "\\u4ee4\\u72d0\\u51b2")
        .replace("\\u6a31\\u6843", "\\u6bb5\\u8a89")
        .replace("\\u0021", "")
}

/**
 * Replaces fixed words in decoded text with fixed substitutes, in the listed order, and drops
 * every '!'.
 */
private fun replaceFruitChinese(str: String): String {
    return str
        .replace("香蕉", "双儿")
        .replace("葡萄", "萧峰")
        .replace("橘子", "郭靖")
        .replace("菠萝", "韦小宝")
        .replace("草莓", "杨过")
        .replace("苹果", "扫地僧")
        .replace("梨", "东方不败")
        .replace("木瓜", "令狐冲")
        .replace("樱桃", "段誉")
        .replace("本轮", "本届")
        .replace("游戏的幸运水果", "武林盟主")
        .replace("!", "")
}

/**
 * Returns a whisper only when msg is non-empty, act is 0 and the given user is either sender (fi)
 * or receiver (ti). Everything else returns null.
 */
@JvmStatic fun parseNorsatiaWhisper(
    jso: JSONObject,
    userId: Int,
): ChatMessage? {
    val msg = jso.optString("msg")
    if (msg.isEmpty()) return null

    val act = jso.optInt("act")
    if (act != 0) return null

    val fi = jso.optInt("fi")
    val ti = jso.optInt("ti")
    if (fi != userId && ti != userId) return null

    var sender = jso.messageSenderWithoutIdentity()
    // The local user's side is renamed to a fixed label. When fi and ti both equal userId, both
    // sides get the label.
    if (fi == userId) {
        sender = sender.copy(nickname = "你")
    }
    var receiver = jso.simpleMessageReceiver()
    if (ti == userId) {
        receiver = receiver.copy(nickname = "你")
    }

    return ChatMessage(
        border = createTransparentBorder(),
        sender = sender,
        receiver = receiver,
        norsatia = false,
        content = URLDecoder.decode(msg),
    )
}

@JvmStatic fun parseNorsatiaNotice(jso: JSONObject): NorsatiaSystemMessage {
    // An empty or missing title falls back to the same default used by parseNotice.
    val title = jso.optString("title").ifEmpty { "公告" }
    var msg = replaceFruitChinese(replaceFruitUnicode(jso.optString("msg")))
    val highlights = ArrayList<String>()
    // Only text containing a closing tag goes through tag extraction. For example, "A<font
    // c=1>X</font>和<font>Y</font>" leaves prefix "A" and highlights [X, Y], since tagged spans are
    // cut out and every remaining "和" is removed.
    if (msg.contains("</")) {
        // The non-greedy pattern captures each tag's inner text separately. Because '.' does not
        // cross line breaks, a tag spanning lines is left as it is.
        val fontRegex = "<font.*?>(.*?)</font>".toRegex()
        val plainText = fontRegex.replace(msg, "").replace("和", "")
        // keep the text wrapped in font tags so it can be highlighted separately
        highlights.addAll(fontRegex.findAll(msg).map { it.groupValues[1] }.toList())
        msg = plainText
    }
    return NorsatiaSystemMessage(
        tag = title,
        tagColor = Color.parseColor("#6a3906"),
        prefix = msg,
        prizeNames = highlights,
    )
}

/**
 * A new array is built on every call, including each iteration of the gift scan in
 * parseNorsatiaPrize.
 */
private fun norsatiaSpecificGiftIds(): IntArray {
    return intArrayOf(1503, 2336, 2337)
}

/**
 * Parses a two-level JSON string and returns a prize line only for the local user's own win, or
 * for anyone's win that includes one of norsatiaSpecificGiftIds. The !! on each parse throws
 * NullPointerException when JsonParser returns null.
 */
@JvmStatic fun parseNorsatiaPrize(
    jsonString: String,
    userId: Int,
    onSelfPrize: (List<WinMsgBean.GiftsBean>) -> Unit,
): NorsatiaPrizeMessage? {
    val bean = JsonParser().parse(
        WinBean::class.java,
        jsonString,
    )!!
    // Payloads whose pf is not "fruit" are ignored before the inner message is parsed.
    if (bean.pf != "fruit") return null
    // The inner msg is unicode-unescaped first and then parsed as its own JSON document.
    val msg = JsonParser().parse(
        WinMsgBean::class.java,
        IvpCommonUtils.unescapeUnicode(bean.msg),
    )!!
    val wormholeId = msg.userId
    val isSelf = wormholeId == userId
    var mediumIncluded = false
    // joinToString also scans every gift and sets mediumIncluded when one of norsatiaSpecificGiftIds
    // has a positive count. Names join as "2个A, 1个B".
    val giftNames = msg.gifts.joinToString {
        if (it.giftId in norsatiaSpecificGiftIds() && it.nums > 0) {
            mediumIncluded = true
        }
        "${it.nums}个${it.giftName}"
    }
    if (!isSelf && !mediumIncluded) {
        LogHolder.logger.d()
        return null
    }
    // The local user's gift list goes to onSelfPrize before the message is built. It is called
    // only for self wins, never for other users' prizes.
    if (isSelf) {
        onSelfPrize.invoke(msg.gifts)
    }

    // Self wins get one tag and a red color, and others get the system tag with the same brown
    // used by parseNorsatiaNotice.
    val (text, color) = if (isSelf) Pair("喜报", Color.parseColor("#be2728")) else Pair(
        "系统",
        Color.parseColor("#6a3906")
    )
    return NorsatiaPrizeMessage(
        tag = text,
        tagColor = color,
        self = isSelf,
        user = MSimpleUser(wormholeId, msg.nickname, false),
        prizeString = giftNames
    )
}

/**
 * Only records whose first '`#`' field equals "101" are handled. Field 1 is shown as the pack name
 * unless it is missing, empty or "IVP" in any letter case, in which case a fixed default name is
 * used.
 */
fun parseGiftPackHint(jso: JSONObject): SystemPlainTextMessage? {
    val values = jso.optString("msg").split("`#`")
    if (values.isEmpty() || values[0] != "101") return null
    val displayName =
        if (values.size >= 2 && values[1].isNotEmpty() && !values[1].equals("IVP", true)) values[1]
        else "礼包"

    return SystemPlainTextMessage(
        text = "你获得了一份" + displayName + "，请前往首页发现列表领取礼包.",
    )
}

/**
 * msg is read as an int rich level, and a non-numeric msg gives 0 through optInt. isLive is passed
 * into the MSimpleUser.
 */
fun parseLevelUpgrade(jso: JSONObject, isLive: Boolean): RichLevelUpgradeMessage {
    val ti = jso.optInt("ti")
    val tn = jso.optString("tn")
    val receiver = MSimpleUser(ti, tn, isLive)
    val content = jso.optInt("msg")
    return RichLevelUpgradeMessage(
        viewType = 7,
        border = createDefaultBorder(),
        user = receiver,
        richLevel = content,
        isPrivate = false,
    )
}

/**
 * Ids outside localBorder return null. Assets load on the IO dispatcher, with four corner images
 * from the id's own folder and a background image.
 */
suspend fun getLocalBorder(context: Context, rawValue: Int): MSpecialLocalBorder? {
    if (rawValue !in localBorder) return null
    return withContext(Dispatchers.IO) {
        // Background exceptions: 8118 reuses 8116's image, 8196 reuses 8195's, and 8142 uses a
        // jpg. Every other id uses bg.png in its own folder.
        val expandBitmapUrl = when (rawValue) {
            8118 -> "quavevo/img/chat_border/8116/bg.png"

            8142 -> "quavevo/img/chat_border/$rawValue/bg.jpg"

            8196 -> "quavevo/img/chat_border/8195/bg.png"

            else -> "quavevo/img/chat_border/$rawValue/bg.png"
        }
        val topStart = context.loadBitmapFromAssets(
            "quavevo/img/chat_border/$rawValue/top_start.png"
        )
        val topEnd = context.loadBitmapFromAssets(
            "quavevo/img/chat_border/$rawValue/top_end.png"
        )
        val btoStart = context.loadBitmapFromAssets(
            "quavevo/img/chat_border/$rawValue/bottom_start.png"
        )
        val btoEnd = context.loadBitmapFromAssets(
            "quavevo/img/chat_border/$rawValue/bottom_end.png"
        )

        // The text, primary and secondary colors for each id. Two custom entries pass a fourth
        // color, and some pass null where no color applies. first() throws NoSuchElementException
        // if an id in localBorder has no entry here.
        val colorMap = arrayListOf(
            // annual
            8046 to MBorderColors("#000000", "#96c3c1", "#3de7e7"),
            8047 to MBorderColors("#281f02", "#fcce00", "#fffd68"),
            8048 to MBorderColors("#430428", "#ff7ba3", "#ffcdf3"),
            8049 to MBorderColors("#0f344f", "#67d0ff", "#c2eef3"),
            8050 to MBorderColors("#5d3700", "#fffd68", "#fffebb"),
            8051 to MBorderColors("#470700", "#ff6d5d", "#fbe201"),
            8052 to MBorderColors("#350753", "#f292fc", "#fbe201"),
            8054 to MBorderColors("#d1402d", "#ffd65e", "#fffea8"),
            8055 to MBorderColors("#210a41", "#f19ec2", "#cc95ff"),
            // custom
            8073 to MBorderColors("#624a1c", "#47dedd", "#1FB1C2", "#644C1E"),
            8074 to MBorderColors("#283526", "#fee88c", "#FBEB8F", "#C2443E"),
            8079 to MBorderColors(null, "#ffffff", null),
            8080 to MBorderColors("#858585", "#ded5e2", "#555B6A"),
            8108 to MBorderColors(null, "#b2d3fb", null),
            8116 to MBorderColors(null, "#5df5ff", "#c786e2"),
            8118 to MBorderColors(null, "#5df5ff", "#c786e2"),
            8142 to MBorderColors(null, "#FFE600", "#9DD7F8"),
            8195 to MBorderColors(null, "#FFE900", "#ffffff"),
            8196 to MBorderColors(null, "#FFE900", "#ffffff"),
            8209 to MBorderColors(null, "#AA00D6", "#ffffff"),
        )
            .first { (key, _) -> key == rawValue }
            .second
        val expandBitmap = context.loadBitmapFromAssets(expandBitmapUrl)
        MSpecialLocalBorder(
            rawValue,
            topStart,
            topEnd,
            btoStart,
            btoEnd,
            colorMap,
            backgroundBitmap = expandBitmap
        )
    }
}

/**
 * For example, id 42 gives msgBorderPath + "42/42.txt" when the separator is "/".
 */
fun borderConfigFilePath(id: Int) =
    UserCache.msgBorderPath + "$id${File.separator}$id.txt"

/**
 * Ids of 0 or below, or with no cached folder under msgBorderPath, return null. A valid nine-patch
 * image becomes an MNinePatchBorder with its style from BorderConfigLoader. Otherwise an
 * MSpecialRemoteBorder is built from the corner images plus colors and sizes from
 * remoteBorderConfig.
 */
suspend fun getRemoteBorderFromStorage(borderId: Int): StickerState? {
    if (borderId <= 0) {
        LogHolder.logger.e()
        return null
    }
    return withContext(Dispatchers.IO) {
        val rootPath = UserCache.msgBorderPath + borderId
        if (!fileExists(rootPath)) {
            LogHolder.logger.w()
            return@withContext null
        }
        val urlNinePatch = UserCache.msgBorderPath + borderId + File.separator + "$borderId.9.png"

        var ninePatch = if (fileExists(urlNinePatch)) {
            val file = File(urlNinePatch)
            // A path that is not a regular file, or a read that throws, leaves ninePatch null.
            // decodeStream also returns null for data it cannot decode, so each of these cases
            // ends in the corner-image branch.
            runCatching {
                if (!file.isFile) {
                    LogHolder.logger.e()
                    null
                } else {
                    FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                }
            }.onFailure {
                LogHolder.logger.v()
            }.getOrNull()
        } else null

        if (ninePatch != null) {
            // A bitmap that fails the nine-patch border check is discarded, so it is never
            // stretched as a nine-patch.
            if (!PictureFileUtils.hasValidNinePatchBorders(ninePatch)) {
                LogHolder.logger.w()
                ninePatch = null
            }
        }

        if (ninePatch == null) {
            val borderData = remoteBorderConfig(borderId)
            return@withContext MSpecialRemoteBorder(
                id = borderId,
                topStartBitmap = BitmapFactory.decodeFile("$rootPath/top_start.png"),
                topEndBitmap = BitmapFactory.decodeFile("$rootPath/top_end.png"),
                bottomStartBitmap = BitmapFactory.decodeFile("$rootPath/bottom_start.png"),
                bottomEndBitmap = BitmapFactory.decodeFile("$rootPath/bottom_end.png"),
                colors = borderData.colors,
                sizeInfo = borderData.sizeInfo,
                backgroundBitmap = "$rootPath/bg.png".let {
                    // The background is optional and stays null when bg.png is absent. decodeFile
                    // also returns null for a corner image that is missing or cannot be decoded.
                    when {
                        !fileExists(it) -> null
                        else -> BitmapFactory.decodeFile(it)
                    }
                },
            )
        } else {
            // The loader result is cast to String, which throws ClassCastException if load()
            // returns anything else.
            val borderStyle = withContext(Dispatchers.IO) {
                BorderConfigLoader(
                    borderId = borderId,
                    context = null,
                    dataType = BorderDataType.FileContent,
                ).load() as String
            }
            return@withContext MNinePatchBorder(
                ninePatchBitmap = ninePatch,
                nicknameColor = borderStyle
            )
        }
    }
}
}
