package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 座驾配置。
 *
 * carSn: 座驾ID
 * tips: 备注，仅说明
 */
@Entity
data class SvgaCar(
    @Id
    var id: Long = 0,
    var carSn: Long = 0,
    var tips: String = "",
)
