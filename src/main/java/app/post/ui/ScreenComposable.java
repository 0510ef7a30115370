/*
 * Composes the post list from the current PostScreenState held in screenState, handing its fields
 * and three remembered callbacks to ChatUiUtilsUnused.ListContent. The composer's N result decides
 * whether the body runs; when it is false, Q runs instead and nothing is read. Each callback is
 * taken from K. It is rebuilt and stored through g0 only when h or f reports a changed input, or
 * when K returns the l.a marker.
 */
package app.post.ui;

import java.util.List;

import actions.ScreenAction;
import app.bindings.ChatUiUtilsUnused;
import app.lazy2.LoadState;
import app.playerpool.PlayerPool;
import app.reward.PostLazyListState;

/** Post list content that reads the screen state and remembers its callbacks. */
public final class ScreenComposable implements kotlin.jvm.functions.Function2 {

    public final PlayerPool playerPool;
    public final kotlin.jvm.functions.Function0 refreshCallback;
    public final RecommendedEmceeViewModel viewModel;
    public final androidx.compose.ui.Modifier modifier;
    public final PostListItemListener listener;
    public final e0.f1_2 contentPadding;
    public final g0.x_2 listState;
    public final boolean loading;
    public final androidx.compose.runtime.d3_2 screenState;
    public final androidx.compose.runtime.MutableState itemHandler;

    public ScreenComposable(PlayerPool playerPool, kotlin.jvm.functions.Function0 refreshCallback, RecommendedEmceeViewModel viewModel,
            androidx.compose.ui.Modifier modifier, PostListItemListener listener, e0.f1_2 contentPadding, g0.x_2 listState,
            boolean loading, androidx.compose.runtime.MutableState screenState, androidx.compose.runtime.MutableState itemHandler) {
        this.playerPool = playerPool;
        this.refreshCallback = refreshCallback;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.listener = listener;
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.loading = loading;
        this.screenState = screenState;
        this.itemHandler = itemHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // shouldCompose is false only when the low two bits are exactly 2: changed 6 gives false,
        // while 4, 5 and 7 give true. force keeps only bit 0.
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
        if (composerImpl.N(force, shouldCompose)) {
            androidx.compose.runtime.d3_2 state = this.screenState;
            // getValue is called afresh for each of the eight fields rather than once, so each
            // field comes from whatever value the holder has at that read.
            List items = ((PostScreenState) state.getValue()).items;
            PostLazyListState listType = ((PostScreenState) state.getValue()).listType;
            LoadState loadStatus = ((PostScreenState) state.getValue()).loadStatus;
            boolean loadingMore = ((PostScreenState) state.getValue()).loadingMore;
            boolean hasShowedMuteVideoHint = ((PostScreenState) state.getValue()).hasShowedMuteVideoHint;
            List commentList = ((PostScreenState) state.getValue()).commentList;
            boolean commentLoadComplete = ((PostScreenState) state.getValue()).commentLoadComplete;
            int userId = ((PostScreenState) state.getValue()).userId;
            // The handler is passed through as ListContent's last callback; a value that is not a
            // Function1 throws ClassCastException.
            kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) itemHandler.getValue();
            RecommendedEmceeViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composerImpl.h(viewModel);
            kotlin.jvm.functions.Function0 callback = refreshCallback;
            // The refresh action depends on both the view model and the refresh callback. The
            // non-short-circuit | makes both h and f run every time.
            boolean refreshChanged = viewModelChanged | composerImpl.f(callback);
            Object refresh = composerImpl.K();
            androidx.compose.runtime.c1_2 empty = androidx.compose.runtime.l.a;
            // A new ScreenAction built from code 7 and both inputs replaces the earlier one;
            // otherwise the object from K is reused.
            if (refreshChanged || refresh == empty) {
                refresh = new ScreenAction(7, viewModel, callback);
                composerImpl.g0(refresh);
            }
            kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refresh;
            // Load more and item click depend only on the view model, so only h is checked. They
            // differ only in the ViewModelAction mode, 1 versus 2.
            boolean loadMoreChanged = composerImpl.h(viewModel);
            Object loadMore = composerImpl.K();
            if (loadMoreChanged || loadMore == empty) {
                loadMore = new ViewModelAction(viewModel, 1);
                composerImpl.g0(loadMore);
            }
            kotlin.jvm.functions.Function0 onLoadMore = (kotlin.jvm.functions.Function0) loadMore;
            boolean clickChanged = composerImpl.h(viewModel);
            Object click = composerImpl.K();
            if (clickChanged || click == empty) {
                click = new ViewModelAction(viewModel, 2);
                composerImpl.g0(click);
            }
            kotlin.jvm.functions.Function0 onItemClick = (kotlin.jvm.functions.Function0) click;
            // The fourth position gets state.loadingMore while the thirteenth gets this.loading;
            // 32768 goes in directly, without updateChangedFlags.
            ChatUiUtilsUnused.ListContent(items, listType, loadStatus, loadingMore, playerPool, hasShowedMuteVideoHint,
                    onRefresh, onLoadMore, this.modifier, listener, this.contentPadding, this.listState, this.loading,
                    commentList, commentLoadComplete, userId, onItemClick, handler, composerImpl, 32768);
        } else {
            composerImpl.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
