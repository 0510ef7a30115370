/*
 * Only loveInfo lacks a default; result defaults to 0, list to null.
 */
package com.welvidor.natives.ivp.common.bean.response

data class LoveMemberResponse(
    var loveInfo: LoveInfoBean,
    var result: Int = 0,
    var list: List<NetworkLoveBean>? = null
)
