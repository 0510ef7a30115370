package app.post.ui;

import app.bindings.ChatUiUtils;
import app.playerpool.PlayerPool;

/** Recomposes ChatUiUtils.ScreenContent with the captured arguments. */
public final class ContentComposable implements wt.e_2 {

    public final RecommendedEmceeViewModel viewModel;
    public final PlayerPool playerPool;
    public final i1.p_2 modifier;
    public final e0.f1_2 contentPadding;
    public final g0.x_2 listState;
    public final boolean loading;
    public final wt.c onEvent;
    public final wt.e_2 onPairEvent;
    public final wt.c onItemEvent;
    public final wt.c onItemChange;
    public final wt.a_2 onRefresh;
    public final wt.a_2 onLoadMore;
    public final wt.c onStateChange;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentComposable(RecommendedEmceeViewModel viewModel,
            PlayerPool playerPool, i1.p_2 modifier, e0.f1_2 contentPadding, g0.x_2 listState, boolean loading,
            wt.c onEvent, wt.e_2 onPairEvent, wt.c onItemEvent, wt.c onItemChange, wt.a_2 onRefresh,
            wt.a_2 onLoadMore, wt.c onStateChange, int changed, int changed1, int defaults) {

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
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();

        // changed gets bit 0 set before updateChangedFlags; for example, 4 becomes 5. changed1 goes through
        // updateChangedFlags unchanged, and defaults is passed as is. onEvent, onItemEvent, onItemChange and
        // onStateChange share a type, so the order must match ScreenContent.
        ChatUiUtils.ScreenContent(
                this.viewModel, this.playerPool, this.modifier, this.contentPadding, this.listState, this.loading,
                this.onEvent, this.onPairEvent, this.onItemEvent, this.onItemChange,
                this.onRefresh, this.onLoadMore, this.onStateChange, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);

        return gt.p_2.a;
    }
}
