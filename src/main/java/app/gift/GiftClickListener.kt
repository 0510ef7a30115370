/*
 * Routes clicks in the gift dialog by kind. Kind 0 sends the selected gift through a throttled
 * click. Kinds 1 and 2 raise the loading flag and launch a rank or balance load in the view
 * model's scope. Any other kind sends the gift unless SharedHelpers.M(v) returns true.
 */
package app.gift

import android.view.View
import androidx.lifecycle.viewModelScope
import app.network.error.RetrofitFactory
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.onThrottledClick
import kotlinx.coroutines.launch

internal class GiftClickListener(
    private val host: BaseGiftDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> onThrottledClick(v!!) {
                host.viewModel.sendSelectedGift()
            }

            1 -> {
                val viewModel = host.viewModel
                viewModel.loading.value = true
                // A false rankText flow value gives 1, and true gives 0.
                val hourly = if (!viewModel.rankText.flow.value) 1 else 0
                RetrofitFactory.reset()
                viewModel.viewModelScope.launch {
                    viewModel.loadRank(hourly)
                }
            }

            2 -> {
                val viewModel = host.viewModel
                viewModel.loading.value = true
                // A non-conch currency gives type 1, and a conch currency gives 0.
                val type = if (!android.support.v4.media.LiveRoomUtils.isConchType(viewModel.currency.flow.value)) 1 else 0
                viewModel.viewModelScope.launch {
                    viewModel.loadBalance(type)
                }
            }

            else -> if (!com.google.protobuf.SharedHelpers.M(v)) {
                host.viewModel.sendSelectedGift()
            }
        }
    }
}
