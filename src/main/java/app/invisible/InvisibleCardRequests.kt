package app.invisible

import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import kotlinx.coroutines.launch

/** Buys the invisible card (request 2454); a success goes to [InvisibleCardResultHandler] kind 0. */
fun InvisibleCardViewModel.buy() {
    viewModelScope.launch {
        val result = dispatchResponse {
            NetManager.mobileService.buyInvisibleCard(body = NetManager.createStampedRequestBody(hashMapOf<String, Any>()))
        }
        if (result is HttpResult.Success) InvisibleCardResultHandler(this@buy, 0).invoke(result)
    }
}

/** Loads the card's status (request 2453); a success goes to [InvisibleCardResultHandler] kind 1. */
fun InvisibleCardViewModel.loadGoodNum() {
    viewModelScope.launch {
        val result = dispatchResponse {
            NetManager.mobileService.invisibleCardStatus(body = NetManager.createStampedRequestBody(hashMapOf<String, Any>()))
        }
        if (result is HttpResult.Success) InvisibleCardResultHandler(this@loadGoodNum, 1).invoke(result)
    }
}
