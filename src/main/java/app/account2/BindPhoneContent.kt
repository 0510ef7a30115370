/*
 * Stateless Compose form for binding a phone number, with a phone field, a verification code field
 * and its resend button, a login toggle row and a submit button. The phone and code text live in
 * MutableState objects owned by the caller. Each field writes its edits straight into them, and
 * the buttons read their current values when clicked. The countdown and the toggle are plain
 * parameters, so to change them the caller updates remainingSeconds and loginEnabled and lets this
 * screen recompose.
 */
package app.account2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R.string

@Composable
fun BindPhoneContent(
    paddingValues: PaddingValues,
    onEnableLoginChange: (Boolean) -> Unit,
    loginEnabled: Boolean,
    onSubmit: (phone: String, code: String) -> Unit,
    phoneState: MutableState<String>,
    remainingSeconds: Int,
    onResend: (phone: String) -> Unit,
    codeState: MutableState<String>,
) {
    // The outer padding comes before the background, so the scaffold insets stay uncolored. The
    // 24dp horizontal padding after it keeps the content inset inside the colored area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(colorResource(R.color.imi_content_background))
            .padding(horizontal = 24.dp),
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        ClearableVisualTextField(
            text = phoneState.value,
            onValueChange = { phoneState.value = it },
            label = stringResource(id = string.imi_activity_bind_input_num),
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
        )
        Spacer(modifier = Modifier.height(34.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 2 and 1 split the row width left after the 10dp spacer, so the code field
            // takes two thirds and the button one third.
            ClearableVisualTextField(
                text = codeState.value,
                onValueChange = { codeState.value = it },
                label = stringResource(id = string.imi_activity_bind_input_verification),
                modifier = Modifier
                    .weight(2f)
                    .fillMaxHeight(),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The code button stays disabled while the countdown is running
            Button(
                onClick = { onResend(phoneState.value) },
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp),
                enabled = remainingSeconds <= 0,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFFF5955),
                    contentColor = Color.White,
                    disabledContainerColor = colorResource(R.color.imi_bind_gray),
                    disabledContentColor = Color.White,
                ),
                elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Shows the countdown while it runs: with remainingSeconds 5 the disabled button
                // reads "5s". At 0 or below the button is enabled and shows the request label.
                // onResend receives the phone text exactly as typed.
                Text(
                    text = if (remainingSeconds > 0) {
                        "${remainingSeconds}s"
                    } else {
                        stringResource(string.imi_activity_bind_get_verification)
                    },
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The whole row is the click target. Tapping anywhere calls onEnableLoginChange with the
        // opposite of loginEnabled, and indication null means no ripple is drawn.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onEnableLoginChange(!loginEnabled) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onCheckedChange is null, so the checkbox takes no clicks of its own and only mirrors
            // loginEnabled. Toggling goes through the row.
            Checkbox(
                checked = loginEnabled,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(0xFFFF5955),
                    uncheckedColor = Color(0xFF996C33),
                ),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(string.imi_bind_mobile_enable_login_hint),
                color = Color(0xFF996C33),
                fontSize = 12.sp,
            )
        }
        Spacer(modifier = Modifier.height(60.dp))
        // Submit has no enabled condition. It always sends the current phone and code text to
        // onSubmit, which leaves any checks to the caller.
        Button(
            onClick = { onSubmit(phoneState.value, codeState.value) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFF5955),
                contentColor = Color.White,
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        ) {
            Text(text = stringResource(string.imi_activity_bind_submit))
        }
    }
}
