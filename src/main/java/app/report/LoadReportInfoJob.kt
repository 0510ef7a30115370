package app.report

import app.network.error.onSuccess
import com.welvidor.natives.ivp.common.bean.HttpResult
import java.util.concurrent.CancellationException

class LoadReportInfoJob(
        private val viewModel: ReportViewModel
) {

    suspend fun run() {
        val result = viewModel.reportRepository.requestRoomInfo(
                viewModel.userId,
                viewModel.currentUser.uid,
                viewModel.roomId,
        )
        // Success only stores the info; the when below reacts to failures alone.
        result.onSuccess { viewModel.reportInfoState.value = it }
        when (result) {
            is HttpResult.Failure -> {
                viewModel.loadingEvents.emit(Unit)
            }
            is HttpResult.Error -> {
                // A cancelled request emits nothing, so collectors of loadingFlow are not
                // triggered while the scope is being torn down.
                if (result.exception !is CancellationException) {
                    viewModel.loadingEvents.emit(Unit)
                }
            }
        }
    }
}
