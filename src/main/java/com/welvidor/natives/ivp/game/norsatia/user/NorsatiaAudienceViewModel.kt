/*
 * Fetches one page of up to 10 audience entries for a room through the use case, turns them into
 * NorsatiaAudience items ordered by sort from high to low, and publishes the list through the
 * audiences LiveData. If saved state holds a current-user entry that the fetched page lacks, it is
 * slotted into that order.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.usecase.WebAudienceListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NorsatiaAudienceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val audienceListUseCase: WebAudienceListUseCase,
) : ViewModel() {

    /**
     * Read once from the "self" saved-state key; when it is null, no entry is inserted.
     */
    private val selfAudience = savedStateHandle.get<NorsatiaAudience>("self")
    private val mutableAudiences = MutableLiveData<List<NorsatiaAudience>>()
    val audiences: LiveData<List<NorsatiaAudience>> = mutableAudiences

    fun requestAudienceList(roomId: Int) {
        viewModelScope.launch {
            val result = audienceListUseCase.requestAudienceList(
                "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
                roomId,
                pageSize = 10,
            ) ?: return@launch
            // A null result or null data ends the coroutine without publishing, so observers keep
            // the previous list.
            val data = result.data ?: return@launch
            // Entries with userId -1 are dropped before mapping.
            val items = data.filterNot { it.userId == -1 }
                .map { it.toNorsatiaAudience() }
                .sortedByDescending { it.sort }
                .toMutableList()
            if (selfAudience != null) {
                // Insert the current user before the first other audience ranked no higher
                if (!items.map { it.userId }.contains(selfAudience.userId)) {
                    // Example: sorts [90, 50, 20] and self sort 50 give index 1, so self goes
                    // before the existing 50; self sort 10 gives -1 and is appended.
                    var index = items.indexOfFirst { it.userId != selfAudience.userId && it.sort <= selfAudience.sort }
                    Timber.d("index: $index")
                    if (index == -1) {
                        items.add(selfAudience)
                    } else {
                        items.add(index, selfAudience)
                    }
                }
            }
            // toList publishes a new read-only list rather than the mutable one built here.
            mutableAudiences.value = items.toList()
        }
    }
}
