/*
 * Holds three integer fields and a name, all non-null and immutable.
 */
package com.welvidor.ivp.core.api.model

data class BoxProp(
    val sn: Int,
    val type: Int,
    val num: Int,
    val name: String
)
