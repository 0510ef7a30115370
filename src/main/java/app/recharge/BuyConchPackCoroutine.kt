package app.recharge

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.longOrZero
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import kotlinx.coroutines.launch

/** Buys conch package [packageId] with gold (ACID 2376); a bought package stores the balances the answer gives. */
fun BalanceViewModel.buyConchPack(packageId: Int) {
    viewModelScope.launch {
        dispatchResponse {
            NetManager.mobileService.buyConchPackage(
                requestBody = NetManager.createStampedRequestBody(Mobile.packageRequest(packageId))
            )
        }.onSuccessElse { resp ->
            val data = resp.data
            if (!data.message.isNullOrEmpty()) _toast.value = UiText.DynamicString(data.message)
            if (data.result == 1) {
                balanceRepository.updateBalance(data.amount.longOrZero(), data.conchAmount.longOrZero())
            }
        }
    }
}
