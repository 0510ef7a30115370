package horn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import app.router.RouteHelper
import app.shared.ui.PayloadHolder
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.HornDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class MyHornViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val hornUseCase: PayloadHolder,
    private val hornDao: HornDao,
    val userRepository: RouteHelper,
) : BaseViewModel() {
    /**
     * Read once when the view model is built, so a later change of the current user is not
     * reflected here.
     */
    val user: User = CommonUtils.getUser()
    /**
     * Null when the saved state has no "my_horns" entry. The key must match the one the caller
     * stores.
     */
    val myHorns: ArrayList<HornMeta.Coupon>? = savedStateHandle["my_horns"]

    val mutableHorns = MutableLiveData<List<HornMeta.Coupon>>()
    val horns: MutableLiveData<List<HornMeta.Coupon>> = mutableHorns
    private val hornBuffer = arrayListOf<HornMeta.Coupon>()

    val mutableSelected = MutableLiveData<List<HornMeta.Coupon>?>()
    val selected: MutableLiveData<List<HornMeta.Coupon>?> = mutableSelected
}
