/*
 * Requests data through repository.requestUsersByIds and, on success, sets the result's allList
 * into mutableGifts. Any other result goes to handleResult. Setting LiveData.value needs the main
 * thread.
 */
package app.cyvenix

import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend inline fun GiftViewModel.PackListLoader(liveroomId: List<Int>) {
    when (val result = this.repository.requestUsersByIds(liveroomId, 0)) {
        is HttpResult.Success<*> -> mutableGifts.value = result.data.allList
        else -> result.handleResult()
    }
}
