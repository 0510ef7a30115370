package com.welvidor.natives.ivp.common.bean

/**
 * Posted on the EventBus when a user card asks the room to talk to that user: type 8003 for the
 * public chat, 8004 for a whisper, with the chosen audience member.
 */
class UserInfoEntity {
    var type: Int = 0
    var audienceInfo: RoomAudienceInfo? = null
}
