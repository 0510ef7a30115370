/*
 * Converts a network user-message bean into the chat room's UserMsgBean, one field at a time. The
 * class holds no state, and javax.inject can build it through its empty constructor.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.ivp.core.api.model.NetworkUserMsgBean
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean

import javax.inject.Inject

class RoomUserMsgMapper @Inject constructor() : Mapper<NetworkUserMsgBean, UserMsgBean> {

    override fun map(input: NetworkUserMsgBean): UserMsgBean {
        // When a string field is null, orEmpty turns it into an empty string. userBadgeIds is the
        // only field passed across unchanged.
        return UserMsgBean(
            cqjSkill = input.cqjSkill.intOrZero(),
            act = input.act.intOrZero(),
            avatar = input.avatar.orEmpty(),
            fi = input.fi.intOrZero(),
            fn = input.fn.orEmpty(),
            goodNum = input.goodNum.intOrZero(),
            msg = input.msg.orEmpty(),
            userBadgeIds = input.userBadgeIds,
            watch = input.watch.intOrZero(),
            loveLv = input.loveLv.intOrZero(),
            loveName = input.loveName.orEmpty(),
            goldLv = input.goldLv.intOrZero(),
        )
    }
}
