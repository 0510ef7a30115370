/*
 * Asks the session helper for the user's data, reads the success payload as gift packs, and
 * publishes whether any exist through the read-only hasGifts flow. A failed request leaves the
 * flag unchanged.
 */
package app.chatroom2

import app.liveroom2.ImSessionHelper
import com.welvidor.ivp.core.api.model.NetMyGiftPacks
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GiftPackLoader(
    private val sessionHelper: ImSessionHelper,
) {
    val _hasGifts = MutableStateFlow(false)
    val hasGifts = _hasGifts.asStateFlow()

    suspend fun loadGiftPacks(currentUserId: Int) {
        val result = sessionHelper.requestUserInfo(currentUserId)
        if (result is HttpResult.Success) {
            // The cast throws ClassCastException if the payload is not NetMyGiftPacks. A null
            // result list counts as zero packs, so hasGifts becomes false.
            val giftPackCount = (result.data as NetMyGiftPacks).result?.size ?: 0
            _hasGifts.value = giftPackCount > 0
        }
    }
}
