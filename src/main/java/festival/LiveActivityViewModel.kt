package festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.AppUtils
import app.network.error.RetrofitFactory
import app.network.error.ifSuccessCheck
import app.network.error.requestResult
import app.network3.NetworkHelper
import com.welvidor.natives.ivp.chatroom.entity.LiveActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LiveActivityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * By default, viewModels() seeds SavedStateHandle from the fragment arguments, so this reads
     * the same "activity_hot" flag. It is false when the flag is absent.
     */
    private val isActivityHot: Boolean = savedStateHandle.get<Boolean>("activity_hot") ?: false

    private val _activityState = MutableLiveData<List<LiveActivity>>()
    val activityState: LiveData<List<LiveActivity>> = _activityState

    fun fetchLiveActivity(showNewNobleEntry: Boolean) =
        viewModelScope.launch {
            val map = AppUtils.buildUserIdRequest()
            // the hot list and the regular list use different request codes
            val n = if (isActivityHot) 2461 else 2460
            requestResult {
                RetrofitFactory.getApiService().requestActivityList(n, NetworkHelper.toRequestBody(map))
            }.ifSuccessCheck {
                _activityState.value =
                    data.activities.filterNotNull().toMutableList().apply {
                        // The raw first entry is also put at the head, so it is shown twice. For
                        // example, [A, B] becomes [A, A, B]. An empty response never gets this
                        // extra entry.
                        if (showNewNobleEntry && data.activities.isNotEmpty()) {
                            add(0, data.activities[0])
                        }
                    }
            }
        }
}
