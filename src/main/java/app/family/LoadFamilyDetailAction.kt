/*
 * Requests the family detail for the current user. On success it stores the data in the view
 * model's liveData, and any other result goes to handleResult.
 */
package app.family

import util.AppUtils
import app.ui2.CommonUtils
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager

suspend fun FamilyGoodsViewModel.loadFamilyDetailAction() {
    // The uid is read at call time, not taken from a stored field.
    val params = AppUtils.buildUserRequest(CommonUtils.getCurrentUid())
    when (val result = requestResult { NetManager.mobileService.familyDetail(body = NetManager.createStampedRequestBody(params)) }) {
        is HttpResult.Success -> {
            liveData.setValue(result.data)
        }
        else -> {
            result.handleResult()
        }
    }
}
