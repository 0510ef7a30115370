/*
 * Maps a RoomCommonInfoResponse to a WeekCard, deriving display flags from weekGiftTip and a URL
 * fragment from surplusDay and the parsed regTime.
 */
package gift2

import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import app.ui2.CommonUtils.unsafeLazy
import java.text.SimpleDateFormat
import java.util.Locale

private val sdf: SimpleDateFormat by unsafeLazy {
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
}

fun RoomCommonInfoResponse.toWeekCard(): WeekCard {
    // A value of 2 shows only the dialog, 1 or 3 only the banner, and any other value neither.
    val showGetDialog = weekGiftTip == 2
    val showBanner = weekGiftTip == 1 || weekGiftTip == 3
    val remainingDays = surplusDay
    val registrationDate = regTime
    val rewardNum = rewardNum
    // If regTime fails to parse, this stays empty, so the fragment ends in a bare regTime=.
    var regTimestamp: Any? = ""
    try {
        regTimestamp = sdf.parse(regTime)?.time
    } catch (_: Exception) {
    }
    // Example: surplusDay 5 gives "&surplusDay=5&regTime=" followed by the parsed date in epoch
    // milliseconds.
    val urlExtra = "&surplusDay=${surplusDay}&regTime=${regTimestamp}"
    return WeekCard(
        showGetDialog = showGetDialog,
        showBanner = showBanner,
        remainingDays = remainingDays,
        registrationDate = registrationDate,
        rewardNum = rewardNum,
        urlExtra = urlExtra,
    )
}
