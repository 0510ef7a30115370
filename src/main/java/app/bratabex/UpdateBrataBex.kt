/*
 * UI state carrying a rebuilt spot model that refreshes an existing display.
 */
package app.bratabex

import com.welvidor.natives.ivp.chatroom.spot.LuckSpotUIModel

data class UpdateBrataBex(val model: LuckSpotUIModel) : SeatData()
