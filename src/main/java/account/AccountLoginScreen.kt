/*
 * Stateless Compose login form: every value it shows (account, password, list expansion, password
 * visibility, loading) arrives as a parameter, and every user action leaves through a callback, so
 * the caller owns all state. The account field can open a drop-down of saved accounts. While that
 * list is open, the account field is disabled and the password field and both buttons are removed.
 * A loading overlay covers the form when loading is true, and taps on empty space collapse the
 * list and hide the keyboard.
 */
package account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.welvidor.ivp.core.data.AccountInfo
import loading.LoadingIndicator
import widget.LoginTextField

@Composable
fun AccountLoginScreen(
    paddings: PaddingValues,
    onExpandChange: (Boolean) -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    loading: Boolean,
    expanded: Boolean,
    account: String,
    onAccountChange: (String) -> Unit,
    accountFocusRequester: FocusRequester,
    accounts: List<AccountInfo>,
    onAccountSelect: (AccountInfo) -> Unit,
    onAccountDelete: (AccountInfo) -> Unit,
    arrowRotation: State<Float>,
    password: String,
    onPasswordChange: (String) -> Unit,
    passwordVisible: Boolean,
    passwordFocusRequester: FocusRequester,
    onLogin: (String, String) -> Unit,
    onRegister: () -> Unit,
    onPasswordVisibleChange: (Boolean) -> Unit,
) {
    // Remembered so the same source survives recomposition; because indication is null below, a
    // tap on the background shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddings)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // A tap on the blank area closes the account list and dismisses the keyboard.
                onExpandChange(false)
                // Clearing focus ends editing in whichever field is active; hide is skipped when
                // no keyboard controller was passed in.
                focusManager.clearFocus()
                keyboardController?.hide()
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                // Drawn first in the same Box, this white bordered panel sits behind the account
                // field and the list, so while expanded they appear as one 296 dp card.
                if (expanded) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(296.dp)
                            .background(Color.White, RoundedCornerShape(5.dp))
                            .border(1.dp, Color(0xFFE3E3E3), RoundedCornerShape(5.dp))
                    )
                }
                Column {
                    // While expanded the field is disabled and transparent so the panel shows
                    // through. Its trailing area is 94 dp wide when saved accounts exist, leaving
                    // room for the arrow button beside the clear button, otherwise 40 dp for one
                    // button.
                    LoginTextField(
                        "账号",
                        account,
                        onAccountChange,
                        "请填写账号",
                        KeyboardType.Text,
                        enabled = !expanded,
                        backgroundColor = if (expanded) Color.Transparent else Color.White,
                        focusRequester = accountFocusRequester,
                        trailingWidth = (if (accounts.isNotEmpty()) 94 else 40).dp,
                        trailingIcon = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Clearing sends an empty string through onAccountChange instead
                                // of changing any state here.
                                if (account.isNotEmpty()) {
                                    IconButton(onClick = { onAccountChange("") }) {
                                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                                    }
                                }
                                // The arrow appears only when saved accounts exist and toggles
                                // expansion; its rotation angle is read from arrowRotation, which
                                // the caller supplies.
                                if (accounts.isNotEmpty()) {
                                    IconButton(onClick = { onExpandChange(!expanded) }) {
                                        Icon(
                                            imageVector = Icons.Default.ArrowDropDown,
                                            contentDescription = null,
                                            modifier = Modifier.rotate(arrowRotation.value),
                                        )
                                    }
                                }
                            }
                        },
                    )
                    // The divider separates the account field from the list, and both exist only
                    // while expanded.
                    if (expanded) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            thickness = 1.dp,
                            color = Color(0xFFE2E2E2),
                        )
                        // Fixed at 222 dp, so a long account list scrolls inside the panel instead
                        // of pushing the layout down.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(222.dp)
                        ) {
                            // Each saved account becomes one row: tapping the row selects it and
                            // the close icon deletes it.
                            items(accounts) { info ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The list is asked to close before the selection is
                                            // reported.
                                            onExpandChange(false)
                                            onAccountSelect(info)
                                        }
                                        .padding(horizontal = 12.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // A null nickname shows as blank text; weight 1f gives the
                                    // name the width the delete button leaves.
                                    Text(text = info.nickname.orEmpty(), modifier = Modifier.weight(1f))
                                    // Deleting reports the account but does not ask the list to
                                    // close.
                                    IconButton(onClick = { onAccountDelete(info) }) {
                                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The password field and both buttons leave the composition while the list is open, so
            // the list never overlaps them.
            if (!expanded) {
                Column {
                    Spacer(modifier = Modifier.height(6.dp))
                    // Input is masked with PasswordVisualTransformation unless passwordVisible is
                    // true; the eye icon flips that flag through onPasswordVisibleChange.
                    LoginTextField(
                        "密码",
                        password,
                        onPasswordChange,
                        "请填写密码",
                        KeyboardType.Password,
                        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                        focusRequester = passwordFocusRequester,
                        trailingWidth = 40.dp,
                        trailingIcon = {
                            IconButton(onClick = { onPasswordVisibleChange(!passwordVisible) }) {
                                Icon(
                                    imageVector = if (passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                                    contentDescription = null,
                                )
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Passes the current account and password exactly as given, with no trimming
                    // or empty check.
                    Button(
                        onClick = { onLogin(account, password) },
                        modifier = Modifier
                            .width(284.dp)
                            .height(48.dp)
                            .align(Alignment.CenterHorizontally),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF327C)),
                    ) {
                        Text(text = "登录")
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    TextButton(
                        onClick = onRegister,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    ) {
                        Text(text = "注册账号")
                    }
                }
            }
        }
        // Placed last in the outer Box so the indicator draws on top of the form.
        if (loading) {
            LoadingIndicator()
        }
    }
}
