/*
 * Read-only holder of a non-null Int code and three nullable fields: hasBindPhone, restTime and
 * task.
 */
package com.welvidor.natives.ivp.common.bean

data class NewNobleInfo(
    val code: Int,
    val hasBindPhone: Int?,
    val restTime: Int?,
    val task: List<TaskBean>?
)
