/*
 * Converts a week-star response into one WeekStarModel per gift entry, keeping the input order.
 * For each gift it builds the prize list from the first and dream awards and flags whether the
 * mission user is the current user. The first emcee with a non-empty nickname becomes the headline
 * emcee, and every named emcee goes into hostList.
 */
package com.welvidor.natives.ivp.mainpage.rank

import com.welvidor.ivp.core.api.model.WeekStarEmceeBean
import com.welvidor.ivp.core.api.model.WeekStarResponse
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarHost
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarPrize
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarUser
import com.welvidor.natives.ivp.user.UserDao

fun toWeekStarModels(weekStarResponse: WeekStarResponse): List<WeekStarModel> {
    val result = ArrayList<WeekStarModel>()
    weekStarResponse.giftList.forEach { weekStarBean ->
        val giftTips = weekStarBean.giftTips
        val missionUser = giftTips.userInfo

        // This is true only when the mission user's id equals the current uid. It becomes the
        // model's upgradeable flag.
        val self = missionUser?.userId == UserDao.getUidOrNegative()

        val rewards = ArrayList<WeekStarPrize>()
        // Awards of 0 or less are skipped, so the list holds zero, one or two prizes, with the
        // first award always ahead of the dream award.
        if (giftTips.firstAward > 0) {
            rewards.add(WeekStarPrize(giftTips.firstNum, giftTips.firstAward))
        }
        if (giftTips.dreamAward > 0) {
            rewards.add(WeekStarPrize(giftTips.dreamNum, giftTips.dreamAward))
        }

        val missionUserInfo = giftTips.userInfo?.run {
            WeekStarUser(userId, avatar, nickname)
        }

        // The first named emcee supplies the model's live, nickname, level and count fields.
        var bigEmcee: WeekStarEmceeBean? = null
        val smallEmcees = ArrayList<WeekStarHost>()
        weekStarBean.emceeList.forEach { emceeBean ->
            if (emceeBean.nickname.isEmpty()) return@forEach
            if (bigEmcee == null) bigEmcee = emceeBean
            // The headline emcee is added here as well, so it is also the first entry of hostList.
            smallEmcees.add(
                WeekStarHost(
                    emceeBean.avatar,
                    emceeBean.level,
                    emceeBean.nickname,
                    emceeBean.num
                )
            )
        }
        // With no named emcee, the defaults are: not live, an empty nickname, level 0 and a count
        // of "0".
        result.add(
            WeekStarModel(
                live = bigEmcee?.isLive == 1,
                giftId = giftTips.giftSn,
                nickname = bigEmcee?.nickname ?: "",
                richLevel = bigEmcee?.level ?: 0,
                giftNum = bigEmcee?.num ?: "0",
                stage = giftTips.status,
                upgradeable = self,
                prizeList = rewards,
                userInfo = missionUserInfo,
                hostList = smallEmcees,
            )
        )
    }
    return result
}
