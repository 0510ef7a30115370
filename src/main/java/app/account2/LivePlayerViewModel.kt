package app.account2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.chatroom.GiftConfig as LivePlayerConfig
import app.chatroom.LivePlayerType
import app.ui.CoroutineWork

/**
 * 直播播放器设置
 */
@HiltViewModel
class LivePlayerViewModel @Inject constructor(val livePlayerConfig: LivePlayerConfig) :
    ViewModel() {

    /**
     * 调试项列表。
     */
    val mutableLiveData = MutableLiveData<List<DebugModel>>()
    val liveData: LiveData<List<DebugModel>> = mutableLiveData

    val sortedPlayerTypes = ArrayList<LivePlayerType?>()

    var enabled = true

    init {
        // liveData is filled later by this coroutine, so observers may see no value at first;
        // sortedPlayerTypes is complete once init returns.
        viewModelScope.launch {
            CoroutineWork(15, this@LivePlayerViewModel).execute()
        }
        for (livePlayer in LivePlayerType.entries) {
            // The currently configured player is listed first
            if (livePlayer == livePlayerConfig.type) {
                // Inserting at 0 keeps the other entries in declaration order; if none matches,
                // the list is plain entries order.
                sortedPlayerTypes.add(0, livePlayer)
            } else {
                sortedPlayerTypes.add(livePlayer)
            }
        }
    }
}
