/*
 * Fetches the family's goods info for the stored userId and familyId. On success it publishes a
 * GoodsInfo event through goodsInfoData, and other results go to handleResult.
 */
package app.family

import util.AppUtils
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.NetFamilyGoodsInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.family.FamilyMallEvent

suspend fun FamilyViewModel.loadFamilyGoodsAction() {
    val params = AppUtils.buildFamilyRequest(userId, familyId)
    when (val result = requestResult<NetFamilyGoodsInfo> { NetManager.mobileService.familyGoodsInfo(body = NetManager.createStampedRequestBody(params)) }) {
        is HttpResult.Success -> {
            // MutableLiveData.setValue must run on the main thread, so callers need to invoke this
            // in a main-thread context.
            goodsInfoData.setValue(FamilyMallEvent.GoodsInfo(result.data))
        }
        else -> {
            result.handleResult()
        }
    }
}
