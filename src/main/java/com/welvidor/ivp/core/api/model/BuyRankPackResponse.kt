package com.welvidor.ivp.core.api.model

import androidx.annotation.Keep

/**
 *
 * 购买排行礼包
 *
 **/
@Keep
data class BuyRankPackResponse(
    var result: Int,
    var message: String,
)
