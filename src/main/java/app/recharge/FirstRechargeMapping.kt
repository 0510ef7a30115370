/*
 * Turns a successful first-recharge response into pack infos, one per entry and in the same order,
 * passing each to FirstRechargePackMapper together with the view model's badgeDao.
 */
package app.recharge

import com.welvidor.ivp.core.api.model.NetworkFirstRechargeInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo

suspend fun FirstRechargeViewModel.mapPackList(
    data: HttpResult.Success<NetworkFirstRechargeInfo>,
): List<FirstRechargePackInfo> =
    data.data.dataList.map { pack ->
        FirstRechargePackMapper.mapPackInfo(pack, badgeDao)
    }
