/*
 * Compose screens for binding a phone number and for setting a password, plus the two text fields
 * they share. BindMobileRoute collects three flags from BindAccountViewModel and passes them with
 * callbacks into BindMobileContent, which holds the typed phone and code and hands both to
 * BindPhoneContent; two dialogs sit above it, driven by isLoading and skipBind. SetPasswordRoute
 * does the same for BindMobileViewModel: SetPasswordDialog gathers the mobile and password, and
 * the retrieve-password prompt shows while showPasswordDialog is true. Each clearable field draws
 * its own underline and shows a clear icon only in its edit state with text present.
 */
package app.account2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import common.CommonAlertDialog
import common.SectionContent
import ui.compose.AlertDialog

@Composable
fun BindMobileRoute(
    viewModel: BindAccountViewModel,
    fromLogin: Boolean,
    onBack: () -> Unit,
    onSkip: () -> Unit
) {
    // The flags are read as plain values here, so a change in any of them recomposes this route.
    // Set when the bind answers that the phone already logs another account in.
    val verifyCodeRequired = viewModel.isLoading.collectAsState().value
    val remainingSeconds = viewModel.step.collectAsState().value
    val loginEnabled = viewModel.visible.collectAsState().value

    // Every user action goes up through these lambdas, and the content keeps only the typed text,
    // so the countdown, the login flag and all requests stay with the view model.
    BindMobileContent(
        fromLogin = fromLogin,
        onBack = onBack,
        onSkip = onSkip,
        onSendVerifyCode = { verifyPhone -> viewModel.getVerifyCode(verifyPhone) },
        loginEnabled = loginEnabled,
        onEnableLoginChange = { MobileInputHandler(viewModel, 1)(it) },
        remainingSeconds = remainingSeconds,
        onBindClick = { verifyPhone, code -> viewModel.bindMobile(verifyPhone, code) }
    )

    // No local flag hides this dialog, so it stays up for as long as isLoading stays true, across
    // recompositions.
    if (verifyCodeRequired) {
        CommonAlertDialog(
            // Closing also clears the login option: the phone may then only be bound.
            onDismissRequest = { ViewModelResetAction(viewModel, 2).invoke() },
            content = "该手机号已被其他账号设为登录手机号，本账号只可做发言绑定。",
            title = "温馨提示",
            confirmButtonTitle = "确定",
            dismissButtonTitle = null
        )
    }

    // A bind that asks for no password: the bind prize is offered (kind 0 claims it and closes the
    // screen); dismissing (kind 1) leaves the screen open.
    if (viewModel.skipBind.collectAsState().value) {
        // An outside tap is routed as kind 1, while the confirm button uses kind 0.
        AlertDialog(
            onDismissRequest = { ViewModelResetAction(viewModel, 1).invoke() },
            message = stringResource(SdkR.string.imi_bind_success),
            confirmText = stringResource(SdkR.string.imi_bind_getprize),
            onConfirm = { ViewModelResetAction(viewModel, 0).invoke() },
            dismissText = stringResource(SdkR.string.imi_bind_mobileNo_later),
        )
    }
}

/**
 * Stateless apart from the phone and code text, which are remembered here and passed down as
 * MutableState so BindPhoneContent can both read and write them; onBindClick is handed over
 * unchanged as onSubmit.
 */
@Composable
fun BindMobileContent(
    fromLogin: Boolean,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onSendVerifyCode: (String) -> Unit,
    loginEnabled: Boolean,
    onEnableLoginChange: (Boolean) -> Unit,
    remainingSeconds: Int,
    onBindClick: (String, String) -> Unit
) {
    // Both start empty and survive recomposition, but because remember is used rather than
    // rememberSaveable they are lost on a configuration change or when this leaves the
    // composition.
    val phone = remember { mutableStateOf("") }
    val verifyCode = remember { mutableStateOf("") }

    SectionContent(
        title = stringResource(SdkR.string.imi_activity_bind_mobile),
        onBack = onBack,
        topBarEnd = {
            Text(
                text = if (fromLogin) {
                    // Only the label depends on fromLogin; both labels trigger the same onSkip.
                    stringResource(R.string.bc_skip)
                } else {
                    stringResource(R.string.bc_later)
                },
                fontSize = 14.sp,
                color = Color.White,
                modifier = Modifier
                    .clickable { onSkip() }
                    .padding(12.dp)
            )
        }
    ) {
        // onSendVerifyCode is wired to onResend, so every code request, first or repeat, reaches
        // getVerifyCode with the phone string BindPhoneContent supplies.
        BindPhoneContent(
            paddingValues = PaddingValues(0.dp),
            onEnableLoginChange = onEnableLoginChange,
            loginEnabled = loginEnabled,
            onSubmit = onBindClick,
            phoneState = phone,
            remainingSeconds = remainingSeconds,
            onResend = onSendVerifyCode,
            codeState = verifyCode,
        )
    }
}

/**
 * Shows the password form with the retrieve-password prompt above it while showPasswordDialog is
 * true; confirming the form calls setPassword, which raises the prompt after its job returns, and
 * either prompt button lowers it again.
 */
@Composable
fun SetPasswordRoute(viewModel: BindMobileViewModel, onBack: () -> Unit) {
    val showPasswordDialog = viewModel.showPasswordDialog.collectAsState().value

    SetPasswordDialog(
        onBack = onBack,
        onConfirm = { mobile, password -> viewModel.setPassword(mobile, password) }
    )

    if (showPasswordDialog) {
        RetrievePasswordScreen(
            confirmAction = { viewModel.retrievePassword() },
            dismissAction = { viewModel.closeDialog() },
        )
    }
}

