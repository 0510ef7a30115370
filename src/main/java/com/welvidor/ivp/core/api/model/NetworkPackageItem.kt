/*
 * Describes one item inside a package; next to its own stuff fields it repeats packageId,
 * packageName and packageType.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPackageItem(
    val id: Int,
    val packageId: Int,
    val packageName: String,
    val packageType: Int,
    val stuffExpiryDays: Int,
    val stuffName: String,
    val stuffNums: Int,
    val stuffPrice: Int,
    val stuffSn: Int,
    val stuffType: Int,
)
