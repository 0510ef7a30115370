package syvorio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.model.SyvoRioHost
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class SyvoRioViewModel @Inject constructor(
    val repository: SyvoRioHostRepository,
) : BaseViewModel() {

    /**
     * Only the read-only hosts view is public, so only this class can change its value.
     */
    private val _hosts = MutableLiveData<List<SyvoRioHost>>()
    val hosts: LiveData<List<SyvoRioHost>> = _hosts

}
