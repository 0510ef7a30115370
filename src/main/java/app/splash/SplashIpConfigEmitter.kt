/*
 * Waits for the starter, then emits the IP-config event.
 */
package app.splash

import com.welvidor.ivp.core.data.model.SplashEvent

suspend fun SplashViewModel.emitIpConfig() {
    starter.awaitInit()
    events.emit(SplashEvent.OnGetIPConfig)
}
