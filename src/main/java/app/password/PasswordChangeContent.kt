/*
 * Lays out the password-change form in Compose: an account field, a masked new-password field and
 * a verification-code field, stacked with 10 dp gaps inside a padded Box. Every value and handler
 * comes from the caller as a parameter, so the only thing this composable remembers is the
 * interaction source for the background tap. A loading overlay is drawn over the form when
 * showLoading is true. A yes/no ConfirmDialog is added after the Box when showConfirmDialog is
 * true.
 */
package app.password

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.draw.AccountInputField
import app.draw.CodeInputField
import app.draw.LabeledInputField
import com.welvidor.natives.ivp.resource.R
import ui.compose.ConfirmDialog
import com.welvidor.natives.ivp.common.widget.LoadingView

/**
 * 密码修改内容
 */
@Composable
fun PasswordChangeContent(
    paddingValues: PaddingValues,
    navigator: FocusManager,
    passwordState: SoftwareKeyboardController?,
    showConfirmDialog: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    showLoading: Boolean,
    titleText: String,
    onValueChange: (String) -> Unit,
    textStyle: FocusRequester,
    passwordValue: String,
    onPasswordChange: (String) -> Unit,
    submitText: String,
    onSubmitChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    containerColor: Int,
    submitEnabled: Boolean,
    submitColors: FocusRequester,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            // Tapping the background drops focus and hides the keyboard
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                navigator.clearFocus()
                // The keyboard controller is nullable, so hiding the keyboard is skipped when none
                // is supplied, but clearing focus still happens.
                passwordState?.hide()
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            AccountInputField(
                titleText,
                onValueChange,
                textStyle,
                null,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Uses the password keyboard type and PasswordVisualTransformation, so typed
            // characters are masked on screen while passwordValue keeps the real text.
            LabeledInputField(
                "新密码",
                passwordValue,
                onPasswordChange,
                "请填写新密码",
                KeyboardType.Password,
                visualTransformation = PasswordVisualTransformation(),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // containerColor is widened with toLong() for CodeInputField; Int.toLong()
            // sign-extends, so for example -1 becomes -1L, not 0xFFFFFFFF.
            CodeInputField(
                submitText,
                onSubmitChange,
                onSubmitClick,
                containerColor.toLong(),
                submitEnabled,
                submitColors,
            )
        }
        // Declared after the Column inside the same Box, so LoadingView is drawn on top of the
        // input fields.
        if (showLoading) {
            LoadingView()
        }
    }
    if (showConfirmDialog) {
        // Emitted outside the Box, so the Box's padding and background tap handler do not apply to
        // the dialog; onConfirm is the first argument, and the positive button calls onCancel.
        ConfirmDialog(
            onConfirm,
            stringResource(R.string.register_hint),
            positiveText = "是",
            onPositiveClick = onCancel,
            negativeText = "否",
        )
    }
}
