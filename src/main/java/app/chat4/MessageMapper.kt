/*
 * Turns RongIM messages into typed MessageUiModel items for chat lists, and into one-line preview
 * strings. toUiModels walks a raw list and calls toUiModel for each message, which adds routing
 * fields and a time label. Both toUiModel and buildPreviewText depend on parseUiModel.
 * parseUiModel drops filtered messages, unwraps versioned JSON envelopes and picks the model type
 * from the content prefix, so prefix and version together decide what a message becomes.
 */
package app.chat4

import app.chat.message.RongUtils
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.emotion.isVip
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.rongim.message.MessageFilter
import com.welvidor.rongim.message.parse.IMMessageContent
import com.welvidor.rongim.message.parse.IMMessageExtra
import com.welvidor.rongim.message.parse.IMMessageParser
import io.rong.imlib.model.Message
import org.json.JSONObject

/*
 * Functions converting RongIM [Message] objects into [MessageUiModel].
 */
object MessageMapper {

/**
 * Build a preview string from message content and extra metadata.
 */
fun buildPreviewText(
    senderId: String,
    targetId: String,
    content: IMMessageContent,
    extra: IMMessageExtra?,
    received: Boolean,
): String {
    // The prefix is read before parsing so it can be prepended to whatever text is chosen below. A
    // message that fails to parse yields "" with no prefix.
    val prefix = content.prefix
    val message = parseUiModel(content, extra) ?: return ""
    message.senderId = senderId
    message.targetId = targetId

    val text = when (message) {
        is MessageUiModel.Gift -> {
            val giftDesc = message.giftName
            // Direction only changes the wording: a received gift reads as receiving the named
            // gift, and a sent one as sending it.
            if (received) "你收到一个[$giftDesc]" else "你送出一个[$giftDesc]"
        }
        is MessageUiModel.Call -> when (message.type) {
            1 -> "通话未接听"
            2 -> "通话${message.duration}分钟"
            else -> "通话已取消"
        }
        is MessageUiModel.System -> if (received) message.message else ""
        is MessageUiModel.IMAGE -> "[图片]"
        is MessageUiModel.Voice -> "[语音]"
        is MessageUiModel.Video -> "[视频]"
        else -> message.message
    }
    return RongUtils.concatStrings(prefix, text)
}

/**
 * Batch-convert raw Rong [Message] items to [MessageUiModel] list.
 * Skips messages whose content cannot be parsed.
 */
fun toUiModels(list: ArrayList<Any>, peer: IMUser): ArrayList<MessageUiModel> {
    val results = arrayListOf<MessageUiModel>()
    if (list.isEmpty()) return results
    // Every item must be a Message; any other type throws ClassCastException at the cast.
    list.forEachIndexed { index, item ->
        val rongMessage = item as Message
        val content = IMMessageParser.getContentFromRawMessage(rongMessage)
        // Unparsable items are skipped. They still act as the neighbour whose sentTime the item
        // before them uses.
        if (content == null) return@forEachIndexed
        LogHolder.logInfo()
        // Each item is compared with the item after it in the list. The last item gets 0, so it
        // receives a label unless its sentTime is below five minutes' worth of milliseconds.
        val nextMessage = if (index != list.size - 1) list[index + 1] as Message else null
        val nextSentTime = nextMessage?.sentTime ?: 0L
        val model = toUiModel(rongMessage, peer, nextSentTime)
        // toUiModel parses again and returns null when parseUiModel filters the message. As a
        // result, the list can be shorter than the number of items with parsable content.
        if (model != null) results.add(model)
    }
    return results
}

/**
 * Convert a single Rong [Message] to [MessageUiModel], populating routing metadata
 * (targetId, senderId, sentTime) and the peer user for avatar/name display.
 *
 * @param previousSentTime the time label is left empty when the message was sent less than
 * 5 minutes after this time.
 */
fun toUiModel(rongMessage: Message, peer: IMUser, previousSentTime: Long): MessageUiModel? {
    // content may be null here. In that case parseUiModel sees a null prefix and returns null.
    val content = IMMessageParser.getContentFromRawMessage(rongMessage)
    val extra = IMMessageParser.getExtraFromRawMessage(rongMessage)
    val model = parseUiModel(content, extra)?.apply {
        targetId = rongMessage.targetId
        senderId = rongMessage.senderUserId
        sentTime = rongMessage.sentTime
        // Empty time label when within 5 minutes of previousSentTime
        timeString = if (sentTime - previousSentTime < 1000 * 60 * 5) {
            ""
        } else {
            IvpCommonUtils.formatMessageTime(sentTime)
        }
        this.rongMessage = rongMessage
        this.peer = peer
    }
    LogHolder.logInfo()
    return model
}

/**
 * Core parsing: [IMMessageContent] + [IMMessageExtra] → typed [MessageUiModel].
 *
 * When the extra carries a version other than 1.0, the outer [IMMessageContent.message] is a
 * JSON envelope whose `msg` field carries the real text. Otherwise the raw text is used directly.
 *
 * Returns null for filtered messages (history-like, other from-type), unparsable envelopes
 * and unknown prefixes.
 */
fun parseUiModel(content: IMMessageContent?, extra: IMMessageExtra?): MessageUiModel? {
    // Both filters run before any parsing, so a filtered message returns null even when its
    // content is well formed.
    if (MessageFilter.filterHistoryLikeMessage(extra)) {
        LogHolder.logInfo()
        return null
    }
    if (MessageFilter.filterOtherFromType(extra)) {
        LogHolder.logInfo()
        return null
    }

    val prefix = content?.prefix
    val version = extra?.version.orEmpty()
    var message = content?.message.orEmpty()
    // An empty version is treated like 1.0: the text stays raw and jsonMessage stays null. That
    // makes every branch below that needs JSON return null.
    val jsonMessage = if (version.isEmpty() || version == "1.0") {
        null
    } else {
        try {
            // message is replaced by the envelope's msg field, or by "" when the envelope has
            // none. Later branches and the final model therefore see the inner text.
            JSONObject(message).also {
                LogHolder.logInfo()
            }.also { message = it.optString("msg") }
        } catch (e: Exception) {
            LogHolder.logInfo()
            // Under a versioned extra, content that is not a JSON object drops the whole message.
            return null
        }
    }

    val uiModel: Any? = when {
        prefix == MessagePrefix.SYSTEM.value -> {
            if (jsonMessage == null) {
                MessageUiModel.System()
            } else {
                MessageUiModel.System(
                    linkText = jsonMessage.optString("linkText"),
                    linkClientUrl = jsonMessage.optString("linkClientUrl"),
                    imgUrl = jsonMessage.optString("imgUrl"),
                    templateId = jsonMessage.optInt("templateId"),
                    description = jsonMessage.optString("description"),
                )
            }
        }
        prefix == MessagePrefix.CHAT.value -> {
            // Only text containing "@" is checked against emotion names, across VIP categories in
            // entries order. The first name found in the text wins, and its index picks the asset
            // file.
            val emotion = if (message.contains("@")) {
                run {
                    EmotionCategory.entries
                        .filter { it.isVip }
                        .forEach { category ->
                            category.emotions.forEachIndexed { index, emoName ->
                                if (message.contains(emoName)) {
                                    return@run MessageUiModel.Emotion(
                                        vipEmotionUrl = "file:///android_asset/quavevo/img/emo/${with(ChatEmotion) { category.getEmotionFileName(index) }}",
                                        gif = category == EmotionCategory.VIP1,
                                    )
                                }
                            }
                        }
                    null
                }
            } else {
                null
            }
            // A matched emotion takes priority over Chat or Call, even inside an envelope.
            emotion ?: if (jsonMessage == null) {
                MessageUiModel.Chat()
            } else if (jsonMessage.optInt("chatType") == 1) {
                MessageUiModel.Call(
                    type = jsonMessage.optInt("resultType"),
                    duration = jsonMessage.optInt("time"),
                )
            } else {
                MessageUiModel.Chat()
            }
        }
        prefix == MessagePrefix.IMAGE.value -> {
            jsonMessage?.let {
                MessageUiModel.IMAGE(
                    url = it.optString("url"),
                    thumbnailUrl = it.optString("thumbnailUrl"),
                    width = it.optInt("width"),
                    height = it.optInt("height"),
                )
            }
        }
        prefix == MessagePrefix.GIFT.value -> {
            // Gift text is pipe-separated and needs no envelope. For example, "12|name|usn" gives
            // giftId 12, giftName "name" and giftUsn "usn". A non-numeric id or fewer than three
            // parts returns null, and any parts after the third are ignored.
            val parts = message.split("|")
            val giftId = parts.getOrNull(0)?.toIntOrNull()
            if (giftId == null || parts.size < 3) {
                null
            } else {
                MessageUiModel.Gift(
                    giftId = giftId,
                    giftName = parts[1],
                    giftUsn = parts[2],
                )
            }
        }
        prefix == MessagePrefix.VIDEO.value -> {
            jsonMessage?.let {
                MessageUiModel.Video(
                    videoUrl = it.optString("url"),
                    cover = it.optString("faceUrl"),
                )
            }
        }
        prefix == MessagePrefix.WEB.value -> {
            jsonMessage?.let {
                MessageUiModel.Web(
                    link = it.optString("link"),
                    url = it.optString("url"),
                )
            }
        }
        prefix == MessagePrefix.ROOM.value -> {
            jsonMessage?.let {
                MessageUiModel.Room(
                    link = it.optString("link"),
                    roomId = it.optString("roomId"),
                )
            }
        }
        prefix == MessagePrefix.VOICE.value -> {
            jsonMessage?.let {
                MessageUiModel.Voice(
                    url = it.optString("url"),
                    duration = it.optInt("duration"),
                )
            }
        }
        prefix == MessagePrefix.COMMENT.value -> {
            jsonMessage?.let {
                // These three types are built by parsing the whole envelope into the model class,
                // rather than by reading fields one at a time here.
                IvpCommonUtils.parseJsonToObject(MessageUiModel.Comment::class.java, it.toString())
            }
        }
        prefix == MessagePrefix.LIKE.value -> {
            jsonMessage?.let {
                IvpCommonUtils.parseJsonToObject(MessageUiModel.Like::class.java, it.toString())
            }
        }
        prefix == MessagePrefix.REWARD.value -> {
            jsonMessage?.let {
                IvpCommonUtils.parseJsonToObject(MessageUiModel.Reward::class.java, it.toString())
            }
        }
        else -> null
    }.also { if (it == null) LogHolder.logError() }

    // uiModel is typed Any? because of the generic parses, and a result that is not a
    // MessageUiModel becomes null. The resolved text is written into message on every model
    // returned.
    return (uiModel as? MessageUiModel)?.apply { this.message = message }
}
}
