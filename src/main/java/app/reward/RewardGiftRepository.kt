/*
 * Requests the gift list for the current user and turns each displayed gift into a SocialGiftItem.
 */
package app.reward

import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.http.NetManager
import app.network.error.requestResult
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.gift.SocialGiftItem

class RewardGiftRepository {

    /**
     * Always returns an ArrayList of SocialGiftItem. On any failed result the list is empty, so
     * callers cannot tell a failure from an empty gift list.
     */
    suspend fun loadGifts(showPerson: Boolean): java.io.Serializable {
        LogHolder.logInfo()

        val giftParams = hashMapOf(
            "userId" to CommonUtils.getCurrentUid(),
            "cmd" to 11,
        )
        val result = requestResult {
            NetManager.mobileService.renteTroGiftList(body = NetManager.createStampedRequestBody(giftParams))
        }

        if (result is HttpResult.Success) {
            val networkList = result.data.list
            // Only gifts whose display equals 1 are kept, in the order the server sent them.
            return ArrayList(networkList.filter {
                it.display == 1
            }.map {
                // showPerson is copied into every item, and a null miniLevel becomes level 0.
                SocialGiftItem(
                    it.giftSn,
                    it.amount,
                    it.giftName,
                    0,
                    it.giftType,
                    0,
                    0,
                    0,
                    "",
                    0,
                    0,
                    0,
                    0,
                    false,
                    showPerson,
                     limitCircleLevel = it.miniLevel ?: 0
                )
            })
        } else {
            return ArrayList<SocialGiftItem>()
        }
    }
}
