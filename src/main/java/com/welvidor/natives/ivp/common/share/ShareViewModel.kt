/*
 * Builds share requests for QQ, QZone and WeChat and publishes them through one LiveData that the
 * share screen observes, so each call replaces the request before it. The host-based builders fill
 * in a download link, localized title and description, and the host's avatar. The QQ paths set the
 * Tencent SDK's permission flag before publishing. The mini-program path first fetches its config
 * in viewModelScope, while share reports run in the injected appScope.
 */
package com.welvidor.natives.ivp.common.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.onAny
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.ifSuccess
import app.network.error.showNetworkError as showNetError
import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.user.HostBasicInfo
import com.welvidor.natives.ivp.user.UserDao
import com.tencent.tauth.Tencent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class ShareViewModel @Inject constructor(
    private val appScope: CoroutineScope,
    private val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {

    /**
     * Read once when the ViewModel is created, so later calls use this uid even if the stored user
     * changes.
     */
    val user: User = UserDao.getUser()

    /**
     * Single output for all share kinds; observers receive only the latest value, not a queue of
     * requests.
     */
    private val mutableShareParams = MutableLiveData<ShareParams>()
    val shareParams: LiveData<ShareParams> = mutableShareParams

    fun shareToQQ(host: HostBasicInfo) {
        shareHostInfo(QQShareType.QQ, host)
    }

    fun shareToQZone(host: HostBasicInfo) {
        shareHostInfo(QQShareType.ZONE, host)
    }

    private fun shareHostInfo(shareType: QQShareType, hostInfo: HostBasicInfo) {
        // The flag is set before the value is assigned, so an observer reacting to the new params
        // already sees it set.
        Tencent.setIsPermissionGranted(true)
        mutableShareParams.value = ShareParams.QQ(
            webpageUrl = UrlHelper.mDownloadUrl(),
            title =
                UiText.StringResource(
                    com.welvidor.natives.ivp.sdk.R.string.imi_live_room_share_title,
                    hostInfo.nickname
                ),
            desc = UiText.StringResource(com.welvidor.natives.ivp.resource.R.string.imi_live_room_share_des),
            image = ImageSource.Url(hostInfo.avatar),
            type = shareType,
        )
    }

    fun shareHostWxWebpage(host: HostBasicInfo) {
        mutableShareParams.value = ShareParams.WXWebpage(
            webpageUrl = UrlHelper.mDownloadUrl(),
            title =
                UiText.StringResource(
                    com.welvidor.natives.ivp.sdk.R.string.imi_live_room_share_title,
                    host.nickname
                ),
            desc = UiText.StringResource(com.welvidor.natives.ivp.resource.R.string.imi_live_room_share_des),
            image = ImageSource.Url(host.avatar),
            wxScene = 1,
        )
    }

    fun setQQParams(params: ShareParams.QQ) {
        Tencent.setIsPermissionGranted(true)
        mutableShareParams.value = params
    }

    fun setWxMiniProgramParams(params: ShareParams.WXMiniProgram) {
        // Uses postValue, unlike the other setters, so it can be called off the main thread. The
        // value is applied later on the main thread, so it replaces anything set directly in the
        // meantime.
        mutableShareParams.postValue(params)
    }

    /**
     * A null hostId is passed straight to wxMiniProgram.
     */
    fun shareWxMiniProgram(hostId: Int? = null) {
        viewModelScope.launch {
            requestShareMiniProgramConfig()
                .ifSuccess {
                    val miniProgramParams = it.data.wxMiniProgram(user.uid, hostId)
                    // A successful response that yields no params shows the network error and
                    // publishes nothing. A non-success result is ignored silently because
                    // ifSuccess skips it.
                    if (miniProgramParams == null) {
                        showNetError()
                    }
                    miniProgramParams?.let { params ->
                        mutableShareParams.value = params
                    }
                }
        }
    }

    fun setWxWebpageParams(webpage: ShareParams.WXWebpage) {
        mutableShareParams.value = webpage
    }

    fun shareWxWebpage(params: ShareParams.WXWebpage) {
        mutableShareParams.value = params
    }

    fun reportShareSuccess(roomId: String) {
        // Runs in appScope rather than viewModelScope, so the report is not cancelled when the
        // screen's ViewModel is cleared.
        appScope.launch {
            emptyDataUseCase.doRequest(2424, Mobile.roomOnlyRequest(user.uid, roomId))
                .onSuccess {
                    Timber.i("reportShareSuccess success")
                }
                .onAny {
                    Timber.d("reportShareSuccess failed: $it")
                }
        }
    }

    /**
     * Runs the web-service call inside withResponseDispatcher and returns its HttpResult, which
     * shareWxMiniProgram checks with ifSuccess.
     */
    private suspend fun requestShareMiniProgramConfig(): HttpResult<ShareMiniConfigResponse> {
        return withResponseDispatcher {
            NetManager.getWebService()
                .getShareMiniConfig(UrlHelper.miniConfigUrl())
        }
    }
}
