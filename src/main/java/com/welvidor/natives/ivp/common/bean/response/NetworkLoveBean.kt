/*
 * Holds one user's love entry; rank alone has no default and must always be passed, and
 * avatarFrameId is the only read-only field.
 */
package com.welvidor.natives.ivp.common.bean.response

data class NetworkLoveBean(
    var avatar: String? = null,
    val avatarFrameId: Int = 0,
    var loveNum: Int = 0,
    var nickname: String? = null,
    var userId: Int = 0,
    var rank: String,
    var loveLv: Int = 0,
    var loveName: String = "",
    var richLevel: Int = 0,
    var follow: Int? = null,
)
