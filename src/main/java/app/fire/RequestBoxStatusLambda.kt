package app.fire

import app.network.error.ifSuccessCheck
import app.network.error.requestResult

/**
 * Fetches box status with cmd 4; only successful replies reach checkBoxStatus.
 */
internal suspend fun FireViewModel.requestBoxStatus() {
    val params = hashMapOf(
        "cmd" to 4,
        "userId" to user.uid,
        "roomId" to roomId,
    )
    val result = requestResult { FireBoxApi.requestBoxStatus(params) }

    result.ifSuccessCheck { msg ->
        checkBoxStatus(msg)
    }
}
