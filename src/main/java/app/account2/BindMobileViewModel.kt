/*
 * Backs the set-password screen. setPassword runs SetPasswordJob in the view model scope and, once
 * that call returns, raises the retrieve-password prompt through showPasswordDialog.
 * retrievePassword lowers the prompt and emits one Unit on events. closeDialog only lowers it.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BindMobileViewModel @Inject constructor(
    private val activityApi: HiltHolder,
    private val commonApi: ResultLoader
) : BaseViewModel() {
    /**
     * With no replay and no buffer, an emission made while nothing collects eventsFlow is lost
     * rather than kept for a later collector.
     */
    val events = MutableSharedFlow<Unit>()
    val eventsFlow = events.asSharedFlow()
    private val _showPasswordDialog = MutableStateFlow(false)
    val showPasswordDialog = _showPasswordDialog.asStateFlow()

    /**
     * SetPasswordJob sets this once the server accepts the new password; the set-password screen
     * finishes when it reads true.
     */
    val _loadingState = MutableStateFlow(false)
    val setPasswordSuccess = _loadingState.asStateFlow()

    fun setPassword(mobile: String, password: String) {
        viewModelScope.launch {
            // The job is awaited first, so the prompt flag turns true only after the call returns
            // and never before.
            SetPasswordJob(password, this@BindMobileViewModel)()
            _showPasswordDialog.value = true
        }
    }

    fun retrievePassword() {
        _showPasswordDialog.value = false
        viewModelScope.launch {
            events.emit(Unit)
        }
    }

    fun closeDialog() {
        _showPasswordDialog.value = false
    }
}
