/*
 * Sends one request that flips the guard car's use and writes the outcome back into the
 * GuardViewModel it was given. It reads currentGuardUsing to pick the opposite status and posts it
 * with the user id. It then always clears guardChanged, and on an accepted result it updates
 * currentGuardUsing and emits guardStatusData.
 */
package app.car

import app.network.error.handleResult
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

class SetGuardDisplayCoroutine(private val guardViewModel: GuardViewModel) {

    /**
     * 1 asks for the car to be in use and 0 for it not to be. It is recomputed at the start of
     * each run.
     */
    private var display = 0

    suspend fun run() {
        // Request the opposite of the current using state
        display = if (guardViewModel.currentGuardUsing) 0 else 1
        val params = ImiRequestMap().apply {
            addUserId()
            put("status", display)
        }
        val result: HttpResult<SimpleResult> =
            guardViewModel.guardRepository.doRequest(2382, params)
        // The flag is cleared before the result is checked, so a failed or rejected request still
        // lets the next tap through.
        guardViewModel.guardChanged = false
        when (result) {
            is HttpResult.Success -> {
                // Only result 1 changes state. For example, using false sends status 1, and a
                // reply of 1 sets using to true and emits true. Any other value leaves the state
                // as it was and emits nothing.
                if (result.data.result == 1) {
                    guardViewModel.currentGuardUsing = display == 1
                    guardViewModel.guardStatusData.value = guardViewModel.currentGuardUsing
                }
            }
            else -> handleResult(result)
        }
    }

}
