/*
 * Loads circle exposure info from CircleRepository on viewModelScope and publishes it through
 * exposedLiveData. Failures never reach that LiveData; they become toast messages through
 * BaseViewModel's triggerToast.
 */
package circle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.model.CircleExposedInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.CircleRepository

@HiltViewModel
class CircleViewModel @Inject constructor(
    private val repository: CircleRepository,
) : BaseViewModel() {

    private val _exposedLiveData = MutableLiveData<CircleExposedInfo>()
    /**
     * This is the same mutable instance, so observers can also write values into it.
     */
    val exposedLiveData: MutableLiveData<CircleExposedInfo> = _exposedLiveData

    /** Loads the exposure into exposedLiveData; a failure's message goes to the toast. */
    fun getCircleExposedInfo() {
        // The coroutine is cancelled when the view model is cleared, so a late result is dropped.
        // It runs on the main dispatcher, so assigning value directly is allowed.
        viewModelScope.launch {
            when (val result = repository.getCircleExposedInfo()) {
                is HttpResult.Success -> _exposedLiveData.value = result.data
                is HttpResult.Failure -> triggerToast(result.message)
                is HttpResult.Error -> triggerToast(result.exception.message)
            }
        }
    }
}
