/*
 * Sends the request map through apiService.request. On success it shows the SimpleResult message
 * and calls refresh only when the result is 1; any other HttpResult goes to reportError.
 */
package gift

import app.api.ApiService
import app.net.reportError
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

private suspend inline fun GiftViewModel.requestHttpResult(requestMap: ImiRequestMap) {
    val apiService: ApiService = this.apiService
    val httpResult = apiService.request(2365, requestMap)
    if (httpResult is HttpResult.Success<*>) {
        val message: String = (httpResult.data as SimpleResult).adaptedMessage()
        ToastUtils.showMessage(message)
        if ((httpResult.data as SimpleResult).result == 1) {
            this.refresh()
        }
    } else {
        reportError(httpResult)
    }
}
