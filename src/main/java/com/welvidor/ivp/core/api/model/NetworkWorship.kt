/*
 * Groups three non-null Int counts into one immutable value with structural equality.
 */
package com.welvidor.ivp.core.api.model

data class NetworkWorship(
    val hadNum: Int,
    val surplus: Int,
    val worship: Int,
)
