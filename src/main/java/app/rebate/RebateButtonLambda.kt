/*
 * Holds a label and a kind number so that one type can supply several pieces of Compose content.
 * Content picks its layout from kind each time it recomposes.
 */
package app.rebate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welvidor.natives.ivp.resource.R

/**
 * Content for the rebate buttons (kinds 0 to 2) and for the login item box (any other kind).
 */
internal class RebateButtonLambda(val text: String, val kind: Int) {
    @Composable
    fun Content() {
        when (kind) {
            // Kind 0 is the smallest text at 12sp. Kinds 1 and 2 render identically at 14sp.
            0 -> {
                Text(
                    text,
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
            1 -> {
                Text(
                    text,
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
            2 -> {
                Text(
                    text,
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
            else -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text,
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // The weighted spacer takes all leftover width in the Row. This keeps the
                    // arrow at the far end however long the label is.
                    Spacer(Modifier.weight(1f))
                    // The arrow is decorative, so its contentDescription is null and screen
                    // readers skip it.
                    Image(
                        painterResource(R.drawable.arrow_nav),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
