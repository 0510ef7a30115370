/*
 * Composable callback that keeps a view model, a player pool, a modifier and five screen
 * callbacks, and passes them in a fixed order, with the composer it receives, into the selected
 * composable. The constructor's changed argument is not stored; both branches build their flags
 * from the constant 72 | 1.
 */
package app.post.ui;

import android.support.v4.media.session.AppHelpers;

import app.playerpool.PlayerPool;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import screen.PostScreenContent;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of two screen composables with the same captured arguments. Kind 0 calls
 * ViewModelContent; any other kind calls AppHelpers.b.
 */
public final class PostFooterLambda implements Function2 {
    public final int kind;
    public final RecommendedEmceeViewModel viewModel;
    public final PlayerPool playerPool;
    public final Modifier modifier;
    public final Function0 onBackClick;
    public final Function1 onPostClick;
    public final Function2 onMediaClick;
    public final Function1 onUserClick;
    public final Function0 onLoadMore;

    /**
     * The callbacks must be given in the order invoke forwards them: back, post, media, user, then
     * load-more. onPostClick and onUserClick are both Function1, so swapping them compiles but
     * sends each click to the other handler.
     */
    public PostFooterLambda(RecommendedEmceeViewModel viewModel, PlayerPool playerPool, Modifier modifier, Function0 onBackClick, Function1 onPostClick, Function2 onMediaClick, Function1 onUserClick, Function0 onLoadMore, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.playerPool = playerPool;
        this.modifier = modifier;
        this.onBackClick = onBackClick;
        this.onPostClick = onPostClick;
        this.onMediaClick = onMediaClick;
        this.onUserClick = onUserClick;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // 72 | 1 is 73, so updateChangedFlags always receives 73 here, whatever was passed
                // to the constructor.
                int flags = RecomposeScopeImplKt.updateChangedFlags(72 | 1);
                PostScreenContent.ViewModelContent(this.viewModel, this.playerPool, this.modifier, this.onBackClick, this.onPostClick, this.onMediaClick, this.onUserClick, this.onLoadMore, composer, flags);
                break;
            }
            default: {
                Composer composer = (Composer) composerObj;
                // Uses the same 73 as kind 0; the two branches differ only in the composable they
                // call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(72 | 1);
                AppHelpers.b(this.viewModel, this.playerPool, this.modifier, this.onBackClick, this.onPostClick, this.onMediaClick, this.onUserClick, this.onLoadMore, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
