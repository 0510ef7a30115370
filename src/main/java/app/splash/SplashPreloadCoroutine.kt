/*
 * Runs one splash preload step by kind: 0 awaits any ad job, others fetch rich level icons.
 */
package app.splash

class SplashPreloadCoroutine(private val kind: Int, private val viewModel: IvpSplashViewModel) {
    suspend fun run() {
        when (kind) {
            0 -> { val it = viewModel.adJob ?: return; it.join() }
            else -> viewModel.richLevelIconRepository.fetchRichLevelIcons()
        }
    }
}
