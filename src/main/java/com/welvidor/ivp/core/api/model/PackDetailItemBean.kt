package com.welvidor.ivp.core.api.model

/**
 * stuffSn is an Int, unlike the String giftSn in NetworkNorsatiaStoreItem.
 */
data class PackDetailItemBean(
    val packageId : Int,
    val packageName : String,
    val packageType : Int,
    val stuffExpiryDays : Int,
    val stuffName : String,
    val stuffNums : Int,
    val stuffPrice : Int,
    val stuffSn : Int,
    val stuffType : Int
)
