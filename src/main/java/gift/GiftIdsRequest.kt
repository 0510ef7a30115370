/*
 * Posts the selected gift ids as one comma-separated string, with the current user and room, to
 * openTreasureList. A success goes to TreasureListHandler with 1; otherwise the error is reported.
 */
package gift

import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager

// 提交选中礼物的ids
class GiftIdsRequest(
    private val viewModel: GiftViewModel,
    private val giftIds: List<Int>
) {

    suspend fun send() {
        // giftDialogBundle must be set before send runs, or this throws.
        val roomId = viewModel.giftDialogBundle!!.roomId
        val uid = viewModel.currentUser.uid
        val requestBody = hashMapOf(
            "userId" to uid,
            "ids" to giftIds.joinToString(separator = ","),
            "roomId" to roomId
        )
        val result = requestResult { NetManager.mobileService.openTreasureList(body = NetManager.createStampedRequestBody(requestBody)) }
        result.ifSuccessElseReport(TreasureListHandler(viewModel, 1))
    }
}
