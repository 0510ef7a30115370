package chargerecord

import androidx.lifecycle.o
import androidx.paging.LoadState
import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

// Coroutine bodies started by the charge record activity; [tag] selects which one runs.
class ChargeRecordActivityCoroutine(
  private val activity: IvpChargeRecordActivity,
  private val tag: Int,
) {
  suspend fun run() = when (tag) {
    // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
    // latest list is shown.
    0 -> activity.viewModel.uiState.collectLatest {
      activity.pagingAdapter.submitData(it)
    }

    // This fires once each time refresh turns into NotLoading, not on every load-state update.
    1 -> activity.pagingAdapter.loadStateFlow
      .distinctUntilChangedBy { loadState -> loadState.refresh is LoadState.NotLoading }
      .filter { loadState -> loadState.refresh is LoadState.NotLoading }
      .collect {
        activity.hideInputMethod(activity)
      }

    else -> activity.o {
      ChargeRecordActivityCoroutine(activity, 1).run()
    }
  }
}
