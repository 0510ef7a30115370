/*
 * Holds one user's entry in a ranked list response.
 */
package com.welvidor.natives.ivp.common.bean.response

/**
 * Only rank and loveName have no defaults, so callers must always pass them.
 */
data class ListBean(
    var avatar: String? = null,
    var loveNum: Int = 0,
    var nickname: String? = null,
    var userId: Int = 0,
    var rank: String,
    var loveLv: Int = 0,
    var loveName: String,
    var richLevel: Int = 0,
    var follow: Int? = null
)
