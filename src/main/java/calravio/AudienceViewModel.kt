package calravio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.network3.NetworkHelper
import app.lazy2.LoadState
import javax.inject.Inject

@HiltViewModel
class AudienceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: NetworkHelper,
) : ViewModel() {
    /**
     * Empty string when the saved state has no roomId.
     */
    val roomId: String = savedStateHandle.get<String>("roomId") ?: ""
    var audienceList: ArrayList<Int>? = null// 可获得的头像框列表
    private var pageIndex = 0
    // 观众列表
    private val mutableAudience = MutableLiveData<List<CalraVioBean>>()
    val audience: LiveData<List<CalraVioBean>> = mutableAudience
    private val mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState

    /**
     * The page advances before the request. pageIndex starts at 0, so a loadMore before any
     * refresh requests page 1.
     */
    fun loadMore() {
        pageIndex++
        mutableState.setValue(LoadState.LOADING)
        viewModelScope.launch {
            requestAudienceList()
        }
    }

    /**
     * Pages start at 1. This runs in the caller's scope and sets no loading state; the request
     * sets the done state as a load more does.
     */
    suspend fun refresh() {
        pageIndex = 1
        requestAudienceList()
    }

    private suspend fun requestAudienceList() {
        // Posts only the newly fetched page, not an accumulated list; an empty page ends the list.
        mutableAudience.value = repository.getCalraVioList(roomId, pageIndex)
        mutableState.value = if (mutableAudience.value.isNullOrEmpty()) LoadState.COMPLETE else LoadState.FINISHED
    }
}
