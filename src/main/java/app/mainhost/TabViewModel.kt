/*
 * Per-tab view model that reads its tab id from saved state. It launches page loads in
 * viewModelScope, and their results arrive through state as LoadSuccess or Failed.
 */
package app.mainhost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TabViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val gson: Gson,
) : ViewModel() {

    /**
     * Null when the saved state has no KEY_BUNDLE_TABID entry.
     */
    val tabId = savedStateHandle.get<Int>("KEY_BUNDLE_TABID")


    internal val stateMutable = MutableLiveData<PageState>()
    val state = stateMutable

    fun pageLoad(pageNum: Int) {
        viewModelScope.launch {
            pageLoadCoroutine(pageNum)
        }
    }
}
