/*
 * Holds the current user id and the LiveData observed by the verify dialog; the request extension
 * functions use repository and userId and post their results here.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.coroutine.util.ResultLoader
import app.ui2.CommonUtils as BindingCommonUtils
import com.welvidor.ivp.core.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(val repository: ResultLoader) : BaseViewModel() {

    val userId = BindingCommonUtils.getCurrentUid()
    val toastLiveData = MutableLiveData<Any>()
    /**
     * This is the same object as toastLiveData, so a value posted through either name reaches the
     * observers of both.
     */
    val toastEvents: MutableLiveData<Any> = toastLiveData
}
