/*
 * One loaded page of love ranking data, tagged with its page number.
 */
package app.love

import com.welvidor.natives.ivp.common.bean.response.NetLoveRankingInfo

internal data class LoveRankingSuccess(
    val pageNo: Int,
    val data: NetLoveRankingInfo
) : LoveRankingResult() {
    override fun toString(): String = "Success(pageNo=$pageNo, data=$data)"
}
