package app.family

import androidx.lifecycle.MutableLiveData
import user.UserUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeHintViewModel @Inject constructor(
    val repository: ResultLoader,
) : BaseViewModel() {

    /**
     * Read once when the view model is created; later changes to the current uid are not picked
     * up.
     */
    val userId = UserUtils.getCurrentUid()
    val loadingState = MutableLiveData<PageHintLoadingState>()
    val _checkInResult = MutableLiveData<CarViewModel>()
    val checkInResultExposed: MutableLiveData<CarViewModel> = _checkInResult
}
