/*
 * Supplies composable content through a single Function3 type that draws one of three small UI
 * pieces, chosen by kind. Each branch casts captured to what it needs: a pull-to-refresh state, a
 * click callback, or a visibility callback. The passwordVisible flag is shared by all branches and
 * means something different in each. Branch 0 places the loading indicator at the top centre of
 * the enclosing Box. Branch 1 shows a text button only when the flag is set. Other kinds draw an
 * eye icon that reports the flipped visibility when tapped.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.post.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welvidor.ivp.login.R
import ui.compose.LoadingIndicator
import app.account2.bindMobileLambda

// kind selects the content: 0 = pull-to-refresh indicator, 1 = scaffold action, otherwise the password toggle.
class ContentLambda(
    private val kind: Int,
    private val captured: Any,
    private val passwordVisible: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Fixes kind to 2, so objects built this way always take the password-toggle branch.
     */
    constructor(captured: Function1<Any?, Unit>, passwordVisible: Boolean) : this(2, captured, passwordVisible)

    @Composable

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The casts are unchecked, so a kind paired with the wrong captured value throws
        // ClassCastException during composition. Branches 0 and else need p1 to be a BoxScope, and
        // p2 and p3 are never read.
        when (kind) {
        0 -> {
            val refreshState = captured as PullToRefreshState
            val scope = p1 as BoxScope
            LoadingIndicator.showLoading(
                            passwordVisible,
                            refreshState,
                            with(scope) { Modifier.align(Alignment.TopCenter) }
                        )
        }
        1 -> {
            val onBindMobileClick = captured as () -> Unit
            // When the flag is false this branch emits nothing.
            if (passwordVisible) {
                TextButton(
                            onClick = onBindMobileClick,
                            content = bindMobileLambda
                        )
            }
        }
        else -> {
            val onPasswordToggle = captured as (Any?) -> Unit
            val scope = p1 as BoxScope
            // remember keeps the same interaction source across recompositions instead of making a
            // new one each frame.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = with(scope) {
                    // The 40dp tap area is pinned to the end of the parent box, and indication
                    // null removes the ripple on tap.
                    Modifier
                        .size((40).dp)
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onPasswordToggle(!passwordVisible) }
                        )
                },
                contentAlignment = Alignment.Center
            ) {
                // For example, a true flag shows btn_pwd_show, and a tap sends false.
                Image(
                    painter = painterResource(
                        if (passwordVisible) R.drawable.btn_pwd_show else R.drawable.btn_pwd_hide
                    ),
                    contentDescription = null
                )
            }
        }
        }
    }
}
