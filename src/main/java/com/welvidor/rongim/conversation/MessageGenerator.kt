/*
 * Turns Rong IM Message objects into MessageUiModel items for display, and into one-line summaries
 * for a conversation list. Both paths go through createUiModel. It filters out unwanted messages
 * and unwraps a JSON body when the extra's version calls for it. It then picks a model subtype by
 * the content prefix. convertMessage stamps ids, times and the raw message onto the model, while
 * formatMessageText sets ids and passes the model to buildSummaryText. A null model means the
 * message is dropped: convertMessages skips it and formatMessageText returns an empty string.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.emotion.isVip
import com.welvidor.natives.ivp.chatroom.emotion.isVip1
import com.welvidor.natives.ivp.common.util.GsonUtil
import com.welvidor.natives.ivp.common.util.TimeUtil
import com.welvidor.rongim.IMJudger
import com.welvidor.rongim.message.MessageFilter
import com.welvidor.rongim.message.parse.IMMessageContent
import com.welvidor.rongim.message.parse.IMMessageExtra
import com.welvidor.rongim.message.parse.IMMessageParser
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns an empty string when time1 is less than 300,000 units after time2, so close messages
 * share one timestamp. For example, 1,000,000 and 800,000 differ by 200,000 and give "", while
 * 1,000,000 and 600,000 differ by 400,000 and get formatted. A negative difference, where time2 is
 * later, also gives an empty string.
 */
fun formatMessageTime(time1: Long, time2: Long): String {
    return if (time1 - time2 < 300_000) {
        ""
    } else {
        TimeUtil.formatTimestamp(time1)
    }
}

fun parseEmotion(text: String): MessageUiModel.Emotion? {
    // Only texts that contain "@" are scanned for emotion codes; any other text returns null at
    // once.
    if (!text.contains("@")) {
        return null
    }

    // Categories are tried in EmotionCategory.ALL order and emotions in index order, so the first
    // code found wins even if the text holds others. The matched index picks the asset file name,
    // and isVip1 sets the gif flag.
    for (category in EmotionCategory.ALL.filter { it.isVip }) {
        for (index in category.emotions.indices) {
            if (text.contains(category.emotions[index])) {
                return MessageUiModel.Emotion(
                    vipEmotionUrl = "file:///android_asset/quavevo/img/emo/${
                        with(ChatEmotion) { category.getEmotionFileName(index) }
                    }",
                    gif = category.isVip1
                )
            }
        }
    }
    return null
}

/**
 * Builds the JSON string {"version":"6.0"}; a JSONException on put is only logged, which leaves an
 * empty object.
 */
fun createVersionJson(): String {
    val json = JSONObject()
    try {
        json.put("version", "6.0")
    } catch (e: JSONException) {
        Timber.e(e.toString())
    }
    return json.toString()
}

fun formatMessageText(
    senderId: String,
    targetId: String,
    content: IMMessageContent,
    extra: IMMessageExtra?
): String {
    val prefix = content.prefix
    // A filtered or unparsable message yields an empty string; otherwise the content's prefix is
    // put in front of the summary.
    return createUiModel(content, extra)?.let {
        // The ids are set before the summary is built because buildSummaryText uses senderId to
        // choose between sent and received wording.
        it.senderId = senderId
        it.targetId = targetId
        buildSummaryText(it, prefix)
    } ?: ""
}

fun convertMessages(list: ArrayList<Message>, peer: IMUser): ArrayList<MessageUiModel> {
    val modelList = arrayListOf<MessageUiModel>()
    if (list.isEmpty()) {
        return modelList
    }
    // Messages with no parsable content are skipped here, and convertMessage parses the content
    // again on its own.
    list.forEachIndexed { index, message ->
        val content = IMMessageParser.getContentFromRawMessage(message)
        if (content != null) {
            Timber.d("content: $content")
            // Each message's time is compared with the sentTime of the following list element. The
            // final element gets 0, so its timestamp is shown unless its sentTime is under
            // 300,000.
            val next = if (index == list.size - 1) null else list[index + 1]
            val model = convertMessage(message, peer, next?.sentTime ?: 0)
            if (model != null) {
                modelList.add(model)
            }
        }
    }
    return modelList
}

