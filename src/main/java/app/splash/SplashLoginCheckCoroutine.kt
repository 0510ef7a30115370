/*
 * Runs splash checks as SplashViewModel extensions. The two checks share hasReportedError, so
 * between them they emit NetworkError at most once.
 */
package app.splash

import app.env.ServerZone
import app.env.UrlSyncer
import app.ui2.RsaEncryptor
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.model.SplashEvent
import com.welvidor.natives.ivp.common.util.AccountUtils

suspend fun SplashViewModel.checkServerUrls() {
    val zone = ServerZone.current()
    // A successful URL sync ends the check. Otherwise it still passes if an RSA public key is
    // already loaded.
    if (UrlSyncer.fetchAndSave(urlBox, zone, remoteAppConfigRepository)) return

    val publicKey: java.security.PublicKey? = RsaEncryptor.publicKey
    if (publicKey != null) return
    if (!hasReportedError) {
        hasReportedError = true
        events.emit(SplashEvent.NetworkError)
    }
}

suspend fun SplashViewModel.checkLogin() {
    // Waits for the stored job, if any, before reading the key.
    job?.join()

    val publicKey: java.security.PublicKey? = RsaEncryptor.publicKey
    if (publicKey == null) {
        if (!hasReportedError) {
            hasReportedError = true
            events.emit(SplashEvent.NetworkError)
        }
    } else {
        val viewModel = this as IvpSplashViewModel
        val account: AccountInfo? = AccountUtils.findAccountByUserId(viewModel.user.uid)
        // If there is no account or the token is empty, it emits null and stops loading without
        // marking the ad ready.
        if (account == null || account.loginToken.isNullOrEmpty()) {
            viewModel.channel.tryEmit(null)
            viewModel.mutableLoading.value = false
            return
        }
        viewModel.channel.tryEmit(account)
        viewModel.mutableAdReady.value = true
        viewModel.mutableLoading.value = false
    }
}
