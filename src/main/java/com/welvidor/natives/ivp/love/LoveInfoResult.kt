package com.welvidor.natives.ivp.love

import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse

/** What the renew dialog's love-info request gave: the info, or an error. */
sealed class LoveInfoResult {
    data class Success(val loveInfo: LoveInfoResponse) : LoveInfoResult()

    object Error : LoveInfoResult()
}
