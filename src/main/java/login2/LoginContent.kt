/*
 * Draws the login form from hoisted state: an account field and a ticket field with a send-code
 * action, stacked in a padded column. The caller owns account, ticket, loading and captchaEnabled,
 * and receives edits only through the callbacks, so each change comes back as a recomposition with
 * new values. A full-width box behind the form catches stray taps, and a loading indicator is
 * layered over the form while loading is true.
 */
package login2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import loading.LoadingIndicator
import loginui.OutlinedInputField
import loginui.OutlinedTextFieldWithHint

@Composable
private fun LoginContent(
    padding: PaddingValues,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    loading: Boolean,
    account: String,
    onAccountChange: (String) -> Unit,
    accountFocusRequester: FocusRequester,
    ticket: String,
    onTicketChange: (String) -> Unit,
    onSendCode: () -> Unit,
    color: Color,
    ticketFocusRequester: FocusRequester,
    captchaEnabled: MutableState<Boolean>
) {
    // Reading the state's value here ties recomposition of this composable to changes of the
    // captcha flag.
    val isCaptchaEnabled = captchaEnabled.value
    // indication is null, so the background tap shows no ripple. The interaction source is
    // remembered, so it survives recomposition.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            // tapping outside the fields drops focus and hides the keyboard
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            OutlinedTextFieldWithHint(
                account,
                onAccountChange,
                accountFocusRequester,
                null
            )
            Spacer(modifier = Modifier.height(6.dp))

            // The send-code callback does nothing while account is empty, so no code is requested
            // without an account. For example, tapping send with "" in the account field calls
            // nothing. The field is also given a maxLength of 6.
            OutlinedInputField(
                ticket,
                onTicketChange,
                { if (account.isNotEmpty()) onSendCode() },
                color,
                isCaptchaEnabled,
                ticketFocusRequester,
                maxLength = 6
            )
        }

        // Placed after the Column in the same Box, so the indicator is drawn on top of the fields.
        if (loading) {
            LoadingIndicator()
        }
    }
}
