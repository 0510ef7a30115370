/*
 * Events that report whether a logged-in QQ user exists and whether auto-login succeeded.
 */
package com.welvidor.ivp.login.login

sealed class QQAutoLoginEvent {
    data object NoLoggedUser : QQAutoLoginEvent()

    data class LoggedUser(val loginInfo: QqLoginInfo) : QQAutoLoginEvent()

    data class AutoLoginResult(val success: Boolean) : QQAutoLoginEvent()
}
