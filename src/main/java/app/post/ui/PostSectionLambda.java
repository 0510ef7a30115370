/*
 * Composable callback that holds a back callback, a ComposableLambda body and change bits, and
 * passes them to the selected top bar composable with the composer passed to invoke.
 */
package app.post.ui;

import android.support.v4.media.session.AppHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import screen.PostScreenContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a top bar composable with the back callback and content. Kind 0 calls
 * DynamicFavoriteTopBar; any other kind calls AppHelpers.c.
 */
public final class PostSectionLambda implements Function2 {
    public final int kind;
    public final Function0 onBackClick;
    public final ComposableLambda content;
    /**
     * Change bits supplied at construction. Both branches OR in 1 before updateChangedFlags, so 2
     * goes in as 3.
     */
    public final int changed;

    public PostSectionLambda(Function0 onBackClick, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.onBackClick = onBackClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int flags;
        Composer composer = (Composer) composerObj;
        switch (this.kind) {
            // Kind 0 derives its flags exactly as the other branch does.
            case 0:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PostScreenContent.DynamicFavoriteTopBar(this.onBackClick, this.content, composer, flags);
                break;
            // Every kind other than 0, negatives included, lands here with the same flags, so a
            // change to the flags must be made in both branches.
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppHelpers.c(this.onBackClick, this.content, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
