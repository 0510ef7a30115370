/*
 * Event carrying the pack info response loaded by refreshMessage.
 */
package app.dialog

import com.welvidor.ivp.core.api.model.RankPackInfoResponse

data class RankPackInfo(val response: RankPackInfoResponse) : RankPackEvent()
