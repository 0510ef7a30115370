package app.di

import androidx.lifecycle.viewModelScope
import app.splash.SplashLoginCheckCoroutine
import app.splash.SplashPreloadCoroutine
import app.splash.SplashVersionCheckCoroutine
import app.splash.StartupAdFetcher
import com.welvidor.natives.emotion.IvpSplashActivity
import kotlinx.coroutines.launch

// The variant selects which splash task or view model component this loader returns.
class SplashViewModelLoader(
    val activity: IvpSplashActivity,
    val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Variants 0, 1 and 2 start work and return Unit; 3 and 6 return the factory, 4 and 7 the
        // store, and any other value the creation extras.
        return when (variant) {
            2 -> {
                val adViewModel = activity.getSplashViewModel2()
                // The ad fetch runs on viewModelScope, while the preload below runs on the view
                // model's own scope.
                adViewModel.viewModelScope.launch(
                    block = StartupAdFetcher(adViewModel, null),
                )
                val preloadViewModel = activity.getSplashViewModel2()
                // The preload job is kept in adJob, so it stays reachable after this call returns.
                preloadViewModel.adJob =
                    preloadViewModel.scope.launch(
                        block = SplashPreloadCoroutine(preloadViewModel, null, 1),
                    )
                Unit
            }

            3, 6 -> activity.defaultViewModelProviderFactory
            4, 7 -> activity.viewModelStore
            1 -> {
                val viewModel = activity.getSplashViewModel()
                // The lazy is forced here, and the cast throws if its value is not a HashMap.
                val queryVersionMap = activity.queryVersionMapLazy.value as HashMap<*, *>
                // Cleared before the checks launch, so a flag left from an earlier run does not
                // carry into this one.
                viewModel.hasReportedError = false
                // The login check job is stored in job; the version check below is launched
                // without keeping its job.
                viewModel.job =
                    viewModel.viewModelScope.launch(
                        block = SplashLoginCheckCoroutine(viewModel, null, 0),
                    )
                viewModel.viewModelScope.launch(
                    block = SplashVersionCheckCoroutine(viewModel, queryVersionMap, null),
                )
                Unit
            }

            0 -> {
                activity.getSplashViewModel().startLoading()
                Unit
            }

            else -> activity.defaultViewModelCreationExtras
        }
    }
}
