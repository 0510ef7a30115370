/*
 * Requests the card state (type 1, cmd 8). On success it fills the view model's status, details,
 * deadline, medal privilege and good number.
 */
package app.invisible

import app.api.ApiCallCoroutine
import app.network.let
import app.network.error.requestResult

suspend fun InvisibleCardViewModel.loadGoodNumSuspend() {
    requestResult(ApiCallCoroutine(type = 1, cmd = 8)).let(
        ifSuccess = {
            status.value = Status.BUY
            if (it.isHidden == 2) {
                // Later checks overwrite earlier ones. For example, isHidden 1 with expire 0 goes
                // from BUY to BOUGHT to RENEW.
                status.value = Status.BOUGHT
            }
            if (it.expire < 1) {
                status.value = Status.BOUGHT
            }
            if (it.isHidden == 1) {
                status.value = Status.RENEW
            }
            details.value = it
            deadline.value = it.expire
            val medal =
                Medal.values().find { medal -> medal.id == userInfo.anchorInfo.anchorMedal }
                    ?: Medal.CHAMPION
            privilege.value = medal
            goodNum.value = userInfo.anchorInfo.anchorDisplayId.ifBlank {
                // A blank display id falls back to the uid from the response.
                it.uid.toString()
            }
        }
    )
}
