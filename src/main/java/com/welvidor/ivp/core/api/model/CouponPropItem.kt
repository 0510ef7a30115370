/*
 * Mutable item record where num is text rather than a number, and image may be null.
 */
package com.welvidor.ivp.core.api.model

data class CouponPropItem(
    var giftSn: Int,
    var num: String,
    var pid: Int,
    var type: Int,
    var image: String?,
)
