package app.mine

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BalanceRepository
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.data.model.MineInfo
import com.welvidor.natives.emotion.R
import dagger.hilt.android.lifecycle.HiltViewModel
import app.grade.EntryItem
import app.chatroom2.GiftPackLoader
import javax.inject.Inject
import com.welvidor.ivp.core.di.Dispatcher
import com.welvidor.ivp.core.di.IvpDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import com.welvidor.natives.ivp.user.Balance
import util.mapState
import com.welvidor.natives.ivp.mainpage.decoration.getHostDecorationTypes
import com.welvidor.natives.ivp.mainpage.decoration.getUserDecorationTypes

@HiltViewModel
class MineViewModel @Inject constructor(
    val loggedInUserRepository: LoggedInUserRepository,
    val sp: SharedPreferences,
    val balanceRepository: BalanceRepository,
    @Dispatcher(IvpDispatchers.IO) val dataStore: CoroutineDispatcher,
    cyveNixRepository: GiftPackLoader,
) : ViewModel() {

    /**
     * Reads as a zero balance until the repository's flow emits.
     */
    val balanceState = balanceRepository.balanceFlow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            initialValue = Balance(0L, 0L),
        )

    val nicknameState = loggedInUserRepository.userPreferencesState.mapState(
        viewModelScope,
    ) { prefs -> prefs.basicInfo.nickname }

    val avatarState = loggedInUserRepository.userPreferencesState.mapState(
        viewModelScope,
    ) { prefs -> prefs.basicInfo.avatarUrl }

    /**
     * The norsatia entry shows only when norsatia is open and the user is not authenticated. Otherwise
     * this is an empty list.
     */
    /** The decoration kinds of the mine page's special entry row, by the user's auth. */
    val decorationState = loggedInUserRepository.userPreferencesState.mapState(viewModelScope) { prefs ->
        if (prefs.basicInfo.auth) getUserDecorationTypes() else getHostDecorationTypes()
    }

    val userLevelState =
        loggedInUserRepository.userPreferencesState
            .mapState(viewModelScope) { prefs ->
                prefs.loggedInInfo.norsatiaOpen && !prefs.basicInfo.auth
            }
            .mapState(viewModelScope) { foundShowAnchorIcon ->
                val showAnchorIcon = foundShowAnchorIcon as Boolean
                if (showAnchorIcon) {
                    listOf(
                        EntryItem(6, R.drawable.found_norsatia_icon, "武林盟主"),
                    )
                } else {
                    emptyList()
                }
            }

    /**
     * Rebuilt by MineStateMapper on every prefs change, so auth, guest state and member day
     * changes refresh the entries.
     */
    val memberState = loggedInUserRepository.userPreferencesState.mapState(viewModelScope, MineStateMapper(this))

    val cyveNix = cyveNixRepository.hasGifts

    /**
     * Internal so that syncMineInfo, an extension in this module, can publish fresh info. Outside
     * code reads mineInfo.
     */
    internal val _mineInfo = MutableLiveData<MineInfo>()

    val mineInfo: LiveData<MineInfo> = _mineInfo

    /** The achievement page's url, which the login stores as "achievement_main" (entry 7 opens it). */
    var currentTag = sp.getString("achievement_main", "").orEmpty()

    /** Marks the VIP-guest entry (17) as opened: state 2 keeps the entry and drops its "new" badge. */
    suspend fun authAristocrat() = loggedInUserRepository.updateBigCustomerStateToComplete(2)
}
