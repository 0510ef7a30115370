/*
 * Holds the state of a worship request screen: the bean restored from saved state, the retry delay
 * that requestWorship tunes, and a LiveData of one-shot events.
 */
package app.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.chatroom.entity.WorshipBean
import dagger.hilt.android.lifecycle.HiltViewModel
import app.lazy2.OneShot
import javax.inject.Inject

@HiltViewModel
class WorshipViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * requireNotNull makes construction fail with IllegalArgumentException if the worship_bean
     * entry is missing.
     */
    val worshipBean: WorshipBean = requireNotNull(savedStateHandle.get<WorshipBean>("worship_bean"))
    var retryDelayMs = 2000L
    var timestampMs = 0L

    val mutableEvents = MutableLiveData<OneShot<Boolean>>()
    val events = mutableEvents
}
