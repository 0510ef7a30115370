/*
 * Wraps a list of RemoteCouponProp; list is declared var, so it can be reassigned after
 * construction.
 */
package com.welvidor.ivp.core.api.model

data class UncollectedCouponPropResponse(
    var list: List<RemoteCouponProp>,
)
