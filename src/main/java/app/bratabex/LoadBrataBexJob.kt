/*
 * Fetches the spot list and turns a successful reply (non-null data with result 0) into a UI state
 * posted on the view model's LiveData. A resumeIndex of 0 is the first load. It records the time
 * range and falls back to ShowSpotDetail when the fetch fails or the result is nonzero. Any other
 * index only posts UpdateBrataBex and changes nothing on failure. LiveData.setValue needs the main
 * thread, so invoke must run there.
 */
package app.bratabex

import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.chatroom.spot.createLuckSpotUIModel

class LoadBrataBexJob(
    private val viewModel: SpotViewModel,
    private val resumeIndex: Int,
    private val message: SpotMessage,
) {
    suspend operator fun invoke() {
        when (resumeIndex) {
            0 -> {
                viewModel.fetchBrataBex()?.data
                    ?.takeIf { result -> result.result == 0 }
                    ?.run {
                        viewModel.timeRange = BrataBexConfig(startTime, endTime)
                        viewModel.brataBexResponse = this

                        ShowBrataBex(model = createLuckSpotUIModel(this, this@LoadBrataBexJob.message))
                            .run(viewModel.mutableBrataBex::setValue)

                        viewModel.resultReady = true
                    }
                    ?: viewModel.mutableBrataBex.setValue(ShowSpotDetail(message = message))
            }
            else -> {
                viewModel.fetchBrataBex()?.data
                    ?.takeIf { result -> result.result == 0 }
                    ?.run {
                        viewModel.brataBexResponse = this
                        createLuckSpotUIModel(this, this@LoadBrataBexJob.message)
                            .run { UpdateBrataBex(model = this) }
                            .run(viewModel.mutableBrataBex::setValue)

                        viewModel.resultReady = true
                    }
            }
        }
    }
}
