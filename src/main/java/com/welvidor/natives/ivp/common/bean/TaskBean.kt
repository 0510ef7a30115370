/*
 * Describes one task; only status is mutable, so it can change in place.
 */
package com.welvidor.natives.ivp.common.bean

data class TaskBean(
    val imgUrl: String,
    var status: Int,
    val taskDesc: String,
    val taskId: Int,
    val taskName: String,
)
