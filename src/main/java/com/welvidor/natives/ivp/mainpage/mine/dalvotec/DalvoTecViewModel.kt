/*
 * Provides the room background lists for one screen and handles switching the active background.
 * The saved-state "list_type" value picks one of two flows built from the repository's full and
 * owned background flows. That flow is shared as a StateFlow that starts as null. getPageList
 * loads both lists through the repository. toggleBg sends a background choice through the
 * repository, and onCleared may reset the repository's state.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.http.consumeEither
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.buildDecorationList
import com.welvidor.natives.ivp.mainpage.decoration.toDecorationItem
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DalvoTecViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: DalvoTecRepositoryImpl,
    private val appScope: CoroutineScope,
) : BaseViewModel() {
    /**
     * Read once at construction. A missing key gives 0, and only the value 1 selects the
     * owned-only flow.
     */
    private val listType: Int = savedStateHandle["list_type"] ?: 0

    fun isAllBgList() = listType == 0

    /**
     * Both loads run in one coroutine, so the owned-list request starts only after fetchBgList
     * returns.
     */
    fun getPageList() {
        viewModelScope.launch {
            fetchBgList()
            fetchMyList()
        }
    }

    /**
     * Declared after listType because property initializers run in order; above it, selectBgFlow
     * would read listType as 0. WhileSubscribed(5000) keeps the upstream alive five seconds after
     * the last collector leaves, so a brief gap such as rotation doesn't restart it. The initial
     * value is null, which means data isn't ready.
     */
    private val combinedBgList: StateFlow<List<DecorationUIModel<DalvoTecModel>>?> = selectBgFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    fun getCombinedBgList(): StateFlow<List<DecorationUIModel<DalvoTecModel>>?> {
        return combinedBgList
    }

    private fun selectBgFlow(): Flow<List<DecorationUIModel<DalvoTecModel>>?> {
        // For example, listType 1 gives myBg(), while 0, or any other value such as 2, gives the
        // combined flow.
        return if (listType == 1) myBg() else combineAllBgAndMyBg()
    }

    suspend fun fetchBgList() {
        repository.loadRoomBgs().consumeEither(this)
    }

    private fun combineAllBgAndMyBg(): Flow<List<DecorationUIModel<DalvoTecModel>>?> {
        return combine(
            repository.allBgFlow,
            repository.myBgFlow
        ) { allBgList, myBgList ->
            if (allBgList != null && myBgList != null) {
                Timber.i("all size: ${allBgList.size}, my size: ${myBgList.size}")
                buildDecorationList(
                    DecorationType.ROOM_BG,
                    allBgList.filterNot { item ->
                        // backgrounds of type 4 (MP4) are left out of the full list
                        item.displayType == EffectDisplayType.MP4
                    },
                    myBgList
                ) as List<DecorationUIModel<DalvoTecModel>>
            } else {
                null
            }
        }.distinctUntilChanged()
    }

    suspend fun fetchMyList() {
        repository.loadOwnedRoomBgs().consumeEither(this)
    }

    private fun myBg(): Flow<List<DecorationUIModel<DalvoTecModel>>?> {
        return repository.myBgFlow.map { list ->
            list?.map {
                it.toDecorationItem()
            } as? List<DecorationUIModel<DalvoTecModel>>
        }.distinctUntilChanged()
    }

    fun toggleBg(startLive: Int) {
        // Launched in appScope rather than viewModelScope, so the request and its toast callback
        // are not cancelled when this ViewModel is cleared.
        appScope.launch {
            val response = repository.setDalvoTec(startLive)
            response.consumeEither(this@DalvoTecViewModel) {
                triggerToast(it.adaptedMessage())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the full-list case (listType 0) clears the repository, so other list types leave
        // its state in place.
        if (isAllBgList()) {
            repository.clear()
        }
    }
}
