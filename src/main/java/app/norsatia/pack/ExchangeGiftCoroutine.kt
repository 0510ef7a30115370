/*
 * Sends an exchange request for a gift serial and quantity with the user's uid and secret key,
 * then reports the outcome by toast.
 */
package app.norsatia.pack

import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.launch

fun NorsatiaPackViewModel.exchangeGift(
    giftSn: String ,
    giftNum: Int ,
    ) {
    viewModelScope.launch {
        when (val result = repository.exchangeGift(uid , "9009" , userSecretKey , giftSn , giftNum)) {
            is HttpResult.Success -> {
                // A result of 1 means the exchange succeeded, so the list is reloaded to show the
                // new counts. Any other value shows the server's adapted message.
                if (result.data.result == 1) {
                    ToastUtils.showToastResource(R.string.imi_toast_fruit_exchagne_success)
                    // 新值赋值
                    loadGifts()
                } else {
                    ToastUtils.showToastText(result.data.adaptedMessage())
                }
            }

            else -> {
                result.handleResult()
            }
        }
    }
}
