package com.welvidor.natives.ivp.newnoble

import com.welvidor.natives.ivp.common.bean.TaskBean

/**
 * UI form of NewNobleInfo; the TaskBean objects in taskList are mutated in place when a reward is
 * claimed.
 */
data class NewNobleInfoModel(
    val hasBindPhone: Boolean,
    val restTime: Int,
    var taskList: List<TaskBean>,
)
