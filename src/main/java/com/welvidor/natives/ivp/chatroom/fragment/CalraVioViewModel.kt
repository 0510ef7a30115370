/*
 * Loads a paged audience list for the room whose id comes from saved state, and publishes the
 * results and the load status through LiveData. refresh resets page to 0 and loadNextPage
 * increments it, then each calls loadAudiences, which sets LOADING and requests that page. Each
 * entry is mapped with the current userIds, hidden entries are dropped and repeated userIds are
 * removed. A null or non-zero-code response rolls page back and publishes an empty list with
 * ERROR. userIds should be set before loading, since they are read only when a response is mapped.
 */
package com.welvidor.natives.ivp.chatroom.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.chatroom.entity.toModel
import com.welvidor.natives.ivp.common.usecase.WebAudienceListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CalraVioViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val audienceListUseCase: WebAudienceListUseCase,
) : ViewModel() {

    /**
     * Falls back to an empty string when the saved state has no roomId.
     */
    val roomId: String = savedStateHandle.get<String>("roomId").orEmpty()

    private var mutableAudiences = MutableLiveData<List<CalraVioBean>>()
    val audiences: LiveData<List<CalraVioBean>> = mutableAudiences

    /**
     * The JVM name is renamed because the generated setter would otherwise clash with the explicit
     * setUserIds(ArrayList) function below.
     */
    @set:JvmName("assignUserIds")
    var userIds: ArrayList<Int>? = null

    private var mutableLoadStatus = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = mutableLoadStatus

    private var page = 0

    fun loadAudiences() {
        mutableLoadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            audienceListUseCase
                .requestAudienceList(roomId, 0, page = page, pageSize = PAGE_SIZE)
                ?.takeIf { it.code == 0 }
                ?.let { response ->
                    val data = response.data
                    // FINISHED is chosen only when a page returns at least PAGE_SIZE (10) items. A
                    // shorter page gives COMPLETE.
                    mutableLoadStatus.value = if (data.size >= PAGE_SIZE) {
                        LoadStatus.FINISHED
                    } else {
                        LoadStatus.COMPLETE
                    }

                    // Each response replaces the published list rather than appending to it.
                    mutableAudiences.value = data.map {
                            it.toModel(userIds)
                        }.filter {
                            !it.hide
                        }.distinctBy {
                            it.userId
                        }
                } ?: run {
                    // Undoes the increment from loadNextPage so a retry asks for the same page;
                    // for example, a failure on page 2 leaves page at 1, and the next loadNextPage
                    // requests 2 again.
                    if (page > 0) page--
                    mutableAudiences.value = emptyList()
                    mutableLoadStatus.value = LoadStatus.ERROR
                }
        }
    }

    fun loadNextPage() {
        page++
        loadAudiences()
    }

    fun refresh() {
        page = 0
        loadAudiences()
    }

    fun setUserIds(ids: ArrayList<Int>?) {
        userIds = ids
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
