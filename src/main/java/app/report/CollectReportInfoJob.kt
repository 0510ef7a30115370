/*
 * Calls collect once per loadingFlow event; run suspends until its coroutine is cancelled.
 */
package app.report

class CollectReportInfoJob(
    private val viewModel: ReportViewModel, private val collect: () -> Unit
) {

    suspend fun run() {
        viewModel.loadingFlow.collect {
            collect.invoke()
        }
    }
}
