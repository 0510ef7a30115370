package com.welvidor.natives.ivp.common.bean.mainpage

/** The plain reply of an action (the coupon prop claim): result 0 on success, and the message to show either way. */
data class CommonResultResponse(val result: Int, val message: String?)
