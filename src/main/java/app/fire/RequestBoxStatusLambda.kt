/*
 * Posts cmd 4 with the current user and room to getReportOnline, wrapped in requestResult, and
 * passes a successful message to checkBoxStatus.
 */
package app.fire

import app.network.error.RetrofitFactory
import app.network.error.ifSuccessCheck
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.toRequestBody

internal suspend fun FireViewModel.requestBoxStatus() {
    val params = hashMapOf(
        "cmd" to 4,
        "userId" to user.uid,
        "roomId" to roomId,
    )
    val result = requestResult { RetrofitFactory.sharedHelper.openApi.getReportOnline(2464, params.toRequestBody()) }

    result.ifSuccessCheck { msg ->
        checkBoxStatus(msg)
    }
}
