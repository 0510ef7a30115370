package app.base.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.util.ResultLoader
import app.lazy2.OneShot
import app.network.error.handleResult
import com.welvidor.ivp.core.api.model.WeekStarStage2Mission
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** WeekStarStage2Fragment's view model: the stage-two mission of the "gift_sn" gift, and unlocking it. */
@HiltViewModel
class IvpWebViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    val giftSn: String = savedStateHandle.get<String>("gift_sn") ?: ""

    val missionState = MutableLiveData<WeekStarStage2Mission>()
    val missionData: LiveData<WeekStarStage2Mission> get() = missionState

    val unlockState = MutableLiveData<OneShot<Boolean>>()
    val unlockResult: LiveData<OneShot<Boolean>> get() = unlockState

    init {
        viewModelScope.launch { StageTwoMissionFetcher(this@IvpWebViewModel).fetch() }
    }
}

/** Starts the stage-two mission [taskType] for the view model's gift; a success posts a one-shot true. */
suspend fun unlockStageTwo(viewModel: IvpWebViewModel, taskType: Int) {
    val map = hashMapOf<String, Any?>("type" to 3, "giftSn" to viewModel.giftSn, "taskType" to taskType)
    when (val result = ResultLoader.awaitResult<Any>(2468, map)) {
        is HttpResult.Success -> viewModel.unlockState.value = OneShot(true)
        else -> result.handleResult()
    }
}
