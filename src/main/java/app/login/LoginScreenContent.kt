/*
 * Draws the login screen as the content lambda of a padded layout: a menu icon, a logo, an
 * optional account panel, the one-key login button, the other-ways row and the agreement line, all
 * stacked in one Box. Every click is passed straight to a constructor callback, so the screen
 * keeps no state of its own apart from the logo's remembered interaction source. Flags such as
 * showAccount and enabled must be supplied again on each recomposition to change what is shown.
 */
package app.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welvidor.mock.account.AccountView
import com.welvidor.natives.ivp.resource.R
import app.draw.Agreement
import app.draw.LoginWay

/**
 * Implements the composable (PaddingValues) -> Unit function type, so an instance can be passed
 * wherever such a content lambda is expected.
 */
class LoginScreenContent(
    val onMenuClick: () -> Unit,
    val showAccount: Boolean,
    val accountContent: @Composable () -> Unit,
    val onOneKeyClick: () -> Unit,
    val onOtherLoginClick: () -> Unit,
    val enabled: Boolean,
    val onAgreementChanged: (Boolean) -> Unit,
    val onLogoClick: () -> Unit,
    action: () -> Unit,
    text: String,
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The incoming padding is applied before any child is aligned, so every align below
        // positions inside those insets rather than at the raw screen edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            Image(
                painter = painterResource(id = R.drawable.menu_more_white),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .clickable { onMenuClick() },
            )
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 164.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo reacts to a long press only, without a ripple
                Image(
                    painter = painterResource(id = R.drawable.login_logo),
                    contentDescription = null,
                    modifier = Modifier.combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onLongClick = { onLogoClick() },
                        onClick = {},
                    ),
                )
            }
            // When showAccount is false the account panel is left out of composition entirely, not
            // just hidden.
            if (showAccount) {
                AccountView(
                    accountContent,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 100.dp)
                        .width(180.dp)
                )
            }
            // The bottom-aligned children share one edge and are kept apart only by their bottom
            // padding. The 48 dp button spans 200 to 248 dp above the bottom, the account panel
            // starts 100 dp up on the end side, the other-ways row sits 62 dp up and the agreement
            // 18 dp up. Changing one padding can therefore make them overlap.
            Button(
                onClick = onOneKeyClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 200.dp)
                    .width(284.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(24),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.login_button_background)
                ),
                content = LoginComposables.buttonContent,
            )
            LoginWay(
                onOtherLoginClick,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 62.dp)
            )
            // enabled is forwarded only to the agreement; the button above does not read it, so
            // onOneKeyClick must check the agreement state itself.
            Agreement(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 18.dp),
                false,
                enabled,
                Color.Transparent,
                Color.Transparent,
                Color.Transparent,
                onAgreementChanged
            )
        }
    }
}
