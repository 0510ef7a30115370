/*
 * Wraps the list of WeekStarBean gift entries carried by one response body.
 */
package com.welvidor.ivp.core.api.model

data class WeekStarResponse(
    val giftList: List<WeekStarBean>,
)
