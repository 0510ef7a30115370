/*
 * Fetches the decoration banner for the current user inside viewModelScope and publishes it
 * through LiveData. loadData and getBanner both start the request. requestBanner builds the body
 * and wraps the network call in dispatchResponse. Only a non-null banner in the result reaches
 * _banner. sharedLiveData is derived from _banner, so each banner emission also emits true there.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkDecorationBanner
import com.welvidor.ivp.core.api.model.NetworkDecorationBannerItem
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.user.UserDao
import kotlinx.coroutines.launch

class DecorationViewModel : ViewModel() {

    private val _banner = MutableLiveData<NetworkDecorationBannerItem>()
    val banner: LiveData<NetworkDecorationBannerItem>
        get() = _banner

    /** Whether the screen shows its recharge banner: true once a banner has loaded. */
    val sharedLiveData: LiveData<Boolean> = _banner.map { true }

    /** Loads what the decoration screen shows (the banner). */
    fun loadData() = getBanner()

    /**
     * Each call launches a separate coroutine, so overlapping calls run in parallel and whichever
     * sets _banner last wins.
     */
    fun getBanner() {
        viewModelScope.launch {
            requestBanner().ifSuccess {
                // A null banner is skipped, so any earlier banner stays the current value.
                it.data.banner?.let { item ->
                    Timber.i("banner: $item url: ${item.imgUrl}")
                    _banner.value = item
                }
            }
        }
    }

    private suspend fun requestBanner(): HttpResult<NetworkDecorationBanner> {
        val json = hashMapOf<String, Any>(
            "userId" to UserDao.getUidOrNegative(),
        )
        return dispatchResponse {
            NetManager.getMobileService().decorationBanner(
                body = NetManager.createStampedRequestBody(json),
            )
        }
    }
}
