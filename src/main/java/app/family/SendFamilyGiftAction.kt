/*
 * Sends a single gift of giftSn to the family through the repository with uid and familyId. On
 * success it reloads goods info, and other results go to handleResult.
 */
package app.family

import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import kotlinx.coroutines.launch

suspend fun FamilyViewModel.sendFamilyGiftAction(giftSn: Int) {
    val params = ImiRequestMap().apply {
        put("uid", userId)
        put("familyId", familyId)
        put("giftSn", giftSn)
        put("giftNum", 1)
    }
    when (val result = repository.awaitResult<Any?>(2150, params)) {
        is HttpResult.Success -> {
            // The reload is launched rather than awaited, so this function returns before new
            // goods info arrives.
            viewModelScope.launch { loadFamilyGoodsAction() }
        }
        else -> {
            result.handleResult()
        }
    }
}
