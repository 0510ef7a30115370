/*
 * Holds the state of the room's game dialog: the single-player grid, the interactive game list and
 * its guide URL, the pages to show, and one-shot events for game start, recharge and messages.
 * startGameStateMonitor fetches both lists in order within one coroutine and publishes
 * gameCategories last. loadGames builds the grid from a preference, the repository and padding
 * placeholders. Screens observe the read-only LiveData, while the mutable ones are written here or
 * by helpers given this view model.
 */
package app.game

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.init.FlowTransform
import app.lazy2.OneShot
import app.network.error.NorsatiaFailureResult
import app.network.error.NorsatiaSuccessResult
import tracking.EventTracker
import app.ui2.LogHolder
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.game.roomEntry.GameCategory
import com.welvidor.natives.ivp.game.roomEntry.SinglePlayerGameType as ShakeItemType

@HiltViewModel
class InteractiveGameViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    loggedInUserRepository: LoggedInUserRepository,
    val gameRepository: InteractiveGameRepository,
    private val preferences: SharedPreferences,
    private val eventTracker: EventTracker,
) : BaseViewModel() {

    /**
     * Reading "room_id" at construction throws if the saved state lacks it, and "living" defaults
     * to false when absent.
     */
    val roomId = requireNotNull(savedStateHandle.get<String>("room_id"))
    var living: Boolean = savedStateHandle.get<Boolean>("living") ?: false

    val preferencesLiveData =
        FlowTransform(loggedInUserRepository.userPreferencesState, 9).asLiveData()

    private val _games = MutableLiveData<List<SinglePlayerGameModel>>()
    val games: LiveData<List<SinglePlayerGameModel>> = _games

    private val _gameUrl = MutableLiveData<List<InteractiveGameModel>>()
    val gameUrl: LiveData<List<InteractiveGameModel>> = _gameUrl

    private val _notice = MutableLiveData<UiText?>()
    val notice: LiveData<UiText?> = _notice

    /** The dialog's pages: the single-player games, then the interactive ones, each when it has a game. */
    private val _gameCategories = MutableLiveData<ArrayList<GameCategory>>()
    val gameCategories: LiveData<ArrayList<GameCategory>> = _gameCategories

    /**
     * These three backing fields are public, so events can be posted from outside the class.
     * Observers act only when OneShot.take() yields a value.
     */
    val _gameStarted = MutableLiveData<OneShot<Int>>()
    val gameStarted: LiveData<OneShot<Int>> = _gameStarted

    val _rechargeRequired = MutableLiveData<OneShot<Boolean>>()
    val rechargeRequired: LiveData<OneShot<Boolean>> = _rechargeRequired

    val _message = MutableLiveData<OneShot<UiText>>()
    val message: LiveData<OneShot<UiText>> = _message

    var pendingUrl: String = ""

    /** The interactive games' guide page; empty until the list has loaded (the guide button stays hidden). */
    var gameGuide: String = ""

    /**
     * Loads the room's interactive games with their guide page (mode 0, which reads [living] when it
     * runs) and the single-player grid (mode 1), and publishes both lists and the dialog's pages.
     */
    fun startGameStateMonitor() {
        viewModelScope.launch {
            // Mode 0 runs first, and its result must be an InteractiveGameInfo or the cast throws.
            // The guide URL is stored before the list is published.
            val info = GameStateSuspendLambda(0, this@InteractiveGameViewModel).invokeSuspend() as InteractiveGameInfo
            gameGuide = info.guideUrl
            _gameUrl.value = info.list
            @Suppress("UNCHECKED_CAST")
            _games.value = GameStateSuspendLambda(1, this@InteractiveGameViewModel).invokeSuspend() as List<SinglePlayerGameModel>
            // _games was assigned just above, so the !! holds. For example, an empty grid and
            // three interactive games give only INTERACTIVE.
            _gameCategories.value = arrayListOf<GameCategory>().apply {
                if (_games.value!!.isNotEmpty()) add(GameCategory.SINGLE_PLAYER)
                if (info.list.isNotEmpty()) add(GameCategory.INTERACTIVE)
            }
        }
    }

    public override fun onCleared() {
        LogHolder.logger.debug("onCleared")
    }

    suspend fun loadGames(): List<SinglePlayerGameModel> {
        // Once _games holds a non-empty list, that list is returned as is, without reading
        // preferences or the repository.
        if (_games.value?.isNotEmpty() == true) {
            return _games.value!!
        }

        // With the roller visible and a failed load, the list has one entry and is padded to 4. An
        // empty list stays empty, since 0 is already a multiple of 4.
        return mutableListOf<SinglePlayerGameModel>().apply {
            // The roller tile is shown unless "roller_visible" is stored as false.
            if (preferences.getBoolean("roller_visible", true)) {
                add(
                    SinglePlayerGameModel(
                        UiText.StringResource(R.string.single_player_game_roller),
                        R.drawable.icon_live_game_roller,
                        ShakeItemType.ROLLER,
                    )
                )
            }
            // On failure, the error message, if there is one, is posted to _toast, and the grid
            // keeps only what was added before, which is at most the roller.
            when (val result = gameRepository.loadShakeList()) {
                is NorsatiaSuccessResult -> addAll(result.data)
                is NorsatiaFailureResult -> result.error.message?.let { _toast.value = it }
            }
            // Pad the grid so the last row is not left incomplete
            while (size % 4 != 0) {
                // Placeholders are appended until the row is full, e.g. 6 entries become 8.
                add(
                    SinglePlayerGameModel(
                        UiText.StringResource(R.string.single_player_game_placeholder),
                        R.drawable.icon_live_game_coming,
                        ShakeItemType.PLACEHOLDER
                    )
                )
            }
        }
    }

}
