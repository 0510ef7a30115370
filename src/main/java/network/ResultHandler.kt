package network

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse

/** Hands a successful result to its block; a failure goes to the common error handling. */
object ResultHandler {
    inline fun <R> handleSuccess(result: HttpResult<out R>, onSuccess: (HttpResult.Success<out R>) -> Unit) =
        ifSuccessElse(result, onSuccess)
}
