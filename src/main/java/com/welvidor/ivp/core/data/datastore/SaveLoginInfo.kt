/*
 * Maps a network login response onto the stored user prefs. Each nested message (basic info,
 * balance, logged-in info, return info) starts from the old one's builder and is overwritten from
 * the response. Null strings become empty, numbers go through intOrZero or longOrZero, and integer
 * flags count as true only when equal to 1. The top-level prefs are then cleared and refilled, so
 * any top-level field not set here is dropped.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.emotion.LoggedInUserPrefs.ReturnInfo.ReturnPrize
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.ivp.core.util.longOrZero

internal fun saveLoginInfo(
    prefs: LoggedInUserPrefs,
    info: NetworkLogin,
    repository: LoggedInUserRepository,
    imToken: String?,
): LoggedInUserPrefs {
    val basicInfo = prefs.basicInfo.toBuilder().apply {
        nickname = info.nickName.orEmpty()
        avatarUrl = info.avatarUrl.orEmpty()
        goodNum = info.goodnum.intOrZero()
        isAuth = info.isAuthenticated == 1
        vipLevel = info.vip.intOrZero()
        richLevel = info.richLevel.intOrZero()
        hostLevel = info.level.intOrZero()
        mobile = info.mobileNo.orEmpty()
        avatarId = info.avatarFrameId.intOrZero()
    }.build()
    val balance = prefs.balance.toBuilder().apply {
        isRecharge = info.hasRecharged == 1
        gold = info.virtualCurrency.longOrZero()
    }.build()
    val loggedInInfo = prefs.loggedInInfo.toBuilder().apply {
        twoWeek = info.is2WeekUser == 1
        threeDay = info.is3DayUser == 1
        uploadUrl = info.uploadUrl.orEmpty()
        secretKey = info.userSecretKey.orEmpty()
        hide = info.hide == 1
        regDays = repository.calculateRegDays(info.regTime.orEmpty())
        pushDisable = info.offlineMsgAuth == 1
        realNameAuth = info.idCardAndNameVerify == 1
        shareEmceeId = info.shareEmceeId.orEmpty()
        loginToken = info.loginToken.orEmpty()
    }.build()
    val returnInfo = prefs.returnInfo.toBuilder().apply {
        desc = info.returnDesc.orEmpty()
        // Drops the prizes copied from the old return info so the list holds only the response's
        // prizes; a null list leaves it empty.
        resetReturnPrizes()
        addAllReturnPrizes(
            info.returnPrizeList?.map {
                ReturnPrize.newBuilder()
                    .apply {
                        desc = it.desc.orEmpty()
                        type = it.type.intOrZero()
                    }.build()
            } ?: emptyList(),
        )
    }.build()
    return prefs.toBuilder().apply {
        // This wipes top-level fields such as imToken; the four messages built above are set back,
        // but imToken stays unset when the argument is null.
        clear()
        uid = info.uid.intOrZero()
        setBasicInfo(basicInfo)
        setBalance(balance)
        setLoggedInInfo(loggedInInfo)
        setReturnInfo(returnInfo)
        imToken?.let {
            this.imToken = it
        }
    }.build()
}
