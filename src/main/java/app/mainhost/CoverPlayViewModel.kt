/*
 * Holds cover-play state: a flow of live-list pages, cached in viewModelScope, plus LiveData for
 * play events and the current play state. tryPlayWhenIdle posts a play event only when no play
 * state has been set.
 */
package app.mainhost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.live.LiveListPagingSource
import app.ui2.LogHolder
import json.JsonParser
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class CoverPlayViewModel @Inject constructor(
    private val gson: Gson,
) : ViewModel() {
    private val coverState = MutableLiveData<Any>()

    /**
     * Starts at 0, so the first collection builds one pager. Because a StateFlow ignores a value
     * equal to its current one, only a different value rebuilds the pager.
     */
    val playerStateFlow = MutableStateFlow(0)

    // Each new value restarts paging from a freshly built fetcher.
    val playTriggerFlow = playerStateFlow.flatMapLatest {
        Pager(PagingConfig(pageSize = 20)) { LiveListPagingSource(JsonParser(gson)) }.flow
    }.cachedIn(viewModelScope)

    private val playEventsMutable = MutableLiveData<MainHostPlayEvent>()
    val playEvents: MutableLiveData<MainHostPlayEvent> = playEventsMutable

    val playState = MutableLiveData<Int?>(null)

    var pendingPlayIndex: Int? = null

    fun tryPlayWhenIdle(index: Int) {
        // A null play state counts as idle. Otherwise the index is dropped and only the log call
        // runs.
        if (playState.value == null) {
            playEventsMutable.setValue(
                MainHostPlayEvent(index, true)
            )
        }

        LogHolder.logger.tag("COVER_PLAY").d()

    }

}
