/*
 * Captures the eighteen arguments of a ChatUiUtilsUnused.ListContent call and replays that call
 * with the given Composer on every invocation, returning Unit. The constructor's trailing changed
 * argument is not stored, so no flag word supplied by the creator ever reaches ListContent.
 */
package app.post.ui;

import java.util.List;

import app.bindings.ChatUiUtilsUnused;
import app.lazy2.LoadState;
import app.playerpool.PlayerPool;
import app.post.PostActionListener;
import app.reward.PostLazyListState;

/** Recomposes ChatUiUtilsUnused.ListContent with the captured arguments. */
public final class ListScreenComposableLambda implements kotlin.jvm.functions.Function2 {

    /**
     * items and extras are held by reference and not copied here, so ListContent sees whatever
     * their owner has put in them by the time of each invoke.
     */
    public final List items;
    public final PostLazyListState tab;
    public final LoadState user;
    public final boolean enabled;
    public final PlayerPool repository;
    public final boolean showEmpty;
    /**
     * onRefresh, onLoadMore and onItemClick share the Function0 type, and listener is a Function1;
     * each is forwarded untouched to the matching ListContent parameter.
     */
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final androidx.compose.ui.Modifier modifier;
    public final PostActionListener actions;
    public final e0.f1_2 scope;
    public final g0.x_2 state;
    public final boolean loading;
    public final List extras;
    public final boolean hasMore;
    public final int page;
    public final kotlin.jvm.functions.Function0 onItemClick;
    public final kotlin.jvm.functions.Function1 listener;

    /**
     * Every parameter except changed is assigned to the field of the same name.
     */
    public ListScreenComposableLambda(List items, PostLazyListState tab, LoadState user, boolean enabled,
            PlayerPool repository, boolean showEmpty, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onLoadMore, androidx.compose.ui.Modifier modifier,
            PostActionListener actions, e0.f1_2 scope, g0.x_2 state, boolean loading, List extras, boolean hasMore,
            int page, kotlin.jvm.functions.Function0 onItemClick, kotlin.jvm.functions.Function1 listener, int changed) {
        this.items = items;
        this.tab = tab;
        this.user = user;
        this.enabled = enabled;
        this.repository = repository;
        this.showEmpty = showEmpty;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.modifier = modifier;
        this.actions = actions;
        this.scope = scope;
        this.state = state;
        this.loading = loading;
        this.extras = extras;
        this.hasMore = hasMore;
        this.page = page;
        this.onItemClick = onItemClick;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException here, and a non-Integer second
        // argument throws on the next line.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The order must match ListContent exactly. Four booleans and three kotlin.jvm.functions.Function0 values sit
        // among the arguments, so a swapped pair still compiles. The incoming int is only cast,
        // and the fixed 32769 goes through updateChangedFlags instead.
        ChatUiUtilsUnused.ListContent(this.items, this.tab, this.user, this.enabled, this.repository, this.showEmpty,
                this.onRefresh, this.onLoadMore, this.modifier, this.actions, this.scope, this.state, this.loading,
                this.extras, this.hasMore, this.page, this.onItemClick, this.listener, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32769));
        // Unit is returned once ListContent returns.
        return kotlin.Unit.INSTANCE;
    }
}
