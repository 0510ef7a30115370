/*
 * Queries version info and turns the outcome into the next splash step: a new-version event, a
 * network error, or startLoading to go on to the login check.
 */
package app.splash

import app.network.error.requestRaw
import com.welvidor.ivp.core.api.model.NetVersionInfo
import com.welvidor.ivp.core.data.model.SplashEvent
import com.welvidor.ivp.core.data.model.toModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun SplashViewModel.checkVersion(params: HashMap<String, Any>): Unit {
    val result = requestRaw<NetVersionInfo> {
        QueryVersionInfoUseCase().query(params)
    }
    when (result) {
        is HttpResult.Success<NetVersionInfo> -> {
            val info = result.data
            // A reply whose code is not 200 is treated as no update, and loading continues.
            if (info.code != 200) {
                startLoading()
                return
            }
            events.emit(SplashEvent.NewVersion(info.toModel()))
        }

        is HttpResult.Error -> {
            val e = result.exception
            // Only timeouts and unresolved hosts count as network errors. Other failures continue
            // loading.
            if (e is SocketTimeoutException || e is UnknownHostException) {
                events.emit(SplashEvent.NetworkError)
            } else {
                startLoading()
            }
        }

        else -> startLoading()
    }
}
