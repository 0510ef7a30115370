/*
 * Runs one of three collection jobs, chosen by kind. Kind 0 sends the view model's gift pages to a
 * LaunchedBlock. Kind 1 passes adapter load states through TransformingFlow into a
 * LoadStateCollector. Any other kind reruns kind 1 each time the activity reaches STARTED.
 */
package garvevex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.account2.LaunchedBlock
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.mainhost.LoadStateCollector

class GarveVexCollector(
    private val kind: Int,
    private val activity: IvpGarveVexActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collectLatest cancels the block still running for older paging data when newer data
            // arrives.
            0 -> activity.viewModel.giftsFlow.collectLatest(
                LaunchedBlock(kind = 17, activity = activity),
            )
            1 -> TransformingFlow(
                activity.pagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh },
                0,
            ).collect(LoadStateCollector(1, activity))
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { GarveVexCollector(1, activity).invoke(this) }
        }
    }
}
