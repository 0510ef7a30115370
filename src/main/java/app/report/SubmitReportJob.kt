/*
 * Sends report parameters with command CMD_REPORT; success emits true on toastEvents, and any
 * other result goes to handleResult.
 */
package app.report

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.handleResult

private const val CMD_REPORT = 2203

class SubmitReportJob(

        private val viewModel: ReportViewModel, private val reportParams: ImiRequestMap
) {

    suspend fun run() {
        when (val result = viewModel.userRepository.awaitResult<Any?>(CMD_REPORT, reportParams)) {
            is HttpResult.Success -> {
                // emit suspends until current collectors take the event; with none, it is dropped.
                viewModel.toastEvents.emit(true)
            }
            else -> {
                result.handleResult()
            }
        }
    }
}
