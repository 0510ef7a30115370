/*
 * Maps NewNobleInfo to the UI model: only hasBindPhone == 1 counts as bound, and a null task list
 * becomes empty.
 */
@file:JvmName("NewNobleInfoModelKt")

package com.welvidor.natives.ivp.newnoble

import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.common.bean.NewNobleInfo

fun NewNobleInfo.toNewNobleInfoModel(): NewNobleInfoModel {
    return NewNobleInfoModel(
        hasBindPhone = hasBindPhone == 1,
        restTime = restTime.intOrZero(),
        taskList = task.orEmpty()
    )
}
