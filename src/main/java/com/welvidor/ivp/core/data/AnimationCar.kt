/*
 * Holds one car record in ObjectBox: serial number, type code and nullable tips text.
 */
package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class AnimationCar(
    @Id
    var id: Long = 0,

    var carSn: Int = 0,

    var tips: String? = "",

    var carType: Int = 0,
)
