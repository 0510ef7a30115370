/*
 * Backs a car list screen whose mode comes from the saved-state value carListType. Mode 0 builds a
 * gallery of the owned cars followed by obtainable cars not yet owned. Mode 1 shows the owned cars
 * of the signed-in user or of another user, or restores them from saved state. load() picks the
 * data source, fills ownedCars and galleryCars, and publishes them through items. buyCar moves a
 * bought car from the gallery list to the owned list and rebuilds items. replaceCar publishes the
 * chosen car through count.
 */
package com.welvidor.natives.ivp.mainpage.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.truncateNickname
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.usecase.UserInfoUseCase
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.BadgeAndCarRepository
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.user.car.BuyCarUseCase
import com.welvidor.natives.ivp.user.decoration.CarModel
import com.welvidor.natives.ivp.user.decoration.toCar
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@HiltViewModel
class CarViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: BadgeAndCarRepository,
    private val buyCarUseCase: BuyCarUseCase,
    private val userInfoUseCase: UserInfoUseCase,
    private val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {

    /**
     * When the key is absent this defaults to 0, so load() takes the gallery path.
     */
    val carListType: Int = savedStateHandle["car_list_type"] ?: 0
    private val user: User = UserDao.getUser()
    /**
     * When no userId is passed, the screen shows the signed-in user, which makes isSelf true.
     */
    private val userId: Int = savedStateHandle["userId"] ?: user.uid
    val isSelf: Boolean = userId == user.uid
    private val nickname: String? = savedStateHandle["nickname"]
    /**
     * In mode 1, a non-null list here is shown as it is, with no network call.
     */
    private val carModels: ArrayList<DecorationUIModel.Decoration<CarModel>>? = savedStateHandle["car_models"]

    val ownedCars = ArrayList<DecorationUIModel.Decoration<CarModel>>()
    private val galleryCars = ArrayList<DecorationUIModel.Decoration<CarModel>>()

    /**
     * Kotlin runs property initializers in declaration order, and buildTitle reads carListType,
     * isSelf and nickname. This line must therefore stay below those fields, or it would read
     * their uninitialized defaults.
     */
    private var mutableTitle = MutableLiveData<String>(buildTitle())
    val title: LiveData<String> = mutableTitle

    private var mutableItems = MutableLiveData<ArrayList<DecorationUIModel<CarModel>>>()
    val items: LiveData<ArrayList<DecorationUIModel<CarModel>>> = mutableItems

    private var mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount

    private var mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    /**
     * Nothing calls this automatically. Values of carListType other than 0 and 1 load nothing, and
     * each call starts new requests.
     */
    fun load() {
        when (carListType) {
            0 -> loadCarGallery()
            1 -> {
                if (carModels != null) {
                    restoreOwnedCars()
                } else if (isSelf) {
                    loadMyCarListFromNetwork()
                } else {
                    loadUserCarList()
                }
            }
        }
    }

    private fun buildTitle(): String = when (carListType) {
        1 -> when {
            isSelf -> "我的座驾"
            !nickname.isNullOrEmpty() -> "${nickname.truncateNickname(5)}的座驾"
            else -> "酷炫车库"
        }
        else -> ""
    }

    private fun restoreOwnedCars() {
        if (carModels != null) {
            ownedCars.clear()
            ownedCars.addAll(carModels)
            postOwnedCars()
        }
    }

    private fun postOwnedCars() {
        // Posts a copy of the list, so later changes to ownedCars do not change the list observers
        // already hold.
        mutableItems.value = ArrayList<DecorationUIModel<CarModel>>(ownedCars)
    }

    private fun loadMyCarListFromNetwork() {
        viewModelScope.launch {
            val result = repository.fetchOwnedCars()
            // On a failed result nothing is posted, so items keeps its previous value, which may
            // be unset.
            if (result is HttpResult.Success) {
                val ownedCarsData = result.data.ownCarInfo
                setOwnedCars(ownedCarsData)
                postOwnedCars()
            }
        }
    }

    private fun toOwnedDecorations(cars: List<Car1>): List<DecorationUIModel.Decoration<CarModel>> {
        return cars.map {
            DecorationUIModel.Decoration<CarModel>(it.toCar(), true)
        }
    }

    private fun loadUserCarList() {
        viewModelScope.launch {
            // Both requests run concurrently, and both are awaited before either result is
            // checked.
            val badgeAndCarDeferred = async { repository.fetchBadgeAndCar() }
            val userInfoDeferred =
                async { userInfoUseCase.parsedUserInfo(user.uid, userId) }
            val badgeAndCarResult = badgeAndCarDeferred.await()
            val userInfoResult = userInfoDeferred.await()
            // The lists change only when both calls succeed. Of the failure cases, only an Error
            // from the user-info call is logged.
            if (badgeAndCarResult is HttpResult.Success && userInfoResult is HttpResult.Success) {
                repository.saveBadgeAndCar(badgeAndCarResult.data)
                val allCars = repository.getAllCar(badgeAndCarResult.data.carInfoList)
                val userCarIds = userInfoResult.data.car.map { it.carSn.toInt() }
                val ownedCarsList = filterCarsBySn(userCarIds, allCars)
                setOwnedCars(ownedCarsList)
                postOwnedCars()
            } else if (userInfoResult is HttpResult.Error) {
                Timber.d(userInfoResult.exception.toString())
            }
        }
    }

    private fun setOwnedCars(ownedCarsData: List<Car1>) {
        ownedCars.clear()
        // Only cars whose showType is at most 5 are kept. For example, a car with showType 6 is
        // dropped from ownedCars.
        ownedCars.addAll(toOwnedDecorations(ownedCarsData.filter { it.showType <= 5 }))
    }

    private fun filterCarsBySn(carSnList: List<Int>, allCars: List<Car1>): List<Car1> {
        // The result keeps the order of allCars, not of carSnList. A serial number repeated in
        // carSnList still yields that car only once.
        return allCars.filter { carSnList.contains(it.carSn) }
    }

    private fun loadCarGallery() {
        viewModelScope.launch {
            val badgeAndCarDeferred = async { repository.fetchBadgeAndCar() }
            val ownedCarsDeferred = async { repository.fetchOwnedCars() }
            val badgeAndCarResult = badgeAndCarDeferred.await()
            val ownedCarsResult = ownedCarsDeferred.await()

            // If either request fails, no list is updated and nothing is published.
            if (badgeAndCarResult !is HttpResult.Success || ownedCarsResult !is HttpResult.Success) {
                return@launch
            }

            repository.saveBadgeAndCar(badgeAndCarResult.data)
            val ownedCarsData = ownedCarsResult.data.ownCarInfo
            val allCars = repository.getAllCar(badgeAndCarResult.data.carInfoList)
            // The serial numbers come from the unfiltered owned data. A car that setOwnedCars
            // hides by showType is therefore still left out of the gallery.
            val ownedCarSnList = ownedCarsData.map { it.carSn }

            setOwnedCars(ownedCarsData)
            updateGalleryCars(ownedCarSnList, allCars)
            buildDisplayItems()
        }
    }

    private fun updateGalleryCars(ownedCarSnList: List<Int>, allCars: List<Car1>) {
        // A car enters the gallery only if canGain is 1, it is not owned, and its showType is 0,
        // 1, 2 or 5. For example, an obtainable car with showType 3 is left out.
        val filteredAllCars = allCars.filter {
            it.canGain == 1 &&
                !ownedCarSnList.contains(it.carSn) &&
                (it.showType == 0 || it.showType == 1 || it.showType == 2 || it.showType == 5)
        }
        galleryCars.clear()
        galleryCars.addAll(toGalleryDecorations(filteredAllCars))
    }

    private fun toGalleryDecorations(
        allCars: List<Car1>,
    ): List<DecorationUIModel.Decoration<CarModel>> {
        return allCars.map {
            DecorationUIModel.Decoration<CarModel>(it.toCar(), false)
        }
    }

    fun findDefaultCar(): DecorationUIModel.Decoration<CarModel>? {
        // Returns null when no owned car matches, including before any list has loaded.
        return ownedCars.firstOrNull {
            it.model.id == 4047
        }
    }

    fun buyCar(carSn: Int) {
        viewModelScope.launch {
            val result = buyCarUseCase.buyCar(user.uid, carSn)
            if (result is HttpResult.Success) {
                mutableMessage.value = "购买成功"
                // The result is -1 when the car is not in galleryCars, as in mode 1 where the
                // gallery is never filled. In that case the success message is still shown, but
                // neither list changes.
                val purchasedCar = galleryCars.indexOfFirst { it.model.id == carSn }
                if (purchasedCar != -1) {
                    // The copy is marked owned and appended at the end of ownedCars. It appears in
                    // items only if it falls within the first six owned cars.
                    val item = galleryCars[purchasedCar].copy(owned = true)
                    ownedCars.add(item)
                    galleryCars.removeAt(purchasedCar)
                    buildDisplayItems()
                }
            } else if (result is HttpResult.Failure) {
                mutableMessage.value = result.message
            } else {
                // Result types other than Success and Failure are passed to dispatchResult.
                result.dispatchResult()
            }
        }
    }

    private fun buildDisplayItems() {
        val list = ArrayList<DecorationUIModel<CarModel>>()
        list.add(DecorationUIModel.Separator("我的座驾"))
        // At most six owned cars are shown. For example, with 8 owned cars, the first 6 appear,
        // followed by the entry row. addAll copies the elements out of the subList view.
        list.addAll(ownedCars.subList(0, minOf(6, ownedCars.size)))
        // The empty-state row and the entry row exclude each other.
        if (ownedCars.isEmpty()) {
            list.add(DecorationUIModel.Empty("您还未获得过座驾"))
        } else {
            list.add(DecorationUIModel.Entry("我的座驾>"))
        }
        list.add(DecorationUIModel.Separator("精品座驾"))
        list.addAll(galleryCars)
        mutableItems.value = list
    }

    fun replaceCar(car: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("userId" to user.uid, "carSn" to car)
            // 1097 is the request code for replacing the current car
            val emptyData = emptyDataUseCase.doRequest(1097, params)

            // Only a success handler is supplied, so a failed request leaves count unchanged.
            emptyData.ifSuccessElse(
                onSuccess = {
                    mutableCount.value = car
                    if (carListType != 0) {
                        // The event is posted only outside gallery mode. In mode 0, only count is
                        // updated.
                        EventBus.getDefault().post(ReplaceCarEvent(car))
                    }
                },
            )
        }
    }
}
