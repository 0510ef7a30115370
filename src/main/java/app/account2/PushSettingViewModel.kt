/*
 * Holds a Boolean push setting. _state is the writable MutableLiveData, and state exposes it
 * read-only to observers. The user repository and the router are supplied by Hilt injection.
 */
package app.account2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PushSettingViewModel @Inject constructor(
        private val userRepository: LoggedInUserRepository,
        private val router: EsRouter
) : BaseViewModel() {
    private val _state = MutableLiveData<Boolean>()
    val state: LiveData<Boolean> = _state


}
