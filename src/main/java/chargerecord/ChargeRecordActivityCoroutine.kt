/*
 * Runs one of three coroutine bodies for the charge record screen, picked by tag: feeding paged
 * data into the adapter, hiding the keyboard after a refresh, or doing the latter only while the
 * activity is started.
 */
package chargerecord

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

// Coroutine bodies started by the charge record activity; [tag] selects which one runs.
class ChargeRecordActivityCoroutine(
  private val activity: IvpChargeRecordActivity,
  private val tag: Int,
) {
  suspend fun run(): Unit = when (tag) {
    // collectLatest cancels a still-suspended submitData when newer PagingData arrives, so the
    // adapter works only on the latest data.
    0 -> activity.viewModel.uiState.collectLatest {
      activity.pagingAdapter.submitData(it)
    }

    // Keying on the NotLoading test and then filtering hides the keyboard once per switch into a
    // finished refresh, not on every load state emission.
    1 -> activity.pagingAdapter.loadStateFlow
      .distinctUntilChangedBy { loadState -> loadState.refresh is LoadState.NotLoading }
      .filter { loadState -> loadState.refresh is LoadState.NotLoading }
      .collect {
        KeyboardUtil.hideKeyboard(activity.window.decorView)
      }

    else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
      // A fresh tag 1 collector starts each time the activity reaches STARTED and is cancelled
      // when it drops below it.
      ChargeRecordActivityCoroutine(activity, 1).run()
    }
  }
}
