package tagging

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the tag picked from the label list (-1: none). */
class TagViewModel : ViewModel() {
    private val mutableSelectedTagId = MutableStateFlow(-1)
    val selectedTagId: StateFlow<Int> get() = mutableSelectedTagId

    suspend fun selectTag(id: Int) {
        mutableSelectedTagId.emit(id)
    }
}
