package app.account2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import player.LivePlayerConfig
import app.chatroom.LivePlayerType

/**
 * 直播播放器设置
 */
@HiltViewModel
class LivePlayerViewModel @Inject constructor(val livePlayerConfig: LivePlayerConfig) :
    ViewModel() {

    /**
     * 播放器类型列表。
     */
    private val _liveData = MutableLiveData<List<LivePlayerType>>()
    val liveData: LiveData<List<LivePlayerType>> = _liveData

    val playerTypes = ArrayList<LivePlayerType>()

    var firstLoad = true

    init {
        // liveData is filled later by this coroutine, so observers may see no value at first;
        // playerTypes is complete once init returns.
        viewModelScope.launch {
            _liveData.value = livePlayerConfig.getLivePlayerArray()
        }
        for (livePlayer in LivePlayerType.entries) {
            // The currently configured player is listed first
            if (livePlayer == LivePlayerConfig.playerType) {
                // Inserting at 0 keeps the other entries in declaration order; if none matches,
                // the list is plain entries order.
                playerTypes.add(0, livePlayer)
            } else {
                playerTypes.add(livePlayer)
            }
        }
    }
}
