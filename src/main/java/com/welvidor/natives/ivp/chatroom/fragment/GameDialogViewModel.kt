/*
 * Turns the logged-in user's stored preferences into LiveData telling a dialog whether the user
 * has passed real-name authentication.
 */
package com.welvidor.natives.ivp.chatroom.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.welvidor.ivp.core.base.BaseViewModel

@HiltViewModel
class GameDialogViewModel @Inject constructor(
    loggedInUserRepository: LoggedInUserRepository,
) : BaseViewModel() {

    /**
     * Each preferences emission maps to its realNameAuth flag; asLiveData collects the flow only
     * while the LiveData has active observers.
     */
    val realNameAuthState: LiveData<Boolean> = loggedInUserRepository.userPreferencesState
        .map { it.loggedInInfo.realNameAuth }.asLiveData()
}
