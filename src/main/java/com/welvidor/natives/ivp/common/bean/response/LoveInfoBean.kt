/*
 * Every property has a default, so an empty constructor call is valid.
 */
package com.welvidor.natives.ivp.common.bean.response

data class LoveInfoBean(
    var avatar: String? = null,
    var loveNum: Int = 0,
    var needNum: Int = 0,
    var nickname: String? = null,
    var userId: Int = 0,
    var rank: String? = null
)
