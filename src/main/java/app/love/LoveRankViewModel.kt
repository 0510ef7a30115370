/*
 * Keeps the love ranking screen's host id, the current user id, and a rank LiveData that
 * BuyLoveCoroutine fills with purchase results.
 */
package app.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoveRankViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Throws NullPointerException at construction if the hostId argument is missing.
     */
    val hostId = savedStateHandle.get<Int>("hostId")!!
    val selfId = CommonUtils.getCurrentUid()

    val rank = MutableLiveData<Any>()
    val rankEvent: LiveData<Any> = rank

}
