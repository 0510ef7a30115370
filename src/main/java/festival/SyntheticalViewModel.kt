/*
 * Holds the festival room's state: the current user and room id, both read once at construction,
 * plus the title, mission list and mission info. Each of the last three is a writable holder that
 * code in this module updates, paired with a read-only LiveData view that screens observe.
 */
package festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SyntheticalViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: ResultLoader,
) : BaseViewModel() {

    val user: User = CommonUtils.getUser()
    /**
     * Null when the saved state has no "roomId" entry.
     */
    val roomId = savedStateHandle.get<String>("roomId")

    internal val mutableTitle = MutableLiveData<String>()
    val title = mutableTitle as LiveData<String>

    internal val mutableMissions = MutableLiveData<List<FestivalMissionItem>>()
    val missions = mutableMissions as LiveData<List<FestivalMissionItem>>

    // The festival's dates, page and mission flag, from the mission list reply.
    val mutableCount = MutableLiveData<FestivalMissionInfo>()
    val count = mutableCount as LiveData<FestivalMissionInfo>

}
