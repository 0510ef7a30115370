/*
 * Holds chat messages ready for display as one sealed family: each subclass carries the fields of
 * one message kind, while the parent holds mutable fields all kinds share, such as sender, target,
 * sent time, the Rong IM Message and the peer IMUser. Subclasses pass nothing to the parent
 * constructor, so these shared fields start empty, zero or null and must be set after
 * construction.
 */
package com.welvidor.ivp.core.api.model

import com.welvidor.ivp.core.data.IMUser
import io.rong.imlib.model.Message

sealed class MessageUiModel(
    var targetId: String = "",
    var senderId: String = "",
    var message: String = "",
    var rongMessage: Message? = null,
    var timeString: String = "",
    var sentTime: Long = 0,
    var peer: IMUser? = null,
) {
    /**
     * Data subclasses generate their own toString from their constructor values, so only Chat
     * prints through this one.
     */
    override fun toString(): String {
        return "MessageUiModel(timeString='$timeString', sentTime=$sentTime), message='$message', rongMessage=$rongMessage, peer=$peer, this=${javaClass.simpleName})"
    }

    /**
     * Chat adds no fields and is not a data class, so two Chat instances are equal only if they
     * are the same object.
     */
    class Chat : MessageUiModel()

    /**
     * Data classes build equals, hashCode and copy only from their own constructor values. Two
     * Likes that differ only in shared fields such as sentTime or senderId are therefore equal,
     * and copy leaves those fields at their defaults.
     */
    data class Like(
        val userId: Int,
        val nickName: String,
        val avatar: String,
        val richLevel: Int,
        val level: Int,
        val vip: Int,
        val auth: Int,
        val msg: String,
        val newsId: Int,
        val minUrl: String,
        val content: String,
        val appss: String,
        val type: Int,
    ) : MessageUiModel()

    data class Comment(
        val userId: Int,
        val nickName: String,
        val avatar: String,
        val richLevel: Int,
        val level: Int,
        val vip: Int,
        val commentContent: String?,
        val auth: Int,
        val msg: String,
        val newsId: Int,
        val minUrl: String,
        val content: String,
        val appss: String,
        val type: Int,
        val commentId: Int,
    ) : MessageUiModel()

    data class System(
        var linkText: String? = "",
        var linkClientUrl: String? = "",
        var imgUrl: String? = "",
        var templateId: Int = 0,
        var description: String? = ""
    ) : MessageUiModel()

    data class Gift(
        var giftId: Int,
        var giftName: String,
        var giftUsn: String
    ) : MessageUiModel()

    data class LocalGif(
        var resId: Int = 0
    ) : MessageUiModel()

    data class Emotion(
        var vipEmotionUrl: String = "",
        val gif: Boolean = false
    ) : MessageUiModel()

    data class Voice(
        var url: String,
        var duration: Int,
        var playing: Boolean = false
    ) : MessageUiModel()

    data class Video(
        var videoUrl: String,
        var cover: String = ""
    ) : MessageUiModel()

    data class IMAGE(
        var url: String = "",
        var thumbnailUrl: String? = "",
        var width: Int = 0,
        var height: Int = 0
    ) : MessageUiModel()

    data class Reward(
        val giftSn: Int,
        val newsId: Int,
        val amount: Int,
        val giftName: String,
        val giftNum: Int
    ) : MessageUiModel()

    data class Web(
        var link: String,
        var url: String
    ) : MessageUiModel()

    /**
     * When duration is omitted it is 0.
     */
    data class Call(val type: Int, val duration: Int = 0) : MessageUiModel()

    data class Room(
        var link: String,
        var roomId: String
    ) : MessageUiModel()
}
