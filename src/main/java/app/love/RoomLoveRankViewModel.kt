/*
 * Reads the room id and rank type from saved state and exposes member data and load state for the
 * room love ranking. Both are filled by LoveRankPageCoroutine through requestLoveRank.
 */
package app.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RoomLoveRankViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: FollowUseCase
) : ViewModel() {

    /**
     * A missing roomId becomes empty, which makes hasRoom false; a missing rankType defaults to 2.
     */
    val roomId = savedStateHandle.get<String>("roomId").orEmpty()
    val hasRoom = roomId.isNotEmpty()
    val rankType = savedStateHandle.get<Int>("rankType") ?: 2
    val selfId: Int = CommonUtils.getCurrentUid()
    val members = MutableLiveData<Any>()
    val memberList: LiveData<Any> = members
    val loading = MutableLiveData<Any>()
    val loadState: LiveData<Any> = loading
    /**
     * RankResultHandler treats pageNo 1 as the first page; nothing in this class changes it.
     */
    var pageNo = 1

    /** Loads ranking page [page] into [members] and its load state into [loading]. */
    suspend fun requestLoveRank(page: Int) = LoveRankPageCoroutine(this, page)()

}
