/*
 * Keeps the withdraw record list in a mutable StateFlow that WithdrawListLoader writes, and
 * exposes it read-only as uiState for observers.
 */
package app.liveduration

import androidx.lifecycle.ViewModel
import com.welvidor.natives.ivp.common.bean.WithdrawBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LiveDurationViewModel @Inject constructor(
) : ViewModel() {
    /** The withdraw records, empty until WithdrawListLoader's first success. */
    val state = MutableStateFlow<List<WithdrawBean>>(emptyList())
    val uiState = state.asStateFlow()
}
