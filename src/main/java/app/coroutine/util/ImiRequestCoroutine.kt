package app.coroutine.util

import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

class ImiRequestCoroutine(
    private val inputMapRequest: ImiRequestMap,
    private val verifyCode: Int
) {
    suspend operator fun invoke(): Any {
        // verifyCode 0 calls getRoomCommonInfo with fixed type 2413. Any other value calls
        // getQueryRoomData with 1099. The same map becomes the body either way.
        return when (verifyCode) {
            0 -> {
                RetrofitFactory.sharedHelper.openApi.getRoomCommonInfo(
                    2413,
                    NetworkHelper.buildRequestBody(inputMapRequest)
                )
            }
            else -> {
                RetrofitFactory.sharedHelper.openApi.getQueryRoomData(
                    1099,
                    NetworkHelper.buildRequestBody(inputMapRequest)
                )
            }
        }
    }
}
