/*
 * Collects a boolean flow and, for each value, calls PostListHelper.refresh with the list state,
 * post list, listener and two Compose states captured at construction.
 */
package app.post.ui;

import androidx.compose.runtime.MutableState;
import border.PostListHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.post.OfficialRewardPostList;
import app.post.PostActionListener;

public final class PostStateCollector implements FlowCollector {
    public final g0.x_2 listState;
    public final OfficialRewardPostList postList;
    public final PostActionListener actionListener;
    public final androidx.compose.runtime.MutableIntState composeValue;
    public final MutableState mutableState;

    public PostStateCollector(g0.x_2 listState, OfficialRewardPostList postList, PostActionListener actionListener, androidx.compose.runtime.MutableIntState composeValue, MutableState mutableState) {
        this.listState = listState;
        this.postList = postList;
        this.actionListener = actionListener;
        this.composeValue = composeValue;
        this.mutableState = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Boolean) obj).getClass();
        PostListHelper.refresh(this.listState, this.postList, this.actionListener, this.composeValue, this.mutableState);
        // Returns Unit right away, so emit never suspends.
        return Unit.INSTANCE;
    }
}
