package app.roller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import badge.redeemPrize
import user.UserUtils
import chatroom.roller.RollerInfo
import com.welvidor.ivp.core.api.model.NetRollerInitialInfo
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RollerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Throws at construction if the "roomId" argument is absent, so every caller must supply it.
     */
    val roomId: String = requireNotNull(savedStateHandle.get<String>("roomId"))
    /**
     * uid and secretKey are read once from UserStore here, so a later user change is not seen by
     * this instance.
     */
    val uid: Int
    val userSecretKey: String

    init {
        val user: User = UserUtils.getUser()
        uid = user.uid
        userSecretKey = user.userSecretKey
    }

    private val rollerResultMutable =
        MutableLiveData<RollerInfo>()

    val rollerResult: MutableLiveData<RollerInfo> =
        rollerResultMutable

    val statusMutable = MutableLiveData<Any>()
    val status: MutableLiveData<Any> = statusMutable

    val errorState = MutableLiveData<RollerUiState>()
    val failure: MutableLiveData<RollerUiState> = errorState

    /** The draw counts and their tasks (prize/gettime). */
    val sharedMutable = MutableLiveData<NetRollerTimeInfo>()
    val shared: MutableLiveData<NetRollerTimeInfo> = sharedMutable
    /**
     * The draws the user can open; 0 until the counts arrive.
     */
    val mappedTicket: LiveData<Int> = shared.map { it?.canOpenCount ?: 0 }

    private val navigationMutable = MutableLiveData<Any>()

    val navigation: MutableLiveData<Any> =
        navigationMutable

    /** The initial roller data (user/loadInitData); RollerLoadTask hands the answer to [update]. */
    fun loadRollerInfo() {
        viewModelScope.launch {
            RollerLoadTask(this@RollerViewModel, 0).load()
        }
    }

    /** The draw counts and their tasks (prize/gettime). */
    suspend fun loadAll() = RollerLoadTask(this, 1).load()

    /** Reloads the counts, as after a draw. */
    fun loadPrize() {
        viewModelScope.launch { loadAll() }
    }

    /** Claims the draw of a finished task (its awardType and nextValue). */
    fun receiveCount(awardType: Int, nextValue: Int) {
        viewModelScope.launch { redeemPrize(awardType, nextValue) }
    }

    /** Draws once; the result handler reloads the counts after it. */
    suspend fun lotteryAndRefresh() = RollerDrawTask(this).draw()

    fun update(netRollerInitialInfo: NetRollerInitialInfo) {
        // Fewer than 14 prizes is treated as a server error, and entries past index 13 are
        // ignored.
        if (netRollerInitialInfo.prize.size < 14) {
            errorState.value = ServerErrorState
        } else {
            val resetTime = netRollerInitialInfo.resetTime
            // The 14 prizes run clockwise around the border of a 4x5 grid; null marks an inner cell.
            val rollerInfo = RollerInfo(
                resetTime, ArrayList(buildList {
                    addAll(netRollerInitialInfo.prize.subList(0, 5))
                    add(netRollerInitialInfo.prize[13])
                    add(null)
                    add(null)
                    add(null)
                    add(netRollerInitialInfo.prize[5])
                    add(netRollerInitialInfo.prize[12])
                    add(null)
                    add(null)
                    add(null)
                    add(netRollerInitialInfo.prize[6])
                    add(netRollerInitialInfo.prize[11])
                    add(netRollerInitialInfo.prize[10])
                    add(netRollerInitialInfo.prize[9])
                    add(netRollerInitialInfo.prize[8])
                    add(netRollerInitialInfo.prize[7])
                })
            )

            rollerResultMutable.value = rollerInfo
        }
    }

}
