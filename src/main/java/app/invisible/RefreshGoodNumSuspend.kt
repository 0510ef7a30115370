/*
 * Requests type 1, cmd 7. On success it updates only the medal privilege and the good number,
 * leaving status, details and deadline as they were. An unknown medal id falls back to CHAMPION.
 */
package app.invisible

import app.api.ApiCallCoroutine
import app.network.let
import app.network.error.requestResult

suspend fun InvisibleCardViewModel.refreshGoodNumSuspend() {
    requestResult(ApiCallCoroutine(type = 1, cmd = 7)).let(
        ifSuccess = {
            val medal =
                Medal.values().find { medal -> medal.id == userInfo.anchorInfo.anchorMedal }
                    ?: Medal.CHAMPION
            privilege.value = medal
            goodNum.value = userInfo.anchorInfo.anchorDisplayId.ifBlank {
                it.uid.toString()
            }
        }
    )
}
