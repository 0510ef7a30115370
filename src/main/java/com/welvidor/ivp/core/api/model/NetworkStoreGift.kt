/*
 * Immutable store-entry record in which only actUrl, linkUrl, richLevel and vipLevel may be null.
 */
package com.welvidor.ivp.core.api.model

/**
 * As a data class, equality, hashCode and copy cover all twenty fields, including updateTime.
 */
data class NetworkStoreGift(
    val actUrl: String?,
    val currency: Int,
    val divide: Int,
    val icon: String,
    val linkUrl: String?,
    val name: String,
    val richLevel: Int?,
    val sort: Int,
    val sources: Int,
    val storeId: Int,
    val stuffLevel: Int,
    val stuffNums: Int,
    val stuffSn: Int,
    val stuffType: Int,
    val tips: String,
    val to: Int,
    val updateTime: String,
    val useType: Int,
    val userId: Int,
    val vipLevel: Int?
)
