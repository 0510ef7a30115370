/*
 * Combines one WeekStarGiftBean with two non-null lists, of WeekStarEmceeBean and
 * WeekStarUserBean.
 */
package com.welvidor.ivp.core.api.model

data class WeekStarBean(
    val giftTips: WeekStarGiftBean,
    val emceeList: List<WeekStarEmceeBean>,
    val userList: List<WeekStarUserBean>,
)
