package app.family

import util.AppUtils
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.NetFamilyGoodsInfo
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun FamilyViewModel.loadFamilyGoodsAction() {
    val params = AppUtils.getFamilyParams(userId, familyId)
    when (val result = requestResult<NetFamilyGoodsInfo> { FamilyApi.getFamilyGoodsInfo(params) }) {
        is HttpResult.Success -> {
            // Only success updates goodsInfoData; on failure the previous value stays.
            goodsInfoData.setValue(GoodsInfoItem(result.data))
        }
        else -> {
            result.handleResult()
        }
    }
}
