package app.rentetro

import com.welvidor.ivp.core.data.model.IvpNickname

data class RenteTroMessage(
    val postId: Int, // 帖子 id
    val senderAvatar: String, // 赠送的用户头像
    val senderNick: IvpNickname, // 赠送的用户昵称
    val receiverAvatar: String, // 被赠送的用户头像
    val receiverNick: IvpNickname, // 被赠送的用户昵称
    val giftId: Int, // 礼物 id
    val giftNum: Int, // 礼物数量
    val enableNavigation: Boolean // 是否允许跳转
)
