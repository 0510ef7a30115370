/*
 * Requests one page of family data with the owner's user and family ids, the page number and a
 * fixed page size of 20, then passes the result to a type-13 LambdaDispatcher bound to the owner.
 */
package app.family

import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.car.LambdaDispatcher
import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult
import app.svg.SvgUtils
import app.ui.RequestAction

/**
 * @Description: 分页请求家族数据
 */
class CollectWoodRequest(private val owner: FamilyDonateViewModel, private val pageNo: Int) {

    suspend fun send() {
        val params = ImiRequestMap()
        SvgUtils.putTwoEntries(
            owner.userId,
            params,
            "uid",
            owner.familyId,
            "familyId"
        )
        params.put("pageNo", pageNo)
        params.put("pageSize", 20)
        val result = requestResult(
            RequestAction(params)
        )
        result.ifSuccessElseHandle(LambdaDispatcher(13, owner)::invoke)
    }
}
