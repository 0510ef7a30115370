/*
 * Holds the screen arguments read from saved state, plus the rank LiveData. loadRank starts a
 * DalsaVoLoader in viewModelScope. The loader reads uid, hostId and hasRoom from this object and
 * writes mutableRank, so a load still running is cancelled when the view model is cleared.
 */
package dalsavo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.api.model.NetworkDalsaVo
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui2.CommonUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@HiltViewModel
class DalsaVoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * A missing roomId becomes empty, which makes hasRoom false. A missing hostId becomes 0.
     */
    val roomId = savedStateHandle.get<String>("roomId") ?: ""
    val hasRoom = roomId.isNotEmpty()
    val hostId = savedStateHandle.get<Int>("hostId") ?: 0
    val currentUser: User = CommonUtils.getUser()

    // get rank
    val mutableRank = MutableLiveData<NetworkDalsaVo>()
    val rank:MutableLiveData<NetworkDalsaVo> = mutableRank

    /** Loads the host's day, week and month fan ranks into [rank] (DalsaVoLoader). */
    fun loadRank() {
        viewModelScope.launch { DalsaVoLoader(this@DalsaVoViewModel)() }
    }

    companion object {
        /**
         * Pads a short list with placeholder beans up to five entries: a list of 2 gains 3
         * placeholders, and an empty list becomes five placeholders. A list of five or more is
         * returned as it is.
         */
        fun fillRankList(list: List<NetworkDalsaVoBean>): List<NetworkDalsaVoBean> = if (list.size < 5) {
            val filledList = list.toMutableList()
            repeat(5 - list.size) {
                filledList.add(NetworkDalsaVoBean(nickName = "虚位以待"))
            }
            filledList
        } else {
            list
        }
    }
}
