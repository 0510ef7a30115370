/*
 * Describes a package together with its item details; vipLevel and richLevel are nullable, so
 * either may be absent.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPackage(
    val detail: List<NetworkPackageItem>,
    val gradeLevel: Int,
    val packageId: Int,
    val packageName: String,
    val packageStyle: Int,
    val packageType: Int,
    val useType: Int,
    val vipLevel: Int?,
    val richLevel: Int?,
)
