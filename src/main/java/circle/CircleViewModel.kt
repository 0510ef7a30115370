package circle

import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.model.CircleInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.CircleRepository

@HiltViewModel
class CircleViewModel @Inject constructor(
    private val repository: CircleRepository,
) : BaseViewModel() {

    /**
     * The public property is this same mutable instance, so outside code can also set values.
     */
    private val _exposedLiveData = MutableLiveData<CircleInfo>()
    val exposedLiveData: MutableLiveData<CircleInfo> = _exposedLiveData

}
