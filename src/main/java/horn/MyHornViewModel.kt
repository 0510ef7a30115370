/*
 * Holds the horn screen's state: the current user, the horns passed in under the saved-state key
 * "my_horns", a live horn list, a live selected value, and the injected repository and DAO.
 */
package horn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import app.router.RouteHelper
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.HornDao
import app.decoration.ui.DecorationItem
import com.welvidor.natives.ivp.data.NetworkHornRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyHornViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val hornUseCase: NetworkHornRepository,
    val hornDao: HornDao,
    val userRepository: RouteHelper,
) : BaseViewModel() {
    val user: User = CommonUtils.getUser()
    /**
     * Null when the key is absent from the saved state.
     */
    val myHorns: ArrayList<DecorationItem>? = savedStateHandle["my_horns"]

    val mutableHorns = MutableLiveData<List<DecorationItem>>()
    /**
     * Exposes the very same LiveData instance as mutableHorns, so a write through either is seen
     * by both.
     */
    val horns: MutableLiveData<List<DecorationItem>> = mutableHorns
    private val hornBuffer = arrayListOf<DecorationItem>()

    val mutableSelected = MutableLiveData<Int>()
    /**
     * Same instance as mutableSelected.
     */
    val selected: MutableLiveData<Int> = mutableSelected
}
