/*
 * Holds up to four optional tabs, in properties named 1 to 4.
 */
package com.welvidor.ivp.core.api.model

data class NetMenuIconConfig(
    val `1`: NetMainTab?,
    val `2`: NetMainTab?,
    val `3`: NetMainTab?,
    val `4`: NetMainTab?,
)
