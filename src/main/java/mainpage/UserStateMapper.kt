package mainpage

import android.support.v4.media.LiveRoomUtils
import androidx.paging.CombinedLoadStates
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.pay.IvpCurrency
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value and hands the result to [collector]; [negativeBorder] picks the
 * mapping: 21 the wallet's exchange/pay label and 22 its "mine" label for the selected currency,
 * 25 a paging adapter's load states to their refresh state. Kinds no flow of the app maps pass the
 * value on unchanged.
 */
class UserStateMapper(
    val collector: FlowCollector<Any?>,
    val viewModel: Any?,
    val negativeBorder: Int,
) : FlowCollector<Any?> {

    constructor(collector: FlowCollector<Any?>, negativeBorder: Int) : this(collector, null, negativeBorder)

    override suspend fun emit(value: Any?) {
        when (negativeBorder) {
            21 -> collector.emit(
                UiText.StringResource(if (LiveRoomUtils.isConchType(value as IvpCurrency)) R.string.im_exchange else R.string.im_pay)
            )
            22 -> collector.emit(
                UiText.StringResource(if (LiveRoomUtils.isConchType(value as IvpCurrency)) R.string.im_mine_conch else R.string.im_mine_gold)
            )
            25 -> collector.emit((value as CombinedLoadStates).refresh)
            else -> collector.emit(value)
        }
    }
}