/**
 * Keeps the typed mobile and password locally and passes both to onConfirm exactly as typed when
 * the button is pressed; preview pre-fills the mobile and puts the password field into its edit
 * look.
 */
@Composable
fun SetPasswordDialog(
    onBack: () -> Unit,
    onConfirm: (String, String) -> Unit,
    preview: Boolean = false
) {
    // In preview the mobile starts filled, so the field renders with text and no placeholder.
    var mobile by remember { mutableStateOf(if (preview) "123456" else "") }
    var password by remember { mutableStateOf("") }

    SectionContent(
        title = stringResource(R.string.imi_set_password),
        onBack = onBack
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
        ) {
            ClearableTextField(
                text = mobile,
                onValueChange = { mobile = it },
                label = " 请输入11位手机号",
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(16.dp))

            // showVisualTransformation only forces the edit look here; the masking applies in both
            // cases, because the transformation is passed to the field unconditionally.
            ClearableVisualTextField(
                text = password,
                onValueChange = { password = it },
                label = " 请输入6-20位字母或数字组合的密码",
                modifier = Modifier.fillMaxWidth(),
                showVisualTransformation = preview,
                visualTransformation = PasswordVisualTransformation()
            )

            // The button has no enabled condition, so it fires even with both fields empty.
            Button(
                onClick = { onConfirm(mobile, password) },
                modifier = Modifier.padding(top = 21.dp)
            ) {
                Text(text = "完成")
            }
        }
    }
}

/**
 * A single-line numeric field with its own placeholder and underline. The label shows only while
 * the text is empty and the field is unfocused, the underline darkens on focus, and a clear icon
 * appears when the field is focused and has text; tapping it sends an empty string to
 * onValueChange. Focus lives in local state fed by onFocusChanged, so the caller owns only the
 * text.
 */
@Composable
fun ClearableTextField(
    text: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier
) {
    val isFocused = remember { mutableStateOf(false) }
    // Read once per composition so the underline and the decoration box see the same value; a
    // focus change writes isFocused, which recomposes and redraws both.
    val focused = isFocused.value

    // Bottom underline, darker while the field has focus
    Box(
        modifier = modifier.drawBehind {
            // The line runs along the bottom edge at y = size.height and is 1 dp thick, converted
            // for the current density; at density 2.0 that is 2 px.
            drawLine(
                color = if (focused) Color.DarkGray else Color.LightGray,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 1.dp.toPx()
            )
        }
    ) {
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                },
            textStyle = TextStyle(
                color = colorResource(id = R.color.imi_text_color),
                fontSize = 14.sp
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder hides as soon as the field gains focus, even while it is
                    // still empty, so an empty focused field shows only the cursor.
                    if (text.isEmpty() && !focused) {
                        Text(
                            text = label,
                            fontSize = 14.sp,
                            color = Color.Gray
                        )
                    }
                    // Drawn after the label in the same Box, so typed text and cursor layer on top
                    // of it.
                    innerTextField()
                }
            }
        )
        // The icon needs both focus and text. The outer Box places it over the end of the field,
        // and its click shows no ripple because indication is null.
        if (focused && text.isNotEmpty()) {
            Image(
                painter = painterResource(id = SdkR.drawable.ivp_common_textfield_clear_normal),
                contentDescription = "Clear",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 4.dp)
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onValueChange("")
                    }
            )
        }
    }
}

/**
 * Same layout as ClearableTextField, but the edit look (dark underline, hidden label, clear icon)
 * is on when the field is focused or when showVisualTransformation is true. The keyboard type
 * follows the kind of transformation, and the transformation always applies to the displayed text.
 */
@Composable
fun ClearableVisualTextField(
    text: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    showVisualTransformation: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    val isFocused = remember { mutableStateOf(false) }
    // For example, an unfocused field with showVisualTransformation true still counts as editing,
    // so when empty it shows no label and a dark underline.
    val isEditBox: Boolean = isFocused.value || showVisualTransformation

    // Bottom underline, darker while the field is in edit state
    Box(
        modifier = modifier.drawBehind {
            drawLine(
                color = if (isEditBox) Color.DarkGray else Color.LightGray,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 1.dp.toPx()
            )
        }
    ) {
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                },
            textStyle = TextStyle(
                color = colorResource(id = R.color.imi_text_color),
                fontSize = 14.sp
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (visualTransformation is PasswordVisualTransformation) {
                    // The check is on the instance's type, so any PasswordVisualTransformation,
                    // whatever its mask character, gets the password keyboard, while the default
                    // None gets Number.
                    KeyboardType.Password
                } else {
                    KeyboardType.Number
                }
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    if (text.isEmpty() && !isEditBox) {
                        Text(
                            text = label,
                            fontSize = 14.sp,
                            color = Color.Gray
                        )
                    }
                    innerTextField()
                }
            }
        )
        // With showVisualTransformation true, the clear icon shows whenever there is text, even
        // without focus.
        if (isEditBox && text.isNotEmpty()) {
            Image(
                painter = painterResource(id = SdkR.drawable.ivp_common_textfield_clear_normal),
                contentDescription = "Clear",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 4.dp)
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onValueChange("")
                    }
            )
        }
    }
}

/**
 * The prompt the account screens raise after a password step: confirm goes on to retrieving the
 * password ([confirmAction]), cancel or an outside tap closes it ([dismissAction]).
 */
@Composable
fun RetrievePasswordScreen(confirmAction: () -> Unit, dismissAction: () -> Unit) {
    AlertDialog(
        onDismissRequest = dismissAction,
        message = "是否找回密码？",
        title = "温馨提示",
        confirmText = "确定",
        onConfirm = confirmAction,
        dismissText = "取消",
    )
}
