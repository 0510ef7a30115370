/*
 * Result of a love-ranking load: either the page number with its data, or an error that carries no
 * details.
 */
package com.welvidor.natives.ivp.love

import com.welvidor.natives.ivp.common.bean.response.NetLoveRankingInfo

sealed class LoveRankingResult {
    data class Success(
        val pageNo: Int,
        val data: NetLoveRankingInfo
    ) : LoveRankingResult()

    data object Error : LoveRankingResult()
}
