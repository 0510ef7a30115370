/*
 * Requests the startup ad and acts on the result. On success the ad goes to StartupAdCacher in a
 * new IO coroutine in the view model's scope, so this function returns without waiting for the
 * download. A failure with code 201 blanks all four stored ad keys. Any other result changes
 * nothing.
 */
package app.splash

import androidx.core.content.edit
import app.network.error.requestResult
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun StartupAdFetcher(viewModel: IvpSplashViewModel) {
    // The startup ad request (ACID 2188) carries the client type only.
    when (val result = requestResult { NetManager.mobileService.startupAd(body = NetManager.createStampedRequestBody(ImiRequestMap().addFromType())) }) {
        is HttpResult.Success -> {
            LogHolder.instance.d { }
            val data = result.data
            viewModel.scope.launch(Dispatchers.IO) { StartupAdCacher(viewModel, data) }
        }

        is HttpResult.Failure -> {
            LogHolder.instance.d { }
            // 201 clears the cached startup ad
            if (result.code == 201) {
                // These are the same keys StartupAdCacher writes; they are set to empty strings
                // rather than removed.
                viewModel.prefs.edit {
                    putString("StartUpAdFile", "")
                    putString("StartUpAdUrl", "")
                    putString("StartUpAdBeginTime", "")
                    putString("StartUpAdEndTime", "")
                }
            }
        }

        else -> {}
    }
}
