/*
 * Rank pack reply: a result code, a message, a RankPackItem list, and the old and current prices
 * kept as strings.
 */
package com.welvidor.ivp.core.api.model

data class RankPackInfoResponse(
    var result: Int,
    var message: String,
    var list: List<RankPackItem>,
    var oldPrice: String,
    var price: String
)
