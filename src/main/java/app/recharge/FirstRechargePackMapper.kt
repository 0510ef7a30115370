/*
 * Converts a network first-recharge pack response into a FirstRechargePackInfo. Each package entry
 * becomes a GiftItemInfo carrying its name, count and type, with its id set from stuffSn. The gift
 * icons are then filled through the badge DAO. Pack-level name, draw count, price and original
 * price are copied across.
 */
package app.recharge

import util.AppUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkFirstRechargePackInfo
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo

internal object FirstRechargePackMapper {
    suspend fun mapPackInfo(
        response: NetworkFirstRechargePackInfo,
        badgeDao: BadgeDao
    ): FirstRechargePackInfo {
        val packageList = response.packageList.map {
            GiftItemInfo(
                name = UiText.DynamicString(it.stuffName),
                num = it.stuffNum,
                type = it.stuffType,
            ).apply {
                id = it.stuffSn
            }
        }

        // The ArrayList is a new list holding the same GiftItemInfo objects, so only changes made
        // to those objects reach the returned packageList.
        AppUtils.fillGiftIcons(ArrayList(packageList), badgeDao)

        // gold is always 0 from this mapper. price comes from bottomLimitAmount.
        return FirstRechargePackInfo(
            packName = response.packageName,
            drawNum = response.turntableTime,
            price = response.bottomLimitAmount,
            originPrice = response.originalPrice,
            gold = 0,
            list = packageList,
        )
    }
}
