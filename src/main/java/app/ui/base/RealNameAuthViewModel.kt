/*
 * Holds the outcome of a real-name verification for the dialog: the extension submitRealNameAuth
 * writes _result, and the dialog observes the read-only result view. requestId is read once, when
 * the view model is created.
 */
package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import javax.inject.Inject

@HiltViewModel
class RealNameAuthViewModel @Inject constructor(
    private val dispatcher: ApplicationScope,
    val loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {
    internal val _result = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> get() = _result

    // Id of the logged-in user, sent with the verification request
    val requestId = CommonUtils.getCurrentUid()

}
