/*
 * Holds the current uid and a single state LiveData, which successEvent exposes as mutable so a
 * writer can post to the same object that observers read through state.
 */
package app.account2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    val resultLoader: ResultLoader,
) : BaseViewModel() {
    /**
     * Read once at construction, so it does not follow a later account switch.
     */
    val uid: Int = CommonUtils.getCurrentUid()

    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    /** The exchange's success event (ExchangeCodeAction); the same LiveData as [state]. */
    val successEvent: MutableLiveData<Any> get() = mutableState
}
