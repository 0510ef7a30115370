/*
 * Mutable record of one coupon gift: pid, name and count.
 */
package com.welvidor.ivp.core.api.model

data class RemoteCouponProp(
    var pid: String,
    var giftName: String,
    var num: Int
)
