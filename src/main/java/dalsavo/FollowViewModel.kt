package dalsavo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import service.CarService
import app.ui2.CommonUtils

@HiltViewModel
class FollowViewModel @Inject constructor(
    val repository: CarService
) : ViewModel() {
    /**
     * Read once when the view model is created, so a later user change is not picked up.
     */
    val partitionId = CommonUtils.getCurrentUid()
}
