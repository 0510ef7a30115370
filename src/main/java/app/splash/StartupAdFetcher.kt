package app.splash

import androidx.core.content.edit
import app.network.RxWeChatApi
import app.network.error.requestResult
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun StartupAdFetcher(viewModel: SplashViewModel2) {
    // Throws if the user has no inOutId, because it is force-unwrapped.
    when (val result = requestResult { RxWeChatApi.getStartupAd(viewModel.user.inOutId!!) }) {
        is HttpResult.Success -> {
            LogHolder.instance.d { }
            val data = result.data
            // Caching runs on IO in the view model's scope, so this returns before the image
            // download finishes.
            viewModel.scope.launch(Dispatchers.IO) { StartupAdCacher(viewModel, data) }
        }

        is HttpResult.Failure -> {
            LogHolder.instance.d { }
            // 201 clears the cached startup ad
            if (result.code == 201) {
                // All four keys are blanked together so no partial ad entry remains.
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
