/*
 * Holds the guest host list for the screen. loadData starts a coroutine in viewModelScope, and
 * observers read the list through hosts, a read-only view of mutableHosts.
 */
package syvorio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.rebate.GiftSuspendLambda
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.model.SyvoRioHost
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class SyvoRioViewModel @Inject constructor(
    val repository: SyvoRioHostRepository,
) : BaseViewModel() {

    val mutableHosts = MutableLiveData<List<SyvoRioHost>>()
    val hosts: LiveData<List<SyvoRioHost>> = mutableHosts

    /** Fetches the guest hosts (GiftSuspendLambda kind 1 publishes them to [hosts]). */
    fun loadData() {
        // The coroutine is cancelled along with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch { GiftSuspendLambda(1, null, this@SyvoRioViewModel)(null) }
    }

}
