/*
 * A class that implements the composable function type, so an instance holding the text, the flag
 * and the hint can be passed as a text field's wrapping lambda.
 */
package app.account2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvidor.natives.emotion.R

// Decoration box for a text field: shows the hint while the text is empty.
class TextFieldPlaceholder(
    val text: String,
    val showPlaceholderPrefix: Boolean,
    val placeholder: String,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // End padding grows to 32.dp only when the prefix flag is set and the text is non-empty:
        // flag true with "ab" gives 32.dp, while empty text gives 8.dp. The hint is placed before
        // innerTextField, so the field draws on top of it.
        Box(
            modifier = Modifier.fillMaxWidth().padding(
                start = 8.dp,
                end = if (showPlaceholderPrefix && text.isNotEmpty()) 32.dp else 8.dp,
            ),
            contentAlignment = Alignment.CenterStart,
            content = {
                if (text.isEmpty()) Text(
                    text = placeholder,
                    color = colorResource(id = R.color.imi_text_hint),
                    fontSize = 14.sp,
                )
                innerTextField()
            },
        )
    }
}
