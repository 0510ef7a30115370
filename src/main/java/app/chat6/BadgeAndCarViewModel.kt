/*
 * Shared state for the car detail dialog, which reads carData and buyData while the dialog and
 * BuyCarTask write them.
 */
package app.chat6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.BadgeSyncManager
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.Car1
import dagger.hilt.android.lifecycle.HiltViewModel
import app.lazy2.OneShot
import javax.inject.Inject
import app.network3.NetworkHelper

@HiltViewModel
internal class BadgeAndCarViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val badgeAndCarRepository: BadgeSyncManager,
    val norsatiaRepository: NetworkHelper,
) : BaseViewModel() {

    /**
     * Throws when the saved state has no carId, so construction fails fast.
     */
    val carId: Int = requireNotNull(savedStateHandle.get<Int>("carId"))


    val carData = MutableLiveData<Car1>()
    /**
     * Same instance as carData, not a read-only view.
     */
    val carDataResult = carData

    //购买座驾
    val buyData = MutableLiveData<OneShot<Boolean>>()
    val buyDataResult = buyData
}
