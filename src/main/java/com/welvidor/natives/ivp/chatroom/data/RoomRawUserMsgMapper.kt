/*
 * Parses a JSON string into a UserMsgBean and returns an empty UserMsgBean whenever GsonUtil
 * yields null, so callers never get null.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean
import com.welvidor.natives.ivp.common.util.GsonUtil
import javax.inject.Inject

class RoomRawUserMsgMapper @Inject constructor() : Mapper<String, UserMsgBean> {

    override fun map(input: String): UserMsgBean {
        return GsonUtil.fromJson(input, UserMsgBean::class.java) ?: UserMsgBean()
    }
}
