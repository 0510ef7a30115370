/*
 * Sends the awaitResult request with the user's uid and carSn, stores carSn in dressData on
 * success, and passes any other result to handleResult.
 */
package app.car

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import org.greenrobot.eventbus.EventBus

internal suspend fun CarListViewModel.buyCarRequest(carSn: Int) {
    when (val result = resultLoader.awaitResult<Any?>(1097, hashMapOf("userId" to user.uid, "carSn" to carSn))) {
        is HttpResult.Success<*> -> {
            dressData.value = carSn
            // Only list types other than 0 post a ReplaceCarEvent with the new serial.
            if (carListType != 0) {
                EventBus.getDefault().post(ReplaceCarEvent(carSn))
            }
        }
        else -> {
            result.handleResult()
        }
    }
}
