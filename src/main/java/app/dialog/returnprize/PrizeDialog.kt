/*
 * Renders a bind-success dialog with a button for claiming a prize. showPrizeDialog gives
 * showBindSuccessContent to ComposeViewHost as its content and passes the dismiss callback
 * through. The button calls onGetPrize. The card is a fixed 280 by 160 dp white rounded box, and
 * its column pushes the button to the bottom.
 */
package app.dialog.returnprize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R as SdkR

import widget.ComposeViewHost

@Composable
fun showPrizeDialog(
    onGetPrize: () -> Unit,
    onDismiss: () -> Unit
) {
    ComposeViewHost(
        onDismiss = onDismiss,
        content = {
            showBindSuccessContent(onGetPrize = onGetPrize)
        }
    )
}

@Composable
fun showBindSuccessContent(onGetPrize: () -> Unit) {
    // Padding comes after background, so the white fill covers the full 280 by 160 dp and the 16
    // dp inset only shrinks the content area.
    Box(
        modifier = Modifier
            .size(280.dp, 160.dp)
            .background(color = Color.White, shape = RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Column {
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            Text(
                text = stringResource(id = SdkR.string.imi_bind_success),
                color = colorResource(id = R.color.imi_text_color),
                fontSize = 18.sp
            )

            // Weight 1f takes the height left over after the spacer, text and button. This pins
            // the button to the bottom of the 128 dp content area (160 minus 2 × 16 padding).
            Spacer(modifier = Modifier.weight(1f))

            // The label comes from the shared dialogContent lambda. Pressing the button only calls
            // onGetPrize, with no dismiss call here.
            Button(
                onClick = onGetPrize,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFF5955),
                    contentColor = Color.White,
                ),
                content = dialogContent
            )
        }
    }
}

val dialogContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.get_now),
        fontSize = 18.sp,
        color = Color.White,
    )
}
