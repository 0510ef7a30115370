/*
 * Two-argument composable callback that re-renders a post circle level with a captured modifier.
 * Kind 0 calls a_2.b and any other kind calls PostUiKt.circleLevelIcon, both with the same
 * arguments and composer.
 */
package app.post.ui;

import android.support.v4.media.a_2;

import com.welvidor.natives.ivp.post.PostCircleLevel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class PostCircleLevelLambda implements Function2 {
    public final int kind;
    public final PostCircleLevel level;
    public final Modifier modifier;
    public final int changed;

    public PostCircleLevelLambda(PostCircleLevel level, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.level = level;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int flags;
        Composer composer = (Composer) composerObj;
        switch (this.kind) {
            case 0:
                // The captured changed value is ORed with 1 before updateChangedFlags, so a
                // changed of 4 goes in as 5 and a changed of 0 as 1.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                a_2.b(this.level, this.modifier, composer, flags);
                break;
            default:
                // Same flag derivation as kind 0, so a change to the flags must be made in both
                // branches.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PostUiKt.circleLevelIcon(this.level, this.modifier, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
