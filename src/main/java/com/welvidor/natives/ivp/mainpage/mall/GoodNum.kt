/*
 * Holds one good-number row as three display strings, which its getters return unchanged.
 */
package com.welvidor.natives.ivp.mainpage.mall

data class GoodNum(
    private val format: String,
    private val obtainCondition: String,
    private val recycleCondition: String
) {
    fun getFormatText() = format

    fun getObtainConditionText() = obtainCondition

    fun getRecycleConditionText() = recycleCondition
}
