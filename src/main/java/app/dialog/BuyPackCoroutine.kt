/*
 * Two extension functions on RankPackViewModel launch requests in viewModelScope and publish
 * successes to mutableResult. refreshMessage loads pack info and buyPack performs the purchase.
 * Any failure goes to handleResult and leaves the LiveData unchanged.
 */
package app.dialog

import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import kotlinx.coroutines.launch

fun RankPackViewModel.refreshMessage() = viewModelScope.launch {
    val map = hashMapOf<String, Any>("userId" to userId)
    // Request 2444 goes through NetManager with a stamped body that carries only the user id.
    val result = requestResult { NetManager.mobileService.rankPackInfo(2444, NetManager.createStampedRequestBody(map)) }
    if (result is HttpResult.Success) {
        mutableResult.value = RankPackInfo(result.data)
    } else {
        handleResult(result)
    }
}


fun RankPackViewModel.buyPack() = viewModelScope.launch {
    // Unlike refreshMessage, this goes through the repository's runWithMap with request 2443 and a
    // roomId/userId map.
    val result = repository.runWithMap<Any?>(
        2443, hashMapOf(
            "roomId" to roomId,
            "userId" to userId
        )
    )
    if (result is HttpResult.Success) {
        mutableResult.value = BuyPackSuccess(result.data as SimpleResult)
    } else {
        handleResult(result)
    }
}
