package app.chatroom2

import app.network.error.ArrowError
import app.network.error.NorsatiaResult
import app.network.error.requestAsUiResult
import app.ui.SuspendRequestFunction
import app.ui2.CommonUtils
import javax.inject.Inject

class CommandSender @Inject constructor() {
    /**
     * Read once per instance, so a later uid change is not reflected.
     */
    val USER_ID: Int = CommonUtils.getCurrentUid()

    suspend fun sendCommand(i: Int, i2: Int): NorsatiaResult<ArrowError, Any?> {
        // Command 1 and commands above 5 send only userId and cmd, and i2 is ignored for them.
        val params = hashMapOf<String, Any?>("userId" to USER_ID, "cmd" to i)
        // Commands 2 to 4 carry an amount, command 5 carries a flag
        if (2 <= i && i < 5) {
            params["amount"] = i2
        } else if (i == 5) {
            params["flag"] = i2
        }
        return requestAsUiResult(SuspendRequestFunction(21, params, null))
    }
}
