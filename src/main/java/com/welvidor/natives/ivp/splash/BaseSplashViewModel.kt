/*
 * Runs the splash screen's startup requests and reports each outcome as a SplashEvent on one
 * LiveData. fetchIPConfig posts OnGetIPConfig once the IP config fetch returns. queryVersionInfo
 * maps a version reply to NewVersion, to NetworkError or to a callback for the no-new-version
 * case. requestsAfterGetIPConfig starts that query together with a URL refresh for the current
 * server zone. Subclasses decide what the no-new-version case does.
 */
package com.welvidor.natives.ivp.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.model.SplashEvent
import com.welvidor.ivp.core.data.model.toModel
import com.welvidor.ivp.core.util.getUrlsBox
import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.natives.ivp.common.http.onError
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Server
import com.welvidor.natives.ivp.common.http.protocol.UrlRepository
import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase
import io.objectbox.BoxStore
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.launch

abstract class BaseSplashViewModel(
    private val ipConfigUseCase: IPConfigUseCase,
    private val versionUseCase: QueryVersionInfoUseCase,
    boxStore: BoxStore,
) : ViewModel() {
    private val urlsBox = boxStore.getUrlsBox()

    private var mutableSplashEvent = MutableLiveData<SplashEvent>()
    /**
     * Observers get this read-only view of mutableSplashEvent. Values are set from viewModelScope,
     * which runs on the main thread, so they are assigned directly.
     */
    var splashEvent: LiveData<SplashEvent> = mutableSplashEvent

    fun fetchIPConfig() {
        viewModelScope.launch {
            ipConfigUseCase.fetchIpConfigSync()
            mutableSplashEvent.value = SplashEvent.OnGetIPConfig
        }
    }

    /**
     * By default the callback is the abstract onVersionUnavailable. Any reply code other than 200
     * counts as no new version.
     */
    fun queryVersionInfo(map: HashMap<String, Any>, onUnavailable: () -> Unit = this::onVersionUnavailable) {
        viewModelScope.launch {
            withResponseDispatcher { versionUseCase.query(map) }.onSuccess {
                val netVersionInfo = it.data
                when (netVersionInfo.code) {
                    200 -> mutableSplashEvent.value = SplashEvent.NewVersion(netVersionInfo.toModel())
                    else -> onUnavailable()
                }
            }.onError {
                // Only timeouts and unresolvable hosts count as network errors. Any other failure
                // falls back to onUnavailable, the same as a non-200 code.
                when (it.exception) {
                    is SocketTimeoutException,
                    is UnknownHostException,
                    -> mutableSplashEvent.value = SplashEvent.NetworkError
                    else -> onUnavailable()
                }
            }
        }
    }

    abstract fun onVersionUnavailable()

    /**
     * The version query and URL refresh start as separate coroutines. The callback runs, after the
     * abstract [onVersionUnavailable], only when the version query finds no new version.
     */
    fun requestsAfterGetIPConfig(
        queryVersionMap: HashMap<String, Any>,
        onVersionUnavailable: (() -> Unit)? = null,
    ) {
        // Inside the lambda, this.onVersionUnavailable refers to the abstract member, not the
        // parameter of the same name. So the subclass hook always runs, and the optional callback
        // runs after it.
        queryVersionInfo(queryVersionMap) { this.onVersionUnavailable(); onVersionUnavailable?.invoke() }
        viewModelScope.launch {
            val server = Server.currentZone()
            UrlRepository.refreshUrls(urlsBox, server)
        }
    }
}
