/*
 * Captures every argument of one ChatUiUtilsUnused.ScreenContent call at construction and replays
 * that call each time it is invoked with a Composer and an Integer, returning
 * kotlin.Unit.INSTANCE. Thirteen captured values go through unchanged. The three int fields become
 * the last three arguments after the flag handling in invoke.
 */
package app.post.ui;

import app.bindings.ChatUiUtilsUnused;
import app.playerpool.PlayerPool;

/** Recomposes ChatUiUtilsUnused.ScreenContent with the captured arguments. */
public final class ContentComposable implements kotlin.jvm.functions.Function2 {

    public final RecommendedEmceeViewModel viewModel;
    public final PlayerPool playerPool;
    public final androidx.compose.ui.Modifier modifier;
    public final e0.f1_2 contentPadding;
    public final g0.x_2 listState;
    public final boolean loading;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final kotlin.jvm.functions.Function2 onPairEvent;
    public final kotlin.jvm.functions.Function1 onItemEvent;
    public final kotlin.jvm.functions.Function1 onItemChange;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final kotlin.jvm.functions.Function1 onStateChange;
    /**
     * changed and changed1 are read only in invoke, each through updateChangedFlags, so the change
     * words given at construction are what every replay reports.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor only assigns and validates nothing, so a null captured here reaches
     * ScreenContent unchanged on every invoke.
     */
    public ContentComposable(RecommendedEmceeViewModel viewModel,
            PlayerPool playerPool, androidx.compose.ui.Modifier modifier, e0.f1_2 contentPadding, g0.x_2 listState, boolean loading,
            kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function2 onPairEvent, kotlin.jvm.functions.Function1 onItemEvent, kotlin.jvm.functions.Function1 onItemChange, kotlin.jvm.functions.Function0 onRefresh,
            kotlin.jvm.functions.Function0 onLoadMore, kotlin.jvm.functions.Function1 onStateChange, int changed, int changed1, int defaults) {

        this.viewModel = viewModel;
        this.playerPool = playerPool;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.loading = loading;
        this.onEvent = onEvent;
        this.onPairEvent = onPairEvent;
        this.onItemEvent = onItemEvent;
        this.onItemChange = onItemChange;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onStateChange = onStateChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException on the wrong types. The Integer's value is read and
        // discarded, so the caller's own change word never reaches ScreenContent; only the
        // captured flag words do.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();

        // changed gets bit 0 set before updateChangedFlags; for example, 4 becomes 5. changed1 goes through
        // updateChangedFlags unchanged, and defaults is passed as is. onEvent, onItemEvent, onItemChange and
        // onStateChange share a type, so the order must match ScreenContent.
        ChatUiUtilsUnused.ScreenContent(
                this.viewModel, this.playerPool, this.modifier, this.contentPadding, this.listState, this.loading,
                this.onEvent, this.onPairEvent, this.onItemEvent, this.onItemChange,
                this.onRefresh, this.onLoadMore, this.onStateChange, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);

        // Unit is returned whatever ScreenContent did, because Function2 must return an Object.
        return kotlin.Unit.INSTANCE;
    }
}
