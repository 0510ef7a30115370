/*
 * Holds the LiveData that a family hint screen observes, and exposes suspend request methods. Each
 * method hands the request map, plus this view model, to a separate job or function, which writes
 * its results back into these fields. The user id is read once, when the view model is created.
 */
package app.family

import androidx.lifecycle.MutableLiveData
import user.UserUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.api.model.NetFamilyInfo
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.state.DataLoadingState
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeHintViewModel @Inject constructor(
    val repository: ResultLoader,
) : BaseViewModel() {

    val userId = UserUtils.getCurrentUid()
    val loadingState = MutableLiveData<DataLoadingState>()
    val _checkInResult = MutableLiveData<FamilyAction>()
    /**
     * The same object as _checkInResult, so writes through either name reach the same observers.
     */
    val checkInResult: MutableLiveData<FamilyAction> = _checkInResult
    val familyInfo = MutableLiveData<NetFamilyInfo>()

    suspend fun requestFamilyInfo(map: ImiRequestMap) = fetchFamilyInfo(map, this)

    suspend fun requestMyFamily(map: ImiRequestMap) = fetchMyFamily(map, this)

    suspend fun requestJoinFamily(map: ImiRequestMap) = joinFamily(map, this)

    suspend fun requestCheckIn(map: ImiRequestMap) = CheckInJob(this, map)()

    suspend fun requestVipInviteResponse(map: ImiRequestMap, accept: Boolean, familyId: Int) =
        handleJoinRequest(this, map, accept, familyId)
}