/**
 * last is the reference time passed to formatMessageTime. With the default 0, the time string is
 * shown unless sentTime is under 300,000.
 */
fun convertMessage(message: Message, peer: IMUser, last: Long = 0L): MessageUiModel? {
    val content = IMMessageParser.getContentFromRawMessage(message)
    val extra = IMMessageParser.getExtraFromRawMessage(message)
    val model = createUiModel(content, extra)?.let {
        it.targetId = message.targetId
        it.senderId = message.senderUserId
        it.sentTime = message.sentTime
        it.timeString = formatMessageTime(it.sentTime, last)
        // The raw Message and the peer are kept on the model next to the parsed fields.
        it.rongMessage = message
        it.peer = peer
        it
    }
    Timber.d(
        "model: $model, time: ${model?.timeString}, last: $last, sent: ${model?.sentTime}, message: ${model?.message}"
    )
    return model
}

fun createUiModel(content: IMMessageContent?, extra: IMMessageExtra?): MessageUiModel? {
    // Like-history messages and messages of another fromType, as judged by MessageFilter, are
    // dropped before any parsing.
    if (MessageFilter.filterHistoryLikeMessage(extra)) {
        Timber.d("filter message [like]")
        return null
    }

    if (MessageFilter.filterOtherFromType(extra)) {
        Timber.d("filter message [fromType]")
        return null
    }

    val prefix = content?.prefix

    var jObject: JSONObject? = null
    var msg = content?.message ?: ""

    // A missing or "1.0" version means the body is plain text. Any other version means the body is
    // a JSON object: its "msg" field becomes the text, and its other fields feed the prefix
    // branches below. A body that is not valid JSON drops the message.
    val version = extra?.version ?: ""
    if (version.isNotEmpty() && version != "1.0") {
        try {
            jObject = JSONObject(msg)
            Timber.d("[prefix] $prefix, [content] $msg, [json] $jObject")
            // optString gives an empty string when "msg" is absent, so msg stays non-null.
            msg = jObject.optString("msg")
        } catch (e: Exception) {
            Timber.d("filter message [json]")
            return null
        }
    }

    // Only SYSTEM and CHAT build a model without a JSON body. IMAGE, VIDEO, WEB, ROOM, VOICE,
    // COMMENT, LIKE and REWARD give null when jObject is null, as does an unknown prefix.
    val model = when (prefix) {
        MessagePrefix.SYSTEM.value -> {
            if (jObject == null) {
                MessageUiModel.System()
            } else {
                val linkText = jObject.optString("linkText")
                val linkClientUrl = jObject.optString("linkClientUrl")
                val imgUrl = jObject.optString("imgUrl")
                val templateId = jObject.optInt("templateId")
                val description = jObject.optString("description")
                MessageUiModel.System(linkText, linkClientUrl, imgUrl, templateId, description)
            }
        }

        MessagePrefix.CHAT.value -> {
            // An emotion in the text takes precedence over chatType. Otherwise, a JSON body with
            // chatType 1 gives a Call built from resultType and time, and everything else is a
            // plain Chat.
            parseEmotion(msg) ?: if (jObject == null) {
                MessageUiModel.Chat()
            } else {
                val chatType = jObject.optInt("chatType")
                when (chatType) {
                    1 -> {
                        val resultType = jObject.optInt("resultType")
                        val time = jObject.optInt("time")
                        MessageUiModel.Call(resultType, time)
                    }

                    else -> MessageUiModel.Chat()
                }
            }
        }

        MessagePrefix.IMAGE.value -> {
            jObject?.let {
                val url = jObject.optString("url")
                val thumbnailUrl = jObject.optString("thumbnailUrl")
                val width = jObject.optInt("width")
                val height = jObject.optInt("height")
                MessageUiModel.IMAGE(url, thumbnailUrl, width, height)
            }
        }

        MessagePrefix.GIFT.value -> {
            // Expected form is "giftId|giftName|usn", as IMGiftHelper.buildGiftMessage writes it.
            // For example, "3|Rose|Tom" gives gift id 3. Extra segments are ignored, and a
            // non-integer id drops the message.
            val splitResult = msg.split("|")
            val count = splitResult.getOrNull(0)?.toIntOrNull()
            if (count == null || splitResult.size < 3) {
                null
            } else {
                MessageUiModel.Gift(
                    giftId = count,
                    giftName = splitResult[1],
                    giftUsn = splitResult[2]
                )
            }
        }

        MessagePrefix.VIDEO.value -> {
            jObject?.let {
                val url = jObject.optString("url")
                val faceUrl = jObject.optString("faceUrl")
                MessageUiModel.Video(url, faceUrl)
            }
        }

        MessagePrefix.WEB.value -> {
            jObject?.let {
                val link = jObject.optString("link")
                val url = jObject.optString("url")
                MessageUiModel.Web(link, url)
            }
        }

        MessagePrefix.ROOM.value -> {
            jObject?.let {
                val link = jObject.optString("link")
                val roomId = jObject.optString("roomId")
                MessageUiModel.Room(link, roomId)
            }
        }

        MessagePrefix.VOICE.value -> {
            jObject?.let {
                val url = jObject.optString("url")
                val duration = jObject.optInt("duration")
                MessageUiModel.Voice(url, duration)
            }
        }

        MessagePrefix.COMMENT.value -> {
            // COMMENT, LIKE and REWARD are mapped by GsonUtil from the whole JSON object, so the
            // JSON keys decide which fields get filled.
            jObject?.let {
                GsonUtil.fromJson(
                    jObject.toString(), MessageUiModel.Comment::class.java
                )
            }
        }

        MessagePrefix.LIKE.value -> {
            jObject?.let {
                GsonUtil.fromJson(
                    jObject.toString(), MessageUiModel.Like::class.java
                )
            }
        }

        MessagePrefix.REWARD.value -> {
            jObject?.let {
                GsonUtil.fromJson(
                    jObject.toString(), MessageUiModel.Reward::class.java
                )
            }
        }

        else -> null
    }

    if (model == null) {
        Timber.w("filter message: invalid model")
    }

    // Every kept model gets msg as its text: the raw body for plain messages, or the "msg" field
    // for JSON ones. This also overwrites the text of the Gson-built types.
    model?.message = msg
    return model
}

