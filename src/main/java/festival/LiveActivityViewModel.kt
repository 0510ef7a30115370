package festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.AppUtils
import app.network.error.ifSuccessCheck
import app.network.error.requestResult
import app.solsatix.GiftSettingsHandler
import com.welvidor.natives.ivp.common.http.NetManager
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
    val isActivityHot: Boolean = savedStateHandle.get<Boolean>("activity_hot") ?: false

    /** The rows to show: section titles and activities, built by GiftSettingsHandler (mode 1). */
    val mutableActivityState = MutableLiveData<List<Any?>>()
    val activityState: LiveData<List<Any?>> = mutableActivityState

    fun fetchLiveActivity(showNewNobleEntry: Boolean) =
        viewModelScope.launch {
            val map = AppUtils.buildUserIdRequest()
            // the hot list and the regular list use different request codes
            val n = if (isActivityHot) 2461 else 2460
            requestResult {
                NetManager.mobileService.liveActivity(n, NetManager.createStampedRequestBody(map))
            }.ifSuccessCheck {
                // The noble entry, when shown, heads the limited section.
                GiftSettingsHandler(this@LiveActivityViewModel, showNewNobleEntry, 1).invoke(it)
            }
        }
}
