/*
 * Composable callback that replays PostUiKt.commentList for a post, passing its list type, action
 * listener, comment list, comment count and comment-click callback along with the composer it is
 * invoked with.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.Post;

import app.post.PostActionListener;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.reward.PostLazyListState;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostHeaderLambda implements Function2 {
    public final Post post;
    public final PostLazyListState listType;
    public final PostActionListener listener;
    public final List comments;
    public final int commentCount;
    public final Function1 onCommentClick;
    /**
     * Change bits supplied at construction; they are the only source of the flags that commentList
     * receives.
     */
    public final int changed;

    public PostHeaderLambda(Post post, PostLazyListState listType, PostActionListener listener, List comments, int commentCount, Function1 onCommentClick, int changed) {
        this.post = post;
        this.listType = listType;
        this.listener = listener;
        this.comments = comments;
        this.commentCount = commentCount;
        this.onCommentClick = onCommentClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Bit 0 is ORed into the captured changed value before updateChangedFlags, so a changed of
        // 6 goes in as 7 and a changed of 1 stays 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PostUiKt.commentList(this.post, this.listType, this.listener, this.comments, this.commentCount, this.onCommentClick, composer, flags);
        return Unit.INSTANCE;
    }
}
