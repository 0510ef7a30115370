/*
 * Wraps an optional list of CouponProp, so readers must handle a null list.
 */
package com.welvidor.ivp.core.api.model

data class CouponPropsResponse(
    val list: List<CouponProp>?,
)
