/*
 * Converts a network first-recharge pack into the app model. Each package entry becomes a
 * GiftItemInfo, icons are filled from the badge DAO, and pack fields are mapped across with gold
 * fixed at 0. Call it from a coroutine.
 */
package com.welvidor.natives.ivp.common.pay

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkFirstRechargePackInfo
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import util.AppUtils

suspend fun NetworkFirstRechargePackInfo.toModel(badgeDao: BadgeDao): FirstRechargePackInfo {
    val goodList = packageList.map {
        GiftItemInfo(
            name = UiText.DynamicString(it.stuffName),
            num = it.stuffNum,
            type = it.stuffType,
        ).apply {
            id = it.stuffSn
        }
    }
    // The ArrayList copies only the list, so icon changes made to the items still reach goodList.
    AppUtils.fillGiftIcons(ArrayList(goodList), badgeDao)

    return FirstRechargePackInfo(
        packName = packageName,
        drawNum = turntableTime,
        price = bottomLimitAmount,
        originPrice = originalPrice,
        gold = 0,
        list = goodList
    )
}
