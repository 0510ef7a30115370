/*
 * Hilt view model holding the room id from saved state, the current user id and a LiveData of
 * RankPackEvent. The extensions in BuyPackCoroutine write that LiveData and RankPackDialog reads
 * it.
 */
package app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import app.router.RouteHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RankPackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val repository: RouteHelper,
) : ViewModel() {

    /**
     * A missing "roomId" entry gives an empty string rather than null.
     */
    internal val roomId = savedStateHandle.get<String>("roomId") ?: ""

    val userId = CommonUtils.getCurrentUid()

    /**
     * Writable only inside the module; outside code sees the read-only result below.
     */
    internal val mutableResult = MutableLiveData<RankPackEvent>()
    val result: LiveData<RankPackEvent> = mutableResult

}
