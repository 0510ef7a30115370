/*
 * Builds the car list screen's state from saved-state arguments: the list type, whose cars are
 * shown, the title and any car rows handed over by the sender. Callers fill the owned-car rows
 * through updateCars and the rare-car rows through rareCars, then call publishCarList or
 * refreshCars to push one flat list into carList. The screen reads that list alongside the dress
 * and badges LiveData, or their aliases usingCarId and tipMessage. The load and use methods start
 * their work in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import com.welvidor.natives.ivp.common.usecase.UserInfoUseCase
import com.welvidor.natives.ivp.user.car.BuyCarUseCase
import app.decoration.ui.EmptyModel
import app.decoration.ui.EntryModel
import app.decoration.ui.SeparatorModel
import com.welvidor.natives.ivp.user.decoration.toCar as toCarModel
import com.welvidor.natives.ivp.user.BadgeAndCarRepository as CarRepository
import app.ui2.CommonUtils.truncate
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.decoration.CarModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CarListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val badgeAndCarRepository: CarRepository,
    val purchaseRepository: BuyCarUseCase,
    val carUserService: UserInfoUseCase,
    val resultLoader: ResultLoader,
) : ViewModel() {

    /**
     * A missing "car_list_type" argument gives type 0, so title is empty and isOwnCars is false.
     */
    val carListType = savedStateHandle.get<Int>("car_list_type") ?: 0
    val user: User = CommonUtils.getUser()
    /**
     * Without a "userId" argument the screen shows the signed-in user, which makes isSelf true.
     */
    val userId = savedStateHandle.get<Int>("userId") ?: user.uid
    private val isSelf = userId == user.uid
    // Every sender (CarFragment's owned cars, the car list's own cars) puts Decoration<CarModel> rows.
    private val currentCar = savedStateHandle.get<ArrayList<DecorationUIModel.Decoration<CarModel>>>("car_models")

    /** The list is the signed-in user's own cars (type 1 for the user himself). */
    val isOwnCars: Boolean
        get() = carListType == 1 && isSelf

    /**
     * Worked out once, at construction. For type 1, the signed-in user sees "我的座驾". Another user
     * with no nickname gives "酷炫车库". Otherwise the nickname goes through truncate with 5, and
     * "的座驾" is appended. Every other type gets an empty title.
     */
    val title = MutableLiveData(
        if (carListType == 1) {
            val nickname = savedStateHandle.get<String>("nickname")
            when {
                isSelf -> "我的座驾"
                nickname.isNullOrEmpty() -> "酷炫车库"
                else -> truncate(5, nickname) + "的座驾"
            }
        } else {
            ""
        }
    )

    /**
     * Holds only the rows built by updateCars. publishCarList shows at most the first six, while
     * refreshCars shows all of them.
     */
    private val mutableCars: ArrayList<DecorationUIModel.Decoration<*>> = ArrayList()
    /**
     * Nothing in this class adds to this list. publishCarList appends its contents as they are,
     * after the "精品座驾" separator.
     */
    val rareCars: MutableList<Any> = mutableListOf()

    private val _carList = MutableLiveData<List<Any>>()
    val carList: LiveData<List<Any>>
        get() = _carList

    // The car put in use (its carSn), after the use request succeeds.
    internal val dressData = MutableLiveData<Int>()
    val dress: LiveData<Int>
        get() = dressData

    // The tip shown after a purchase ("购买成功" or the server's message).
    internal val badgeData = MutableLiveData<String>()
    val badges: LiveData<String>
        get() = badgeData

    // The names the car list screen (CarListFragment, CarDetailFragment, CarListCallback) reads.
    val tipMessage: LiveData<String> get() = badges
    val usingCarId: LiveData<Int> get() = dress
    val isMine: Boolean get() = isSelf
    val type: Int get() = carListType
    val cachedCars: List<DecorationUIModel.Decoration<CarModel>>? get() = currentCar
    /**
     * Hands out the backing list itself, not a copy, so a caller that edits it changes what
     * publishCarList and refreshCars read next.
     */
    val cars: ArrayList<DecorationUIModel.Decoration<*>> get() = mutableCars

    /** The signed-in user's owned cars. */
    fun loadMyCars() {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch { loadOwnedCars() }
    }

    /** Another user's cars, from his user info. */
    fun loadUserCars() {
        viewModelScope.launch { refreshCarList() }
    }

    /** Puts the car [carSn] in use (request 1097). */
    fun useCar(carSn: Int) {
        // Runs in viewModelScope. The dress LiveData is where the car now in use is reported.
        viewModelScope.launch { buyCarRequest(carSn) }
    }

    /**
     * 我的座驾
     */
    fun updateCars(cars: List<Car1>) {
        // Clearing first makes each call replace the rows rather than add to them.
        mutableCars.clear()
        // Keeps only cars whose showType is 5 or less. A car with showType 6 never reaches the
        // list.
        val filteredCars = cars.filter { it.showType <= 5 }
        // Every owned car is wrapped with true as the second argument.
        val decorationCars = filteredCars.map { DecorationUIModel.Decoration(it.toCarModel(), true) }
        mutableCars.addAll(decorationCars)
    }

    /**
     * Builds the list in a fixed order: separator, up to six owned cars, then an empty note or an
     * entry row, then the rare-car separator and rows.
     */
    fun publishCarList() {
        val result = mutableListOf<Any>()
        result.add(SeparatorModel("我的座驾"))
        // coerceAtMost keeps the end index within the list. With 3 cars all 3 are added, with 10
        // only the first 6, and with none nothing is added, with no IndexOutOfBoundsException.
        result.addAll(mutableCars.subList(0, 6.coerceAtMost(mutableCars.size)))
        // The placeholder only appears when updateCars left no rows. Otherwise an entry row
        // follows the preview.
        if (mutableCars.isEmpty()) {
            result.add(EmptyModel("您还未获得过座驾"))
        } else {
            result.add(EntryModel("我的座驾>"))
        }
        result.add(SeparatorModel("精品座驾"))
        result.addAll(rareCars)
        // Setting value directly means this must run on the main thread.
        _carList.value = result
    }

    fun refreshCars() {
        // Publishes every owned car with no separators or extra rows. The copy keeps a later
        // updateCars clear from changing the list already published.
        _carList.value = ArrayList<Any>(mutableCars)
    }

}
