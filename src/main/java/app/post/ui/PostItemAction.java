/*
 * Composable callback that replays a_2.c for one post, passing its player pool, listener, list
 * position, auto-play flag and modifier, with the composer passed to invoke.
 */
package app.post.ui;

import android.support.v4.media.a_2;

import com.welvidor.natives.ivp.post.Post;

import app.playerpool.PlayerPool;
import app.post.PostActionListener;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class PostItemAction implements Function2 {
    public final Post post;
    public final PlayerPool playerPool;
    public final PostActionListener listener;
    public final int position;
    public final boolean autoPlay;
    public final Modifier modifier;
    public final int changed;

    /**
     * Values are stored as given and forwarded in this same order after the post, so the order
     * here must match the order a_2.c takes them.
     */
    public PostItemAction(Post post, PlayerPool playerPool, PostActionListener listener, int position, boolean autoPlay, Modifier modifier, int changed) {
        this.post = post;
        this.playerPool = playerPool;
        this.listener = listener;
        this.position = position;
        this.autoPlay = autoPlay;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The captured changed value is ORed with 1 and passed through updateChangedFlags. Changed
        // 0 goes in as 1, and changed 5 goes in unchanged as 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        a_2.c(this.post, this.playerPool, this.listener, this.position, this.autoPlay, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
