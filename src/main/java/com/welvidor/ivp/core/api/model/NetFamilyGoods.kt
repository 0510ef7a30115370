/*
 * Holds one family goods entry: gift name, description, image URL, and non-null integer price,
 * restriction and count fields.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyGoods(
    val buyRestrict: Int,
    val contributePoint: Int,
    val giftDesc: String,
    val giftImgUrl: String,
    val giftName: String,
    val giftSn: Int,
    val goldValue: Int,
    val hasByNum: Int
)
