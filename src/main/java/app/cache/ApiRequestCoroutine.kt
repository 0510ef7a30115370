/*
 * Wraps each server call as a small object holding its inputs, so a caller can pass it where a
 * suspend function is expected, as the repositories do with requestAsUiResult. Each invoke turns
 * its request map into a body with NetworkHelper.buildRequestBody and calls one OpenApi method
 * with a fixed numeric first argument. The two repository-backed classes call the repository's own
 * mobileService. The other three get the service from RetrofitFactory.sharedHelper on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache

import app.account2.PrivacySettingsViewModel
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import app.splash.SplashViewModel
import com.welvidor.ivp.core.api.model.NetRichLevelIcons
import com.welvidor.ivp.core.api.model.NetUserListBackgrounds
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo

internal sealed class ApiRequestCoroutine(vararg state: Any?) {
    /**
     * Implements suspend () -> ResponseInfo, so an instance can be passed directly as a suspend
     * lambda. The map built by RichLevelIconRepository is sent unchanged, with or without a
     * version key.
     */
    class RichLevelIconsRequest(private val `this`: RichLevelIconRepository, private val param: ImiRequestMap) : ApiRequestCoroutine(`this`, param), suspend () -> ResponseInfo<NetRichLevelIcons> {
        override suspend fun invoke(): ResponseInfo<NetRichLevelIcons> {
            val repository = this.`this`
            val imiRequestMap = this.param
            val service = repository.mobileService

            val version = imiRequestMap
            return service.getRichLevelIcons(2511, NetworkHelper.buildRequestBody(version));
        }
    }

    class UserListBackgroundsRequest(private val `this`: UserListBackgroundRepository, private val param: ImiRequestMap) : ApiRequestCoroutine(`this`, param), suspend () -> ResponseInfo<NetUserListBackgrounds> {
        override suspend fun invoke(): ResponseInfo<NetUserListBackgrounds> {
            val repository = this.`this`
            val imiRequestMap = this.param
            val service = repository.mobileService

            val version = imiRequestMap
            return service.getUserListBackgrounds(2512, NetworkHelper.buildRequestBody(version));
        }
    }

    /**
     * Builds its own body with the given string under the version key, so callers pass a plain
     * string rather than a map.
     */
    class GiftsInfoRequest(private val param: String) : ApiRequestCoroutine(param) {
        suspend operator fun invoke(): Any? {
            val version = this.param
            val body: ImiRequestMap = ImiRequestMap()
            body.put("version", version)
            val service = RetrofitFactory.sharedHelper.getOpenApi()

            return service.getGiftsInfo(1090, NetworkHelper.buildRequestBody(body));
        }
    }

    class VersionInfoRequest(private val `this`: PrivacySettingsViewModel, private val param: ImiRequestMap) : ApiRequestCoroutine(`this`, param) {
        suspend operator fun invoke(): Any? {
            val viewModel = this.`this`
            val imiRequestMap = this.param
            val repo = viewModel.mediaRepository

            val version = imiRequestMap
            val service = RetrofitFactory.sharedHelper.getOpenApi()
            return service.getVersionInfo(1009, NetworkHelper.buildRequestBody(version));
        }
    }

    /**
     * The params map is copied into a new HashMap<String, Any?>, so the caller's own map is not
     * handed to the body builder.
     */
    class DefaultLogin(private val `this`: SplashViewModel, private val param: HashMap<String, Any>) : ApiRequestCoroutine(`this`, param) {
        suspend operator fun invoke(): Any? {
            val repository = this.`this`
            val params = this.param
            val service = RetrofitFactory.sharedHelper.getOpenApi()
            return service.login(1002, NetworkHelper.buildRequestBody(HashMap<String, Any?>(params)));
        }
    }
}
