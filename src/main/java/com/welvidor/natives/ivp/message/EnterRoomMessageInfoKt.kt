/*
 * Turns raw enter-room data into an EnterRoomMessageInfo, then into the MEnterRoom model the UI
 * shows. The data comes either from a UserMsgBean or from the pipe-separated "msg" string.
 * Sub-message parsing always goes through parseSubMsgSafely, which returns null instead of
 * throwing. toMEnterMessage drops entries that are hidden or have no sub message. For the rest it
 * builds the identity list in a fixed order: rich level, love, gold guard, then badges. It also
 * resolves the badge URLs on the IO dispatcher and works out the car image URL.
 */
@file:JvmName("EnterRoomMessageInfoKt")

package com.welvidor.natives.ivp.message

import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.isNonZero
import com.welvidor.ivp.core.util.isOne
import com.welvidor.natives.ivp.message.border.MBorderKt
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.common.util.UnicodeUtil
import com.welvidor.natives.ivp.gift.badgeIdsToBadgeInfoMap
import com.welvidor.natives.ivp.user.car.resolveCarSn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun parseSubMsg(msg: String?): EnterRoomSubMsg? {
    return parseSubMsgSafely(msg)
}

/**
 * Reads fixed positions up to index 14, so the string needs at least 15 fields. Fewer fields, a
 * null msg (from the !!) or a non-numeric field throws, and the catch logs it and returns null.
 */
private fun parseSubMsgSafely(msg: String?): EnterRoomSubMsg? {
    return try {
        val subMsg = msg!!.split("|")
        // hide, vip, rich, carId, hostLevel, host
        EnterRoomSubMsg(
            subMsg[5].isOne(),
            subMsg[6].toInt(),
            subMsg[1].toInt(),
            subMsg[14].toInt(),
            subMsg[0].toInt(),
            subMsg[3].isOne(),
        )
    } catch (e: Exception) {
        Timber.d("enter room 'msg' error: " + msg)
        null
    }
}

/**
 * A null userBadgeIds gives an empty badge list, and any non-zero cqjSkill value becomes true.
 */
fun UserMsgBean.toEnterRoomMessageInfo(): EnterRoomMessageInfo {
    return EnterRoomMessageInfo(
        uid = fi,
        nickname = UnicodeUtil.unicodeToString(fn),
        goldGuardLv = goldLv,
        loveLv = loveLv,
        loveName = loveName,
        badgeIdList = userBadgeIds?.let(BadgeUtil::parseBadgeIds) ?: emptyList(),
        cqjSkill = cqjSkill.isNonZero(),
        subMsg = parseSubMsgSafely(msg),
    )
}

/**
 * Converts a parsed message into the UI-facing [MEnterRoom] model.
 *
 * @param badgeDao badge url lookup dao
 * @param myUid current user uid
 * @param isRoom whether the message is shown in a room; selects the default border
 * @return null when there is no sub message or the sender is hidden
 */
suspend fun EnterRoomMessageInfo.toMEnterMessage(
    badgeDao: BadgeDao,
    myUid: Int,
    isRoom: Boolean = false,
): MEnterRoom? {
    // Without a parsed sub message there is nothing to show, so the caller gets null.
    val subMsg = subMsg ?: return null
    if (subMsg.hide) {
        return null
    }
    val identityList = ArrayList<MIdentity>()
    val isHost = subMsg.host
    // Hosts are ranked by hostLevel rather than their rich level, e.g. host=true, hostLevel=12,
    // rich=3 gives 12.
    val richLevel = if (isHost) subMsg.hostLevel else subMsg.rich
    // The rich level identity appears only for hosts, for the current user's own entry, or at
    // level 6 and above. A rich-5 viewer entering someone else's room gets none, although the
    // sender still carries rich=5.
    if (isHost || uid == myUid || richLevel >= 6) {
        identityList.add(MRichLevel(level = richLevel, host = isHost))
    }
    if (loveName.isNotEmpty()) {
        identityList.add(MLoveInfo(loveLevel = loveLv, loveName = loveName))
    }
    // Only gold guard levels 1 through 7 add an identity; 0 and anything above 7 add nothing.
    if (goldGuardLv in 1..7) {
        identityList.add(MGoldGuardInfo(level = goldGuardLv))
    }
    // The DAO lookup runs on Dispatchers.IO. Each value of the returned map is used as a badge
    // URL, in the map's iteration order.
    val badgeInfoList = withContext(Dispatchers.IO) {
        badgeIdsToBadgeInfoMap(badgeDao, this@toMEnterMessage)
    }
    for (badgeUrl in badgeInfoList.values) {
        identityList.add(MBadge(url = badgeUrl))
    }
    var carUrl = ""
    // carUrl stays empty unless carId is positive and resolveCarSn also gives a positive number.
    // That call is passed the sub message's raw rich value even for hosts.
    if (subMsg.carId > 0) {
        val carSn = resolveCarSn(subMsg.carId, subMsg.rich, subMsg.vip)
        if (carSn > 0) {
            carUrl = UrlHelper.carPngUrl(carSn)
        }
    }
    return MEnterRoom(
        border = if (isRoom) MBorderKt.createTransparentBorder() else MBorderKt.createDefaultBorder(),
        sender = MSender(
            uid,
            false,
            nickname,
            host = isHost,
            rich = richLevel,
            identities = identityList,
            vip = subMsg.vip,
        ),
        myUid = myUid,
        carUrl = carUrl,
        cqjSkill = cqjSkill,
    )
}
