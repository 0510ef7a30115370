/*
 * Links a password screen's view model events to the screen's Compose states: run suspends while
 * viewModel.event is collected, and each event goes to a TeenagerModeEventCollector that shares
 * the passed password, toast and error states.
 */
package teenager

import androidx.compose.runtime.MutableState
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity

class PasswordEventCollectAction(
    private val activity: TeenagerPwdActivity,
    private val startTime: Long,
    private val passwordState: MutableState<String>,
    private val toastState: MutableState<String>,
    private val errorState: MutableState<String>
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        viewModel.event.collect(
            TeenagerModeEventCollector(
                activity,
                startTime,
                passwordState,
                toastState,
                errorState
            )
        )
    }
}
