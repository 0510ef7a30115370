package app.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.router.RouteHelper
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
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
     * Writable toast source; toastEvent exposes this same object to observers as read-only
     * LiveData.
     */
    val toast = MutableLiveData<UiText>()
    val toastEvent: LiveData<UiText> = toast

}
