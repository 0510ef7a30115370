/*
 * Draws a set-password form: two masked text fields, then a save button that hands both entered
 * strings to the caller. All text state lives in MutableState objects owned by the caller, so the
 * form keeps no state of its own.
 */
package app.account2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.welvidor.natives.emotion.R

/**
 * Each keystroke writes straight into password or confirmPassword, and recomposition reads the
 * values back, so the caller sees every edit.
 */
@Composable
fun PasswordFormContent(
    paddingValues: PaddingValues,
    autoFocus: Boolean,
    password: MutableState<String>,
    confirmPassword: MutableState<String>,
    onSaveClick: (String, String) -> Unit
) {
    // Modifier order matters. The background is drawn only inside the paddingValues inset, and the
    // 12dp horizontal padding then insets the content within that background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(colorResource(R.color.imi_content_background))
            .padding(horizontal = 12.dp)
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        // Only this first field receives autoFocus; the confirm field below uses the default of
        // the function. PasswordVisualTransformation masks the characters on screen, while the
        // state keeps the real text.
        ImiOutlinedTextField(
            password.value,
            { password.value = it },
            stringResource(R.string.imi_set_password_hint_input_psw),
            Modifier
                .fillMaxWidth()
                .height(30.dp),
            autoFocus,
            PasswordVisualTransformation()
        )

        Spacer(modifier = Modifier.height(32.dp))

        ImiOutlinedTextField(
            confirmPassword.value,
            { confirmPassword.value = it },
            stringResource(R.string.imi_set_password_hint_input_again),
            Modifier
                .fillMaxWidth()
                .height(30.dp),
            visualTransformation = PasswordVisualTransformation()
        )

        Spacer(
            modifier = Modifier
                .height(58.dp)
        )

        Button(
            onClick = {
                onSaveClick.invoke(password.value, confirmPassword.value)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.imi_colorPrimary),
                contentColor = Color.White
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        ) {
            Text(
                text = stringResource(R.string.imi_sdk_save_password)
            )
        }
    }
}
