/*
 * Draws one labelled input row for a login form: a black 14sp title, a 12dp gap, then a Box
 * holding a TextFieldWithHint and an optional trailing icon. The Compose keyboard type is mapped
 * to a raw EditText input-type value. Password mode comes from whether the supplied visual
 * transformation is a PasswordVisualTransformation; the transformation itself is not passed on.
 * Value, change callback, placeholder, focus and max length go through unchanged.
 */
package app.draw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LoginItemLambda(
    val title: String,
    val keyboardType: Int,
    val visualTransformation: VisualTransformation,
    val endPadding: Float,
    val value: String,
    val onValueChange: (String) -> Unit,
    val placeHolder: String,
    val focus: n1.p_2,
    val maxLength: Int?,
    val trailingIcon: (@Composable BoxScope.() -> Unit)?,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = com.google.protobuf.SharedHelpers.R(
                    androidx.compose.foundation.layout.d_2.c(Modifier, 1f),
                    1f,
                ),
            ) {
                // keyboard type (phone, number, password) to EditText input type
                val inputType =
                    when (keyboardType) {
                        // Any keyboard type not listed here, such as 1, falls back to 0x1.
                        4 ->
                            0x00000003
                        3 ->
                            0x00000002
                        7 ->
                            0x00000081
                        else -> 0x00000001
                    }

                // Masking follows the transformation type independently of keyboardType. For
                // example, keyboardType 7 with VisualTransformation.None gives input type 0x81 but
                // password = false.
                val passwordMode =
                    visualTransformation is PasswordVisualTransformation

                // The end padding leaves endPadding dp free at the field's end. The trailing icon,
                // drawn later in the same Box, can occupy that space.
                TextFieldWithHint(
                    value = value,
                    onValueChange = onValueChange,
                    inputType = inputType,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(end = endPadding.dp),
                    placeholder = placeHolder,
                    focus = focus,
                    password = passwordMode,
                    maxLength = this@LoginItemLambda.maxLength
                )
                // The icon is drawn last, on top of the field, with this Box's scope as receiver
                // so it can use BoxScope alignment.
                trailingIcon?.invoke(this)
            }
        }
    }
}
