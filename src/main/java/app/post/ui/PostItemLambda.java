/*
 * Composable callback that replays PostUiKt.postMedia for one post, passing its player pool,
 * auto-play flag, position, visibility flag, media index and listener, with the composer it
 * receives.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.Post;

import app.playerpool.PlayerPool;
import app.post.PostActionListener;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PostItemLambda implements Function2 {
    public final Post post;
    public final PlayerPool playerPool;
    public final boolean autoPlay;
    public final int position;
    public final boolean visible;
    public final int mediaIndex;
    public final PostActionListener listener;
    public final int changed;

    /**
     * position and mediaIndex are both ints, and autoPlay and visible are both booleans. Swapped
     * arguments therefore compile and reach postMedia swapped.
     */
    public PostItemLambda(Post post, PlayerPool playerPool, boolean autoPlay, int position, boolean visible, int mediaIndex, PostActionListener listener, int changed) {
        this.post = post;
        this.playerPool = playerPool;
        this.autoPlay = autoPlay;
        this.position = position;
        this.visible = visible;
        this.mediaIndex = mediaIndex;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Flags are derived from the captured changed value ORed with 1, so a changed of 8 enters
        // updateChangedFlags as 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PostUiKt.postMedia(this.post, this.playerPool, this.autoPlay, this.position, this.visible, this.mediaIndex, this.listener, composer, flags);
        return Unit.INSTANCE;
    }
}
