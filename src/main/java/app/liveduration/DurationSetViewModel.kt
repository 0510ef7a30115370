/*
 * Holds the requested start and end date strings from saved state, along with the live data that
 * DurationDataLoader fills with the loaded durations.
 */
package app.liveduration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DurationSetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * requireNotNull throws IllegalArgumentException when the key is absent, so the view model
     * can't be created without both dates.
     */
    val startDate: String = requireNotNull(savedStateHandle["startDate"])
    val endDate: String = requireNotNull(savedStateHandle["endDate"])

    val pendingDates = MutableLiveData<Any>()
    /**
     * This is the same instance as pendingDates, not a copy, so a value set through either field
     * reaches observers of both.
     */
    val dates: MutableLiveData<Any> = pendingDates
}
