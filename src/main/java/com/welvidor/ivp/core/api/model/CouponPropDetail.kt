/*
 * Mutable prop record holding name, serial, star count, image URL and its CouponPropItem entries.
 */
package com.welvidor.ivp.core.api.model

data class CouponPropDetail(
    var propName: String,
    var propSn: Int,
    var star: Int,
    var imgUrl: String,
    var list: List<CouponPropItem>,
)
