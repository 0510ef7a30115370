/*
 * Exposes the audience passed under the saved-state key self, plus a Boolean result that callers
 * write through mutableResult and observers read as LiveData.
 */
package app.chat6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network3.NetworkHelper

@HiltViewModel
internal class NorsatiaAudienceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: NetworkHelper,
) : ViewModel() {

    /**
     * Nullable, so a missing self argument yields null rather than an exception.
     */
    val audience: NorsatiaAudience? = savedStateHandle["self"]

    val mutableResult = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = mutableResult
}
