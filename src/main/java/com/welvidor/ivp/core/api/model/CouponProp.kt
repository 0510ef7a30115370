/*
 * Mutable pairing of an integer prop serial number with its image URL string.
 */
package com.welvidor.ivp.core.api.model

data class CouponProp(
    var propSn: Int,
    var imgUrl: String,
)
