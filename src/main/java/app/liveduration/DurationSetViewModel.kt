package app.liveduration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.l0_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DurationSetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Both keys must be in the saved state; a missing one throws when the view model is created.
     */
    val startDate: String = requireNotNull(savedStateHandle["startDate"])
    val endDate: String = requireNotNull(savedStateHandle["endDate"])

    val pendingDates = l0_2<Any>()
    /**
     * dates is the same object as pendingDates.
     */
    val dates: l0_2<Any> = pendingDates
}
