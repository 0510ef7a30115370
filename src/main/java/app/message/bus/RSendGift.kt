package app.message.bus

import com.welvidor.natives.ivp.message.model.RUser

/**
 * Gift event payload. Only command and onlyKey may be null.
 */
public data class RSendGift(
    val roomId: String,
    val sender: RUser,
    val receiver: RUser,
    val giftId: Int,
    val giftUrlPostfix: String,
    val giftName: String,
    val giftNum: Int,
    val sendTime: Int,
    val lianSongTime: Int,
    val luxury: Boolean,
    val command: String?,
    val onlyKey: String?
) {
    /** [giftId] under the name the room screens use (the gift's sn). */
    val giftSn: Int get() = giftId

    /** [luxury] under the name the room screens use: a gift big enough for the luxury track. */
    val isWasterGift: Boolean get() = luxury
}
