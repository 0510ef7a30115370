/*
 * Holds the greeting settings screen's state as two LiveData pairs, content and failure. The
 * mutable halves are public, so code outside the model can write them as well. submit runs on
 * viewModelScope, so a pending request is cancelled when the model is cleared.
 */
package greeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.launch
import app.coroutine.util.ResultLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GreetingSettingViewModel @Inject constructor(val apiClient: ResultLoader) : ViewModel() {

    val mutableContent = MutableLiveData<String>()
    val content: LiveData<String> = mutableContent

    val mutableFailure = MutableLiveData<String>()
    val failure: LiveData<String> = mutableFailure

    /**
     * Saves the greeting: content changes only after the server accepts the text; a -505 failure
     * goes to failure as its message, any other result to handleResult.
     */
    fun submit(greeting: String) {
        viewModelScope.launch {
            // The current uid is read afresh on each call and not cached.
            val params = hashMapOf<String, Any?>("userId" to CommonUtils.getCurrentUid(), "cmd" to 1, "content" to greeting)
            // viewModelScope runs on the main dispatcher, so setting value directly in these
            // branches is allowed.
            when (val result = apiClient.awaitResult<Any?>(2470, params)) {
                is HttpResult.Success -> mutableContent.value = greeting
                is HttpResult.Failure -> if (result.code == -505) mutableFailure.value = result.message else result.handleResult()
                else -> result.handleResult()
            }
        }
    }
}
