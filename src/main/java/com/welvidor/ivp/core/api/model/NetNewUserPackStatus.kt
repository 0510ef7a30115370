/*
 * Holds three integer fields; the trailing comma after pkgId is allowed in Kotlin.
 */
package com.welvidor.ivp.core.api.model

data class NetNewUserPackStatus(
    val oneYuanPackageStatus: Int,
    val pkgStatus: Int,
    val pkgId: Int,
)
