/*
 * Composable callback that replays a post card. It holds every argument of PostUiKt.postCard
 * except the composer and flags, and invoke forwards them in declaration order together with the
 * composer it receives. The captured changed value is the only input to the flags.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.Post;

import app.playerpool.PlayerPool;
import app.post.PostActionListener;
import app.reward.PostLazyListState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostDetailContentLambda implements Function2 {
    public final Post post;
    public final PostLazyListState listType;
    public final Modifier modifier;
    public final PlayerPool playerPool;
    public final boolean autoPlay;
    public final PostActionListener listener;
    public final int position;
    public final boolean showComments;
    public final int mediaIndex;
    public final List comments;
    public final int commentCount;
    public final Function1 onCommentClick;
    /**
     * Change bits supplied at construction. invoke ORs in 1 and passes the result through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Arguments arrive in the order postCard expects them, without the composer and flags.
     * position, mediaIndex and commentCount are all ints, so swapping two of them compiles and
     * reaches postCard swapped.
     */
    public PostDetailContentLambda(Post post, PostLazyListState listType, Modifier modifier, PlayerPool playerPool, boolean autoPlay, PostActionListener listener, int position, boolean showComments, int mediaIndex, List comments, int commentCount, Function1 onCommentClick, int changed) {
        this.post = post;
        this.listType = listType;
        this.modifier = modifier;
        this.playerPool = playerPool;
        this.autoPlay = autoPlay;
        this.listener = listener;
        this.position = position;
        this.showComments = showComments;
        this.mediaIndex = mediaIndex;
        this.comments = comments;
        this.commentCount = commentCount;
        this.onCommentClick = onCommentClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // For changed 2 the value given to updateChangedFlags is 3. For changed 3 it stays 3,
        // because bit 0 is already set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PostUiKt.postCard(this.post, this.listType, this.modifier, this.playerPool, this.autoPlay, this.listener, this.position, this.showComments, this.mediaIndex, this.comments, this.commentCount, this.onCommentClick, composer, flags);
        return Unit.INSTANCE;
    }
}
