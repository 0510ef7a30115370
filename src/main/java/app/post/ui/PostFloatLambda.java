/*
 * Composable callback that replays CompatUtils.FloatBox with a captured visibility flag, offset,
 * content lambda and modifier, using the composer passed to invoke.
 */
package app.post.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compat.CompatUtils;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class PostFloatLambda implements Function2 {
    public final boolean visible;
    public final float offset;
    public final Function2 content;
    public final Modifier modifier;

    public PostFloatLambda(boolean visible, float offset, Function2 content, Modifier modifier, int changed) {
        this.visible = visible;
        this.offset = offset;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Flags come only from the constant 1, whatever changed value was given to the
        // constructor, so FloatBox gets the same flags on every replay.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CompatUtils.FloatBox(this.visible, this.offset, this.content, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
