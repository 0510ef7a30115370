/*
 * A Parcelable model for the luck spot screen that holds the lucky number, hint and condition
 * text, the current spot and the spot list.
 */
package com.welvidor.natives.ivp.chatroom.spot

import android.os.Parcelable
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class LuckSpotUIModel(
    val luckyNum: Int,
    val spotHint: String,
    val condition: String,
    val currentSpot: SpotMessage,
    val spotList: List<SpotMessage>,
) : Parcelable
