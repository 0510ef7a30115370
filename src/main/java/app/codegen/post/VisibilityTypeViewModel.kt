/*
 * Hilt view model whose setVisibility only records the chosen SelectionMode in the injected
 * FriendSelectionState's mode field, where the visibility screen's click handling later reads it.
 */
package app.codegen.post

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VisibilityTypeViewModel @Inject constructor(
    val repository: FriendSelectionState,
) : ViewModel() {

    fun setVisibility(selectionMode: SelectionMode) {
        repository.mode = selectionMode
    }
}
