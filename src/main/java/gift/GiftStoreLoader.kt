/*
 * Fetches the store gifts for one gift type through the view model's repository. A code-200
 * response replaces storeGifts with the converted list and then clears the selection. Other codes
 * are ignored, and failed requests go to handleResult.
 */
package gift

import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import gift2.toGiftInfoList

class GiftStoreLoader(
    private val viewModel: GiftViewModel,
    private val giftType: Int
) {

    suspend fun load() {
        when (val result = viewModel.eventRepository.putToPackage(giftType)) {
            is HttpResult.Success -> {
                when (result.data.code) {
                    200 -> {
                        viewModel.storeGifts.value =
                            (result.data.data as NetworkGiftStoreWrapper).data.toGiftInfoList()
                        viewModel.clearSelection()
                    }

                    else -> {}
                }
            }

            else -> result.handleResult()
        }
    }
}