fun buildSummaryText(model: MessageUiModel, prefix: String): String {
    // senderId must already be set, since IMJudger.isNotSenderSelf picks the received or sent
    // wording. For example, a Gift named Rose from another user gives "你收到一个[Rose]" after the
    // prefix.
    val notSelf = IMJudger.isNotSenderSelf(model.senderId)
    val summary = when (model) {
        is MessageUiModel.Gift -> {
            if (notSelf) {
                "你收到一个[${model.giftName}]"
            } else {
                "你送出一个[${model.giftName}]"
            }
        }

        is MessageUiModel.Call -> {
            // Call types 1 and 2 get their own wording, with the duration placed in the type 2
            // text; every other type falls to the last text.
            when (model.type) {
                1 -> "通话未接听"
                2 -> "通话${model.duration}分钟"
                else -> "通话已取消"
            }
        }

        is MessageUiModel.System -> {
            // System notices sent by the current user summarise to an empty string, leaving only
            // the prefix.
            if (notSelf) model.message else ""
        }

        is MessageUiModel.IMAGE -> "[图片]"
        is MessageUiModel.Voice -> "[语音]"
        is MessageUiModel.Video -> "[视频]"
        else -> model.message
    }
    // The prefix is added even when the summary is empty.
    return prefix + summary
}
