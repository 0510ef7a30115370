package com.welvidor.natives.ivp.mainpage.signin

import app.signin.SignInPeriod as SignInStatus
import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.natives.ivp.common.util.DateUtil
import java.time.YearMonth
import java.time.format.DateTimeParseException

/**
 * The server's sign-in status code: 1 signed today, 2 signed afterwards (retroactive), anything
 * else not signed yet.
 */
fun Int.findStatus(): SignInStatus = when (this) {
    1 -> SignInStatus.SIGNED
    2 -> SignInStatus.RETROACTIVE
    else -> SignInStatus.NOT_SIGNED
}

/**
 * The week's prizes in the server's order (item status 1 = signed), the month's signed days from
 * the comma-separated yyyy-MM-dd list (unparseable entries dropped), the month from yyyy-MM (the
 * current month when absent or unparseable), and the retroactive sign-ins left.
 */
fun NetworkSignInInfo.toSignInModel(): SignInModel = SignInModel(
    weekInfo = weekSign.list.map {
        SignInWeekModel(
            id = it.id,
            iconUrl = it.icon,
            prizeNum = it.prize,
            prizeDesc = it.prizeName,
            signedIn = it.status == 1,
        )
    },
    monthSignedDateList = monthSign.split(",")
        .mapNotNull { day -> day.trim().takeIf { it.isNotEmpty() }?.let { DateUtil.parseLocalDate(it) } },
    currentMonth = month?.let {
        try {
            YearMonth.parse(it)
        } catch (e: DateTimeParseException) {
            null
        }
    } ?: YearMonth.now(),
    status = status.findStatus(),
    retroactiveTime = times,
)

/**
 * The entry the mine page shows: once signed today the last signed day of the week, otherwise the
 * first day not signed yet; null when no day matches.
 */
fun SignInModel.findNextSignInEntry(): MineSignInEntryInfo? {
    val index = if (status != SignInStatus.NOT_SIGNED) {
        weekInfo.indexOfLast { it.signedIn }
    } else {
        weekInfo.indexOfFirst { !it.signedIn }
    }
    return if (index == -1) null else MineSignInEntryInfo(weekInfo[index].prizeDesc, status)
}
