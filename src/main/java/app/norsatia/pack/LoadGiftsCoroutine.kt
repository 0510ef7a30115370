/*
 * Fetches the user's gifts in viewModelScope and, through ifSuccessElseReport, puts the response
 * data into _gifts, which the fragment observes.
 */
package app.norsatia.pack

import androidx.lifecycle.viewModelScope
import util.AppUtils
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import gift.TeenagerModeRequest
import kotlinx.coroutines.launch

fun NorsatiaPackViewModel.loadGifts() {
    viewModelScope.launch {
        TeenagerModeRequest(AppUtils
            .buildUserRequest(uid))
            .requestResult()
            .ifSuccessElseReport { _gifts.value = it.data as List<NorsatiaStoreGift>? }
    }
}
