/*
 * Maps room common info into a WeekCard, and a WeekCard into a web view bundle; the date format
 * used for the URL extra is built on first use and then reused.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import java.text.SimpleDateFormat
import java.util.Locale

object WeekCardMapper {

    private val dateFormatLazy = lazy { createDateFormat() }

    /**
     * Creates a SimpleDateFormat instance.
     */
    private fun createDateFormat(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Gets the SimpleDateFormat instance.
     */
    private fun getDateFormat(): SimpleDateFormat = dateFormatLazy.value

    /**
     * A weekGiftTip of 2 shows the get dialog, 1 or 3 shows the banner, and any other value shows
     * neither.
     */
    fun RoomCommonInfoResponse.toWeekCard(): WeekCard {
        return WeekCard(
            showGetDialog = weekGiftTip == 2,
            showBanner = weekGiftTip == 1 || weekGiftTip == 3,
            remainingDays = surplusDay,
            registrationDate = regTime,
            rewardNum = rewardNum,
            urlExtra = buildUrlExtra(this),
        )
    }

    /**
     * Copies only urlExtra; roomId comes from the caller.
     */
    fun WeekCard.toWebViewBundle(roomId: String): WeekCardWebViewBundle {
        return WeekCardWebViewBundle(
            roomId = roomId,
            urlExtra = urlExtra,
        )
    }

    private fun buildUrlExtra(response: RoomCommonInfoResponse): String {
        // Parse the registration time into epoch millis; empty if parsing fails
        val timestamp = try {
            // The text must match yyyy-MM-dd HH:mm:ss in the device's default locale, otherwise
            // parse throws and the catch branch applies.
            getDateFormat().parse(response.regTime)?.time
        } catch (e: Exception) {
            ""
        }

        // For example, surplusDay 5 gives "&surplusDay=5&regTime=" followed by the parsed millis.
        return "&surplusDay=${response.surplusDay}&regTime=$timestamp"
    }
}
