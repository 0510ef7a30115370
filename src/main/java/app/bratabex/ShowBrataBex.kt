/*
 * UI state carrying a newly built spot model for first display.
 */
package app.bratabex

import com.welvidor.natives.ivp.chatroom.spot.LuckSpotUIModel

data class ShowBrataBex(val model: LuckSpotUIModel) : SeatData()
