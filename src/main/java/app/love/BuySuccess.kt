/*
 * Wraps a BuyLoveResponse as a single-field data class value.
 */
package app.love

import com.welvidor.natives.ivp.common.bean.response.BuyLoveResponse

data class Success(
    val response: BuyLoveResponse
)
