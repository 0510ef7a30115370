/*
 * Carries the phone-bound flag, the remaining time in seconds and the task list.
 */
package app.ivp.noble

import com.welvidor.natives.ivp.common.bean.TaskBean

data class NewNobleInfoModel(
    val hasBindPhone: Boolean,
    val restTime: Int,
    val taskList: List<TaskBean>,
)
