/*
 * Holds the state for a page of sign-in and token-dependent entries. It caches an authenticated
 * flag read from PasswordStore at construction. It fetches a token and h5Url over HTTP to decide
 * whether sign-in is enabled, and loads sign-in status from the repository into LiveData. getToken
 * writes tokenResult before calling setSignInEnabled, which reads that value, so signInEnabled
 * turns true only after a successful response. The visibility getters and isNorsatiaOpen read the
 * cached flag, so refreshAuthenticated has to run again whenever the user changes.
 */
package com.welvidor.natives.ivp.mainpage.found

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkSignInInfo as SignInStatusResponse
import com.welvidor.natives.ivp.mainpage.signin.SignInRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.common.CommonData
import kotlinx.coroutines.launch
import network.HttpClient
import network.ResultHandler
import io.reactivex.Observable
import org.json.JSONObject
import api.ApiParams
import user.PasswordStore
import observer.ApiObserver
import token.TokenResult
import util.ConfigManager
import app.ui2.AppLog as InfoLogger
import javax.inject.Inject

@HiltViewModel
class FoundViewModel @Inject constructor(
    private val signInRepository: SignInRepository,
) : ViewModel() {

    /**
     * Cached result of refreshAuthenticated, which init runs once at construction.
     */
    var authenticated = false

    val tokenResult: MutableLiveData<TokenResult> = MutableLiveData()

    val signInEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private val _signInStatusData = MutableLiveData<SignInStatusResponse>()
    var signInStatus: LiveData<SignInStatusResponse> = _signInStatusData

    init {
        refreshAuthenticated()
    }

    fun setSignInEnabled() {
        // Reads the LiveData value synchronously; before any token arrives it is null, and the
        // result is false.
        val token = getTokenResult().value

        // True only when both strings are non-empty; for example, token "abc" with an empty h5Url
        // gives false.
        signInEnabled.value = token?.token?.isNotEmpty() == true &&
                token.h5Url.isNotEmpty()
    }

    fun getToken() {
        val body = ApiParams.createUserBody(PasswordStore.getUserId())
        @Suppress("UNCHECKED_CAST")
        HttpClient.request(ApiParams.jsonRequest(body, 2363) as Observable<JSONObject>)
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    // optString yields an empty string for a missing key, so a response lacking
                    // either field leaves sign-in disabled instead of throwing.
                    val token = data.optString("token")
                    val h5Url = data.optString("h5Url")
                    tokenResult.value = TokenResult(
                        token = token,
                        h5Url = h5Url,
                    )
                    // Must come after the assignment above, since setSignInEnabled reads
                    // tokenResult.value.
                    setSignInEnabled()
                }

                override fun onError(e: Throwable) {
                    // Any failure disables sign-in, while tokenResult keeps whatever value it held
                    // before.
                    signInEnabled.value = false
                }
            })
    }

    fun fetchTokenIfLoggedIn() {
        // A user id of 0 or below counts as logged out, so no request is sent.
        if (PasswordStore.getUserId() > 0) {
            getToken()
        } else {
            signInEnabled.value = false
        }
    }

    fun getSignInEnabled(): LiveData<Boolean> {
        return signInEnabled
    }

    fun isAuthenticated(): Boolean = authenticated

    fun getAuthenticatedVisibility(): Int {
        // Unauthenticated users see the view, and authenticated users have it hidden.
        return if (authenticated) View.GONE else View.VISIBLE
    }

    fun refreshAuthenticated() {
        // Only isAuthenticated == 1 counts. Call this again after the user changes, since the
        // visibility getters and isNorsatiaOpen read the cached flag.
        authenticated = PasswordStore.getUser().isAuthenticated == 1
    }

    val hasSessionKey: Boolean
        get() = !PasswordStore.getSessionKey().isNullOrEmpty()

    val hiddenVisibility: Int get() = View.GONE

    val isNorsatiaOpen: Boolean
        get() {
            val norsatiaOpen = CommonData.isNorsatiaSwitch()
            InfoLogger.i("norsatia open: $norsatiaOpen")
            // Both conditions must hold: the switch is on and the cached flag says the user is not
            // authenticated.
            return norsatiaOpen && !authenticated
        }

    fun getGoneVisibility(): Int = View.GONE

    fun getTokenResult(): LiveData<TokenResult> = tokenResult

    fun getMemberDayVisibility(): Int {
        // Reads the member_day config on every call, so a changed value shows on the next
        // evaluation.
        return if (ConfigManager.getInstance().getBoolean("member_day")) View.VISIBLE else View.GONE
    }

    fun loadSignInData() {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared, and setting
        // .value happens on the main dispatcher.
        viewModelScope.launch {
            signInRepository.getSignInStatus(
                userId = PasswordStore.getUserId()
            ).collect { result ->
                ResultHandler.handleSuccess(result) {
                    // Only data passed through ResultHandler.handleSuccess reaches signInStatus.
                    _signInStatusData.value = it.data
                }
            }
        }
    }
}
