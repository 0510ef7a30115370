/*
 * Holds state for the live page: it builds the home dialog queue for the current user in a
 * coroutine and signals refresh requests, exposing both only as read-only LiveData.
 */
package com.welvidor.natives.ivp.mainpage.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.mainpage.dialogs.HomeDialogManager
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.LinkedBlockingDeque
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LivePageViewModel @Inject constructor(
    private val dialogManager: HomeDialogManager,
) : ViewModel() {

    /**
     * Each addDialogs call replaces the whole deque, so observers get a new queue rather than
     * added items.
     */
    private val mutableDialogQueue = MutableLiveData<LinkedBlockingDeque<BaseDialogFragmentKt>>()

    val dialogQueue: LiveData<LinkedBlockingDeque<BaseDialogFragmentKt>> = mutableDialogQueue

    private val mutableRefreshEvent = MutableLiveData<Event<Boolean>>()

    val refreshEvent: LiveData<Event<Boolean>> = mutableRefreshEvent

    fun addDialogs() {
        // viewModelScope cancels the build when the ViewModel is cleared, so no queue is published
        // after that.
        viewModelScope.launch {
            mutableDialogQueue.value = dialogManager.buildDialogs(UserDao.getUser())
        }
    }

    fun requestRefresh() {
        // Each call sets a new Event wrapper, so every request is a separate value even though the
        // payload is always true.
        mutableRefreshEvent.value = Event(true)
    }
}
