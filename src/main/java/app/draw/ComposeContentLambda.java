/*
 * Function2 that replays a single LoginComposeKt.VerificationCodeBoxes call with the arguments it
 * captured. The Composer comes in as the first argument, the second argument is ignored, and the
 * result is always Unit.
 */
package app.draw;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.ColorSet;

import androidx.compose.ui.Modifier;

public final class ComposeContentLambda implements Function2 {
    public final String title;
    public final Function1 content;
    public final Modifier modifier;
    public final int flags;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final long durationMillis;
    public final int style;
    public final ColorSet colors;
    public final Function1 shape;

    /**
     * Captures every argument of one VerificationCodeBoxes call; all fields are final, so each
     * replay passes the same values. The changed parameter is accepted but not stored.
     */
    public ComposeContentLambda(
            final String title, final Function1 content, final Modifier modifier, final int flags,
            final float paddingStart, final float paddingTop, final float paddingEnd, final float paddingBottom,
            final long durationMillis, final int style, final ColorSet colors,
            final Function1 shape, final int changed
    ) {
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.durationMillis = durationMillis;
        this.style = style;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Throws ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer) o;
        // Re-invoke the composable with its updated changed flags
        final int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(102239617);
        // Arguments follow the constructor's order, with composer and flags last; the order here
        // must match that function's parameter list, or values land in the wrong parameters.
        LoginComposeKt.VerificationCodeBoxes(
                this.title, this.content, this.modifier, this.flags,
                this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom,
                this.durationMillis, this.style, this.colors, this.shape, composer, changedFlags
        );
        // Unit is returned whatever the composable did, so callers get no result from the call.
        return Unit.INSTANCE;
    }
}
