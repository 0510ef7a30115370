/*
 * Wraps the owned cars as a single list of Car1 objects named ownCarInfo.
 */
package com.welvidor.natives.ivp.chatroom.entity

import com.welvidor.ivp.core.data.Car1

data class OwnedCarResponse(
    val ownCarInfo: List<Car1>
)
