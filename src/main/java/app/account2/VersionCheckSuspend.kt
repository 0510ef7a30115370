/*
 * Requests version info and publishes a VersionCheckResult in hideState. The result holds the
 * mapped model when the response code is 200, and null otherwise.
 */
package app.account2

import com.welvidor.ivp.core.api.model.NetVersionInfo
import com.welvidor.ivp.core.data.model.toModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.requestRaw

suspend fun PrivacySettingsViewModel.VersionCheckSuspend(params: ImiRequestMap) {
    val hideState = hideState
    val result = requestRaw { api.getVersionInfo(params) }
    if (result is HttpResult.Success<*>) {
        val response = result.data as NetVersionInfo
        // A successful HTTP result with a code other than 200 still gives
        // VersionCheckResult(null).
        hideState.value = when (response.code) {
            200 -> VersionCheckResult(response.toModel())
            else -> VersionCheckResult(null)
        }
    }
    // Results that are neither Success nor Error, such as Failure, leave hideState unchanged.
    if (result is HttpResult.Error) {
        hideState.value = VersionCheckResult(null)
    }
}
