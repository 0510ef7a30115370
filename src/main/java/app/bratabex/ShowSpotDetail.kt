/*
 * Fallback UI state carrying the raw spot message when loading fails.
 */
package app.bratabex

import com.welvidor.natives.ivp.common.bean.message.SpotMessage

data class ShowSpotDetail(val message: SpotMessage) : SeatData()
