/*
 * Holds the pack screen's state: saved-state values for the secret key and the last selected
 * position, the current user's uid, and the gift list LiveData.
 */
package app.norsatia.pack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import app.norsatia.NorsatiaGiftExchanger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NorsatiaPackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: NorsatiaGiftExchanger,
) : ViewModel() {
    val userSecretKey: String = savedStateHandle.get<String>("userSecretKey") ?: ""
    /**
     * Defaults to 0 when nothing is saved, so the first row counts as selected before any tap.
     */
    var lastPos: Int = savedStateHandle.get<Int>("lastPos") ?: 0

    /**
     * Read once, when the view model is created.
     */
    val uid: Int = CommonUtils.getUser().uid
    val _gifts = MutableLiveData<List<NorsatiaStoreGift>?>()

    /**
     * Exposes the same object as _gifts, not a read-only copy.
     */
    val gifts: MutableLiveData<List<NorsatiaStoreGift>?> = _gifts
}
