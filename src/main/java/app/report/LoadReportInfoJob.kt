/*
 * Requests the reported user's card info and signals loadingEvents when the request does not
 * succeed.
 */
package app.report

import app.car.LambdaDispatcher
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.bean.HttpResult
import java.util.concurrent.CancellationException

class LoadReportInfoJob(
        private val viewModel: ReportViewModel
) {

    suspend fun run() {
        val result = viewModel.reportRepository.requestUserCardInfo(
                viewModel.userId,
                viewModel.currentUser.uid,
                viewModel.roomId,
        )
        // Success only stores the info (LambdaDispatcher's kind 21: the card's avatar and nickname);
        // the when below reacts to failures alone.
        result.onSuccess { LambdaDispatcher(21, viewModel)(it) }
        // Failures always signal; errors signal unless they are cancellations, so a job cancelled
        // with its scope raises no failure event.
        when (result) {
            is HttpResult.Failure -> {
                // loadingEvents has no replay or buffer, so with no active collector this emit
                // returns and the event is lost.
                viewModel.loadingEvents.emit(Unit)
            }
            is HttpResult.Error -> {
                if (result.exception !is CancellationException) {
                    viewModel.loadingEvents.emit(Unit)
                }
            }
            is HttpResult.Success -> {}
        }
    }
}
