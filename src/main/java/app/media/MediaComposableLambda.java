/*
 * Packs the arguments of one of three composable calls so that the call can be made later with a
 * Composer: MediaComposables.MediaItem, the a_2.d call, or ContributionRankDisplay. Each
 * constructor stores its arguments in the shared Object fields and sets kind. invoke switches on
 * kind, casts the fields back to their types and calls the matching composable. The incoming
 * Integer is unboxed and ignored; each branch instead passes a fixed constant through
 * updateChangedFlags.
 */
package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvidor.natives.ivp.profile.media.MediaUiModel$Media;

import app.chatroom3.LiveRoomViewModel;
import app.post.PostActionListener;
import app.rank.ContributionRankComposables;
import app.rank.ContributionRankUiState;
import app.post.OfficialRewardPostList;

public final class MediaComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The same Object fields mean different things for each kind; for example, model holds a
     * MediaUiModel$Media for kind 0, a Modifier for kind 1 and a ContributionRankUiState for kind
     * 2, so the casts in invoke must match the constructor that set kind.
     */
    public final Object model;
    public final boolean enabled;
    public final Object handler;
    public final Object source;
    public final Object action;
    public final gt.b_2 callback;

    /**
     * Kind 0: handler, source, action and callback receive the four Function0 arguments in order,
     * and the final int is not stored.
     */
    public MediaComposableLambda(MediaUiModel$Media media, boolean enabled, kotlin.jvm.functions.Function0 handler, kotlin.jvm.functions.Function0 source, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 callback, int i) {
        this.kind = 0;
        this.model = media;
        this.enabled = enabled;
        this.handler = handler;
        this.source = source;
        this.action = action;
        this.callback = callback;
    }

    /**
     * Kind 1: the listener, post list and view model go into handler, source and action, and the
     * Function1 goes into callback.
     */
    public MediaComposableLambda(androidx.compose.ui.Modifier modifier, PostActionListener listener, OfficialRewardPostList postList, LiveRoomViewModel viewModel, boolean enabled, kotlin.jvm.functions.Function1 callback, int i) {
        this.kind = 1;
        this.model = modifier;
        this.handler = listener;
        this.source = postList;
        this.action = viewModel;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Kind 2 uses the same field layout as kind 0, except that the state goes into model and
     * enabled arrives as the last argument.
     */
    public MediaComposableLambda(ContributionRankUiState state, kotlin.jvm.functions.Function0 handler, kotlin.jvm.functions.Function0 source, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 callback, boolean enabled, int i) {
        this.kind = 2;
        this.model = state;
        this.handler = handler;
        this.source = source;
        this.action = action;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                MediaUiModel$Media media = (MediaUiModel$Media) this.model;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.handler;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.source;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.action;
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed flags come from a fixed constant rather than from obj2, so every
                // call passes the same value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                MediaComposables.MediaItem(media, this.enabled, function0, function02, function03, function04, composer, flags);
                break;
            }
            case 1: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.model;
                PostActionListener listener = (PostActionListener) this.handler;
                OfficialRewardPostList postList = (OfficialRewardPostList) this.source;
                LiveRoomViewModel viewModel = (LiveRoomViewModel) this.action;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(197185);
                android.support.v4.media.a_2.d(modifier, listener, postList, viewModel, this.enabled, function1, composer, flags);
                break;
            }
            // This branch handles kind 2 and would catch any other value, but the three
            // constructors only ever set kind to 0, 1 or 2.
            default: {
                ContributionRankUiState state = (ContributionRankUiState) this.model;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.handler;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.source;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.action;
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                ContributionRankComposables.ContributionRankDisplay(state, function0, function02, function03, function04, this.enabled, composer, flags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
