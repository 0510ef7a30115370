package app.login

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.util.QqInstallCheck
import com.welvidor.ivp.login.login.OtherLoginWayActivity

/**
 * Root content of [OtherLoginWayActivity].
 */
@Composable
fun OtherLoginWayActivity.LoginWayComposable() {
    // MaterialTheme supplies the colours and typography that everything inside LoginWayContent
    // reads.
    MaterialTheme {
        LoginWayContent()
    }
}

@Composable
private fun OtherLoginWayActivity.LoginWayContent() {
    // The four callbacks map to back, QQ login, password login and the partition switch, in the
    // parameter order OtherLoginWayRoot expects.
    OtherLoginWayRoot(
        viewModel,
        { finish() },
        { loginWithQq() },
        { loginWithPassword() },
        { switchPartition() },
        // The QQ button is only hidden when the install check is enabled and QQ is missing
        if (QqInstallCheck.isEnabled()) tencent.isQQInstalled(this) else true,
    )
}

/**
 * Logs in with the account data returned by the QQ SDK.
 */
fun OtherLoginWayActivity.onQqLogin(loginInfo: QqLoginInfo, userInfo: QqUserInfo) {
    val viewModel = viewModel
    val openId = loginInfo.openId
    // openId is passed both as the login key and inside the request map; expiresIn goes in as its
    // decimal string, e.g. 7200L becomes "7200".
    viewModel.submitLogin(
        openId,
        OtherLoginViewModel.createRequestMap(
            loginInfo.accessToken, openId, loginInfo.expiresIn.toString(), userInfo.nickname, "1"
        )
    )
}
