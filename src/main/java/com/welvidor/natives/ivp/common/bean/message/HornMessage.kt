/*
 * Carries one horn message; horn is the only mutable field and starts null, as does emceeName.
 */
package com.welvidor.natives.ivp.common.bean.message

import com.welvidor.natives.ivp.user.decoration.HornModel

data class HornMessage(
    val prefix: String,
    val message: String,
    val type: Int,
    val link: String,
    val hornStyleId: Int,
    var horn: HornModel? = null,
    val emceeName: String? = null
)
