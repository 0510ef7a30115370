/*
 * Holds the host list screen's state: a toast stream taken from BaseViewModel and a nullable host
 * list. Loading starts by launching the package-level fetchLoveHostList in viewModelScope.
 */
package app.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.router.RouteHelper
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * @Description 主播
 */
@HiltViewModel
class EmceeViewModel @Inject constructor(
    val repository: RouteHelper
) : BaseViewModel() {

    /**
     * The base view model's writable toast source (_toast), exposed to observers as read-only
     * LiveData.
     */
    val toastEvent: LiveData<UiText> = _toast

    val loveHostList = MutableLiveData<List<LoveHostResponse.ListBean>?>()

    fun fetchLoveHostList() {
        // The package-qualified name picks the top-level function that takes this view model, not
        // this member. The coroutine is cancelled together with viewModelScope.
        viewModelScope.launch { app.love.fetchLoveHostList(this@EmceeViewModel) }
    }

}
