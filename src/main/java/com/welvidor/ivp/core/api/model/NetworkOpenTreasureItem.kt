/*
 * Holds one entry of an opened treasure: its stuff fields, count, price, expiry days and add time,
 * with an optional image.
 */
package com.welvidor.ivp.core.api.model

data class NetworkOpenTreasureItem(
    val addTime: String,
    val id: Int,
    val stuffExpiryDays: Int,
    val stuffName: String,
    val stuffNums: Int,
    val stuffPrice: Int,
    val stuffSn: Int,
    val stuffType: Int,
    val userTreasure: Int,
    val stuffSnImg: String?,
)
