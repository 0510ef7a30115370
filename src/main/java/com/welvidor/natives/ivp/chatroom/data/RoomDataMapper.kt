/*
 * Converts the raw room payload from the network into the EnterRoomData the app works with.
 * Missing values are filled with empty strings, zeros and empty lists, so most fields arrive
 * non-null. The nested user message block goes to the injected RoomUserMsgMapper, and each
 * gift-star entry is rebuilt into a GiftStarBean.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.ivp.core.util.intOrZero as toIntOrZero
import com.welvidor.ivp.core.util.longOrZero as toLongOrZero
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.GiftStarBean
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean
import javax.inject.Inject

/**
 * Keeps no state of its own; its one dependency is the mapper for the userMsg block.
 */
class RoomDataMapper @Inject constructor(
    private val roomUserMsgMapper: RoomUserMsgMapper,
) : Mapper<NetworkRoomData, EnterRoomData> {
    /**
     * Null strings become empty and numeric fields go through the OrZero helpers. A few fields,
     * such as specialGifts, timeLimitedTaskEntryImg, liveDirection and avatarFrameId, pass
     * through as they are and may stay null. Some names change on the way: actTag to
     * activityTagUrl, avatarFrameId to avatarId, dalvoTecMp4Path to bgVideoUrl, and isNewEmcee to
     * newHost, which is true only for the exact string "1".
     */
    override fun map(input: NetworkRoomData): EnterRoomData {
        // userMsg falls back to an empty UserMsgBean when absent. broadcastListNew, streamNames
        // and sGiftList become empty lists when null, but giftStar stays null when missing.
        // sentPost is true only when hostSendPersonNewsFlag equals 1, so null or 2 give false.
        // inAnnual needs ndsdStatus to be present and not 5: null and 5 give false, while 0 or 3
        // give true. allExtraSealList, selfSealInfo, firstChargeWelfare, turntableTimes and
        // roomSystemMsg also pass through unchanged.
        return EnterRoomData(
            activityTagUrl = input.actTag ?: "",
            actiId = input.actiId.toIntOrZero(),
            amount = input.amount.toLongOrZero(),
            freeGift = input.freeGift ?: "",
            hostAvatar = input.hostAvatar ?: "",
            hostId = input.hostId.toIntOrZero(),
            isAdmin = input.isAdmin.toIntOrZero(),
            isFollow = input.isFollow.toIntOrZero(),
            isLive = input.isLive.toIntOrZero(),
            messageFmsUrl = input.messageFmsUrl ?: "",
            pubChatState = input.pubChatState.toIntOrZero(),
            nickName = input.nickName ?: "",
            privNotice = input.privNotice ?: "",
            pubNotice = input.pubNotice ?: "",
            richLevel = input.richLevel.toIntOrZero(),
            roomId = input.roomId ?: "",
            uid = input.uid.toIntOrZero(),
            deamonType = input.deamonType.toIntOrZero(),
            specialGifts = input.specialGifts,
            userGodWealth = input.userGodWealth.toLongOrZero(),
            userMsg = input.userMsg?.let { roomUserMsgMapper.map(it) } ?: UserMsgBean(),
            userSecretKey = input.userSecretKey ?: "",
            defaultRedPackageCommand = input.defaultRedPackageCommand ?: "",
            verifyCode = input.verifyCode ?: "",
            vip = input.vip.toIntOrZero(),
            zLevel = input.zLevel.toIntOrZero(),
            zNickName = input.zNickName ?: "",
            broadcastListNew = input.broadcastListNew.orEmpty(),
            giftStar = input.giftStar?.map {
                // A null giftSn, nums or userId in an entry becomes an empty string, and the list
                // keeps the input's order and length.
                GiftStarBean(
                    giftSn = it.giftSn ?: "",
                    nums = it.nums ?: "",
                    userId = it.userId ?: "",
                )
            },
            streamNames = input.streamNames.orEmpty(),
            sGiftList = input.sGiftList.orEmpty(),
            isPking = input.isPking.toIntOrZero(),
            playUrl = input.playUrl ?: "",
            mixUrl = input.mixUrl ?: "",
            isRoomLove = input.isRoomLove.toIntOrZero(),
            timeLimitedTaskEntry = input.timeLimitedTaskEntry ?: "",
            timeLimitedTaskEntryImg = input.timeLimitedTaskEntryImg,
            allExtraSealList = input.allExtraSealList,
            selfSealInfo = input.selfSealInfo,
            firstChargeWelfare = input.firstChargeWelfare,
            turntableTimes = input.turntableTimes,
            roomSystemMsg = input.roomSystemMsg,
            liveDirection = input.liveDirection,
            gameStreamId = input.gameStreamId ?: "",
            newHost = input.isNewEmcee == "1",
            avatarId = input.avatarFrameId,
            bgVideoUrl = input.dalvoTecMp4Path ?: "",
            sentPost = input.hostSendPersonNewsFlag == 1,
            inAnnual = input.ndsdStatus != null && input.ndsdStatus != 5,
        )
    }
}
