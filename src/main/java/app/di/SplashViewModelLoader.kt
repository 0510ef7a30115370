/*
 * Runs one splash step or returns one view model object of the activity: 0 starts loading, 1
 * launches the server URL and version checks, 2 launches the ad fetch and the preload, 3 and 6
 * return the factory, 4 and 7 return the store, and other values return the creation extras.
 */
package app.di

import androidx.lifecycle.viewModelScope
import app.splash.checkServerUrls
import app.splash.SplashPreloadCoroutine
import app.splash.checkVersion
import app.splash.StartupAdFetcher
import com.welvidor.natives.emotion.IvpSplashActivity
import kotlinx.coroutines.launch

// The variant selects which splash task or view model component this loader returns.
class SplashViewModelLoader(
    val activity: IvpSplashActivity,
    val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            2 -> {
                val adViewModel = activity.splashViewModel
                adViewModel.viewModelScope.launch { StartupAdFetcher(adViewModel) }
                val preloadViewModel = activity.splashViewModel
                // adJob keeps the preload launch; the ad fetch launch is not kept.
                preloadViewModel.adJob =
                    preloadViewModel.scope.launch { SplashPreloadCoroutine(1, preloadViewModel).run() }
                Unit
            }

            3, 6 -> activity.defaultViewModelProviderFactory
            4, 7 -> activity.viewModelStore
            1 -> {
                val viewModel = activity.splashViewModel
                val queryVersionMap = activity.queryVersionMapLazy.value as HashMap<String, Any>
                // The flag is false before either check starts; job holds only the server URL
                // check, and the two launches run in no fixed order.
                viewModel.hasReportedError = false
                viewModel.job =
                    viewModel.viewModelScope.launch { viewModel.checkServerUrls() }
                viewModel.viewModelScope.launch { viewModel.checkVersion(queryVersionMap) }
                Unit
            }

            0 -> {
                activity.splashViewModel.startLoading()
                Unit
            }

            else -> activity.defaultViewModelCreationExtras
        }
    }
}
