/*
 * Closed set of splash-screen events; only NewVersion carries data, a VersionInfo.
 */
package com.welvidor.ivp.core.data.model

sealed class SplashEvent {

    data object OnGetIPConfig : SplashEvent()

    data object NetworkError : SplashEvent()

    data class NewVersion(val versionInfo: VersionInfo) : SplashEvent()
}
