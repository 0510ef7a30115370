/*
 * A LoveInfoState that holds a loaded LoveInfoResponse; toString prints Success(...) instead of
 * the class name.
 */
package app.love

import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse

data class LoveInfoSuccess(
    val loveInfo: LoveInfoResponse
) : LoveInfoState() {

    override fun toString(): String = "Success(loveInfo=$loveInfo)"
}
