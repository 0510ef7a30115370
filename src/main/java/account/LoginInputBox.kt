/*
 * Draws the trailing controls of a login input field inside a parent Box: a clear button while
 * text is present and a dropdown arrow while suggestions exist. The caller owns the text, the
 * expanded flag and the rotation. This code only reports clicks through onValueChange and
 * onExpandedChange, and reads rotation to turn the arrow. Both controls are 40dp tap targets with
 * no click indication.
 */
package account

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welvidor.ivp.login.R

/**
 * Must be called from a Box, because align(CenterEnd) is a BoxScope modifier; the row is pinned to
 * the vertical middle of the parent's end edge.
 */
@Composable
internal fun BoxScope.LoginInputBox(
    text: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    onExpandedChange: (Boolean) -> Unit,
    expanded: Boolean,
    rotation: State<Float>,
) {
    Row(
        modifier = Modifier.align(Alignment.CenterEnd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With empty text both the clear button and its 12dp spacer are left out, so the arrow
        // sits alone at the end edge.
        if (text.isNotEmpty()) {
            // A tap sends "" through onValueChange; once the caller passes back empty text, this
            // button disappears on the next recomposition.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onValueChange("") },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.btn_account_clear),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color(0xFFCFCFCF)),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }
        if (suggestions.isNotEmpty()) {
            // The State is read only in this branch, so rotation changes trigger recomposition
            // only while suggestions exist.
            val currentRotation by rotation
            // The tap sends the negation of the expanded value it was given, so the caller must
            // pass the updated flag back for the next toggle to flip again.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onExpandedChange(!expanded) },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.btn_unfold),
                    contentDescription = null,
                    modifier = Modifier.rotate(currentRotation),
                    colorFilter = ColorFilter.tint(Color(0xFFCFCFCF)),
                )
            }
        }
    }
}
