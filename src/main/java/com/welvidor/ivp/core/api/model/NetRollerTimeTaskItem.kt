/*
 * Groups seven non-null integer fields, such as completedValue, nextValue and status, for one
 * entry.
 */
package com.welvidor.ivp.core.api.model

data class NetRollerTimeTaskItem(
    val awardType: Int,
    val completedValue: Int,
    val id: Int,
    val nextValue: Int,
    val orderNo: Int,
    val status: Int,
    val userId: Int,
)
