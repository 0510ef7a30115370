/*
 * Fetches the hide setting and applies it. On success, data.hide is written to mysteryValue, to
 * the stored User with id 1, and to UserCache.currentUser. Every outcome clears loading. A 501
 * failure sets hideState to ItemProvider, and other failures and errors go to handleResult.
 */
package app.account2

import app.config.UserCache
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.MysteryResponse
import com.welvidor.natives.ivp.common.http.executeRequest
import network.fetchMysteryInfo
import app.network.error.handleResult
import app.ui2.CommonUtils

suspend fun PrivacySettingsViewModel.LoadHideSettingSuspend() {
    val result = executeRequest { fetchMysteryInfo() }
    if (result is HttpResult.Success<*>) {
        val data = result.data as MysteryResponse


        mysteryValue = data.hide
        val userBox = CommonUtils.boxStore.boxFor(User::class.java)
        // If no User with id 1 is stored, only mysteryValue changes.
        userBox[1]?.let {
            it.hide = data.hide
            userBox.put(it)
            UserCache.currentUser = it
        }
        clearLoading()
    }
    if (result is HttpResult.Failure) {
        clearLoading()
        when (result.code) {
            501 -> {
                hideState.value = ItemProvider
            }
            else -> {
                handleResult(result)
            }
        }
    }
    if (result is HttpResult.Error) {
        clearLoading()
        handleResult(result)
    }
}
