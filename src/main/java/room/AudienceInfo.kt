package room

import com.welvidor.natives.ivp.common.bean.response.UserMsgBean
import com.welvidor.natives.ivp.common.util.UnicodeUtil
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience
import com.welvidor.natives.ivp.message.parseSubMsg

/**
 * The user's own audience entry, from the room data's userMsg: vip and rich level come from its
 * pipe-separated msg (0 when it does not parse); the server's list sort is not known, so it is 0.
 */
fun toAudienceInfo(userMsg: UserMsgBean): NorsatiaAudience {
    val subMsg = parseSubMsg(userMsg.msg)
    return NorsatiaAudience(
        userMsg.fi,
        userMsg.avatar,
        UnicodeUtil.unicodeToString(userMsg.fn),
        subMsg?.vip ?: 0,
        subMsg?.rich ?: 0,
        0,
        null,
    )
}
