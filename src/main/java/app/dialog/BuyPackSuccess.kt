/*
 * Event posted after a successful purchase, wrapping the server's SimpleResult.
 */
package app.dialog

import com.welvidor.ivp.core.api.model.SimpleResult

data class BuyPackSuccess(val result: SimpleResult) : RankPackEvent()
