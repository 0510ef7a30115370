/*
 * Posts the phone number, the code and the user id for checking. On success it emits
 * OneShot(true), which makes the verify dialog open the final confirmation alert; any other result
 * goes to handleResult.
 */
package app.account

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.lazy2.OneShot
import util.putCodeParam
import util.putMobileNoParam
import app.network.error.handleResult

internal suspend fun DeleteAccountViewModel.verifyAccountCode(
    phone: String,
    code: String
) {
    val body = HashMap<String, Any?>().apply {
        putMobileNoParam(phone, false)
        putCodeParam(code)
        put("userId", userId)
    }
    val resultLoader: HttpResult<Boolean> = repository.awaitResult(2438, body)
    when (resultLoader) {
        is HttpResult.Success<*> -> {
            // postValue delivers to observers on the main thread whatever thread this runs on.
            this@verifyAccountCode.toastLiveData.postValue(OneShot(true))
        }
        else -> {
            resultLoader.handleResult()
        }
    }
}
