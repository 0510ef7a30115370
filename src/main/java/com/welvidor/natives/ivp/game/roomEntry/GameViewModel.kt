/*
 * Loads the games available in one room and handles requests to start an interactive game there.
 * queryGames runs the single-player and interactive fetches concurrently, then publishes both
 * lists, builds the category tabs from whichever lists are non-empty, and keeps the interactive
 * guide URL in title. The single-player list doubles as a cache through its LiveData and is padded
 * to a multiple of four. requestInteractiveGame sends a request and turns the outcome into
 * one-shot Event values or the toast inherited from the base class.
 */
package com.welvidor.natives.ivp.game.roomEntry

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GameViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    loggedInUserRepository: LoggedInUserRepository,
    private val networkGameRepository: GameRepository,
    @DefaultPrefs private val sp: SharedPreferences,
    private val simpleResultUseCase: SimpleResultUseCase,
) : BaseViewModel() {
    /**
     * Construction throws IllegalArgumentException when the saved state has no "room_id".
     */
    val roomId: String = requireNotNull(savedStateHandle.get<String>("room_id"))
    /**
     * Defaults to false when absent; it is read again by every interactive-game fetch, so changing
     * it affects the next queryGames.
     */
    var living: Boolean = savedStateHandle["living"] ?: false

    val realNameAuth = loggedInUserRepository.userPreferencesState.map {
        it.loggedInInfo.realNameAuth
    }.asLiveData()

    private val mutableSinglePlayerGames = MutableLiveData<ArrayList<SinglePlayerGameModel>>()
    val singlePlayerGames: LiveData<ArrayList<SinglePlayerGameModel>> = mutableSinglePlayerGames

    private val mutableInteractiveGames = MutableLiveData<List<InteractiveGameModel>>()
    val interactiveGames: LiveData<List<InteractiveGameModel>> = mutableInteractiveGames

    private val mutableCategories = MutableLiveData<ArrayList<GameCategory>>()
    val categories: LiveData<ArrayList<GameCategory>> = mutableCategories

    private val mutableJoinedGameId = MutableLiveData<Event<Int>>()
    val joinedGameId: LiveData<Event<Int>> = mutableJoinedGameId

    private val mutableRealNameRequired = MutableLiveData<Event<Boolean>>()
    val realNameRequired: LiveData<Event<Boolean>> = mutableRealNameRequired

    private val mutableBusyMessage = MutableLiveData<Event<UiText>>()
    val busyMessage: LiveData<Event<UiText>> = mutableBusyMessage

    var title: String = ""

    override fun onCleared() {
        super.onCleared()
        Timber.k("onCleared")
    }

    fun clearToast() {
        _toast.value = null
    }

    fun queryGames() {
        viewModelScope.launch {
            // Both fetches start before either is awaited, so they run concurrently, and nothing
            // is published until both have finished.
            val singlePlayerGamesTask = async { fetchSinglePlayerGames() }

            val interactiveGamesTask = async { fetchInteractiveGameInfo() }

            val singlePlayerGames = singlePlayerGamesTask.await()

            val interactiveGameInfo = interactiveGamesTask.await()
            mutableSinglePlayerGames.value = singlePlayerGames
            mutableInteractiveGames.value = interactiveGameInfo.list

            val categories = arrayListOf<GameCategory>()
            // Tab order is always single-player then interactive, and a category with an empty
            // list gets no tab, so two empty lists yield an empty category list.
            if (singlePlayerGames.isNotEmpty()) {
                categories.add(GameCategory.SINGLE_PLAYER)
            }
            if (interactiveGameInfo.list.isNotEmpty()) {
                categories.add(GameCategory.INTERACTIVE)
            }
            mutableCategories.value = categories

            // Overwritten on every query with the guide URL from the interactive response.
            title = interactiveGameInfo.guideUrl
        }
    }

    private suspend fun fetchInteractiveGameInfo(): InteractiveGameInfo {
        return networkGameRepository.getInteractiveGameInfo(roomId, living)
    }

    private suspend fun fetchSinglePlayerGames(): ArrayList<SinglePlayerGameModel> {
        // A non-empty cached list, placeholders included, is returned as is, skipping the
        // preference check, the network call and any toast; an empty or unset cache triggers a
        // full rebuild.
        singlePlayerGames.value?.takeUnless { it.isEmpty() }?.let { return it }

        val gameList = arrayListOf<SinglePlayerGameModel>()

        // The roller entry defaults to shown and always goes first when present.
        val rollerVisible = sp.getBoolean("roller_visible", true)
        if (rollerVisible) {
            gameList += GameModelKt.rollerGame()
        }

        networkGameRepository.getSinglePlayerGames().also {
            when (it) {
                is Either.Left -> {
                    // On failure only the local entries are kept, and the toast is set only when
                    // the error carries a message.
                    it.value.message?.let {
                        _toast.value = it
                    }
                }
                is Either.Right -> {
                    gameList += it.value
                }
            }
        }
        // pad the list so the grid rows are complete
        while (gameList.size % 4 != 0) {
            // With the roller plus five fetched games, size 6 gets two placeholders to reach 8; a
            // size that is already a multiple of four, including an empty list, gets none.
            gameList += GameModelKt.placeholderGame()
        }
        return gameList
    }

    fun requestInteractiveGame(gameId: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>(
                "cmd" to 1,
                "userId" to UserDao.getUidOrNegative(),
                "roomId" to roomId,
                "gameId" to gameId,
            )
            // Success and failure are checked independently: a Right carries a result code, a Left
            // carries an error code and message.
            simpleResultUseCase.doRequestEither(2490, params).also {
                if (it is Either.Right) {
                    when (it.value.result) {
                        // Only result 0 counts as joined; wrapping the id in Event lets observers
                        // handle it once.
                        0 -> mutableJoinedGameId.value = Event(gameId)
                        else -> {
                            _toast.value = UiText.DynamicString(it.value.adaptedMessage())
                            // Codes 2 and 3 also raise a fixed busy message after the general
                            // toast.
                            when (it.value.result) {
                                2, 3 -> mutableBusyMessage.value = Event(
                                    UiText.DynamicString("主播正在PK或对战游戏中，您可以稍后再发起游戏请求，我们不会扣除您账号的金豆。"),
                                )
                            }
                        }
                    }
                }
                if (it is Either.Left) {
                    // This code additionally asks the UI for real-name verification, and the error
                    // message is still shown as a toast.
                    if (it.value.code == 10431) {
                        mutableRealNameRequired.value = Event(true)
                    }
                    _toast.value = it.value.message
                }
            }
        }
    }
}
