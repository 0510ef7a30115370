package com.welvidor.ivp.login.account

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.toast

/**
 * Another version's login-state handling of AccountLoginActivity, moved out of its onCreate: it
 * collects an authorizedEvent (AuthorizationState, AccountManager.gotoMain) that no view model has
 * and nothing emits. The built screen's login ends in ProfileTaskContinuation (main page,
 * LoginSuccessEvent).
 */
internal fun AccountLoginActivity.collectAuthorizedEvent(viewModel: AccountLoginViewModel) {
    // collectLatest drops an unfinished handler when a newer event arrives. On AuthLoggedIn
    // the screen finishes after handing off to the main page.
    lifecycleScope.launch {
        viewModel.authorizedEvent.collectLatest {
            when (it) {
                is AuthorizationState.AuthLoggedIn -> { // 已经登录
                    AccountManager.gotoMain(it.pushId)
                    finish()
                }
                is AuthorizationState.AuthTicketExpired -> { // 登录票据过期，需要重新登录
                    "登录票据过期，请重新登录".toast()
                }
            }
        }
    }
}
