/*
 * Draws the send control for a verification code at the centre-end of a Box. While countdown is
 * above zero, it shows the remaining seconds in grey and ignores taps. Otherwise it shows a black
 * resend label or a get-code label, depending on hasSent, and calls onClick when tapped.
 */
package app.draw

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class VerifyCodeButtonLambda(
    val countdown: Long,
    val onClick: () -> Unit,
    val hasSent: Boolean,
) {
    @Composable
    fun invoke(scope: BoxScope) {
        // Zero or negative countdown counts as idle. For example, countdown 0 enables the tap and
        // shows a label, while countdown 5 shows "5s" and disables it.
        val isOnCountDown = countdown > 0
        // The interaction source is remembered so it survives recomposition. With indication null,
        // taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = with(scope) {
                // align is a BoxScope member, so the scope is brought into receiver position with
                // `with`.
                Modifier.align(Alignment.CenterEnd)
            }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = !isOnCountDown,
                    onClick = { onClick() }
                )
                .padding(end = 20.dp, bottom = 8.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = if (isOnCountDown) "${countdown}s" else if (hasSent) "重新发送" else "获取验证码",
                color = if (isOnCountDown) Color(0xFFCFCFCF) else Color.Black,
                fontSize = 12.sp
            )
        }
    }
}
