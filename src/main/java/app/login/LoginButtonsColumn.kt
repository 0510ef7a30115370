/*
 * Lays out the login buttons: a column with an optional QQ button above the password button,
 * inside the scaffold padding. While loading is true, a loading banner is layered over the column.
 * Both clicks go straight to the caller's callbacks.
 */
package app.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widget.LoginLoadingBanner

/**
 * Login button list inside the Scaffold content padding.
 */
@Composable
fun LoginButtonsColumn(
    padding: PaddingValues,
    loading: Boolean,
    showQqLogin: Boolean,
    onQqLogin: () -> Unit,
    onPasswordLogin: () -> Unit,
) {
    // A Box rather than a Column, so the loading banner drawn after the button column stacks over
    // it instead of being pushed below it.
    Box(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        // 登录表单
        Column(
            modifier = Modifier.padding(padding).fillMaxWidth(1f)
                .padding(horizontal = 12.dp)
        ) {
            /* --- QQ Login --- */
            if (showQqLogin) {
                // When showQqLogin is false, the password button becomes the first entry and keeps
                // only its own 6dp top gap.
                LoginButton(
                    text = "QQ\u767b\u5f55", onClick = onQqLogin, modifier = Modifier.padding(top = 10.dp)
                )
            }

            /* --- Password Login --- */
            LoginButton(
                text = "\u8d26\u5bc6\u767b\u5f55", onClick = onPasswordLogin, modifier = Modifier.padding(top = 6.dp)
            )
        }

        /* --- Loading Banner --- */
        if (loading) {
            LoginLoadingBanner()
        }
    }
}
