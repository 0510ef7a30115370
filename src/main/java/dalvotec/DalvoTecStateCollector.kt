package dalvotec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Reads the fragment's public viewModel, so that property must stay visible.
 */
class DalvoTecStateCollector(private val fragment: DalvoTecListFragment) {

	suspend fun collectRoomBgs() {
		fragment.viewModel.getCombinedBgList().collect { state ->
			// null until both the catalogue and the owned list have loaded
			if (state != null) fragment.adapter.submitList(state)
		}
	}

	suspend fun collectUntilDestroyed() {
		fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
			collectRoomBgs()
		}
	}

}
