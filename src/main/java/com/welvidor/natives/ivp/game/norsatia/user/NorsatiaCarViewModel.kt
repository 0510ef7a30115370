/*
 * Loads and buys a single car whose id comes from saved state: queryCarInfo publishes the
 * repository's car through carInfo, and buyCar submits a purchase for the current user and signals
 * success through buyResult. Both run in viewModelScope and are cancelled with the view model.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.user.BadgeAndCarRepository
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.user.car.BuyCarUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NorsatiaCarViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: BadgeAndCarRepository,
    private val buyCarUseCase: BuyCarUseCase,
) : BaseViewModel() {
    /**
     * requireNotNull throws IllegalArgumentException when "carId" is absent, so the view model
     * cannot be created without it.
     */
    val carId: Int = requireNotNull(savedStateHandle["carId"])

    private val _carInfo = MutableLiveData<Car1>()
    val carInfo: LiveData<Car1> = _carInfo

    private val _buyResult = MutableLiveData<Event<Boolean>>()
    val buyResult: LiveData<Event<Boolean>> = _buyResult

    fun queryCarInfo() {
        viewModelScope.launch {
            // A null result leaves carInfo unchanged, so observers keep any earlier car.
            repository.queryCarById(carId)?.let {
                Timber.k("car: $it")
                _carInfo.value = it
            }
        }
    }

    fun buyCar() {
        viewModelScope.launch {
            // The car id is sent as carSn; on success a short toast is shown and buyResult gets
            // Event(true), and this code never posts false.
            buyCarUseCase.buyCar(
                userId = UserDao.getUidOrNegative(),
                carSn = carId,
            ).ifSuccessElse {
                ToastUtil.showShortIfNotEmpty("购买成功")
                _buyResult.value = Event(true)
            }
        }
    }
}
