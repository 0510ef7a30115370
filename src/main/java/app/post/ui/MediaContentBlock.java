/*
 * Calls PostUiKt.videoPlayer with the media item, player pool, position, the two booleans, the
 * action listener and the modifier captured at construction, together with the Composer handed to
 * invoke. It always returns Unit.
 */
package app.post.ui;

import androidx.compose.runtime.Composer;
import com.welvidor.natives.ivp.profile.media.MediaUiModel$Media;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.playerpool.PlayerPool;
import app.post.PostActionListener;

public final class MediaContentBlock implements Function2 {
    public final MediaUiModel$Media media;
    public final PlayerPool playerPool;
    public final int position;
    public final boolean isCurrent;
    public final boolean autoPlay;
    public final PostActionListener actionListener;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public MediaContentBlock(MediaUiModel$Media media, PlayerPool playerPool, int position, boolean isCurrent, boolean autoPlay, PostActionListener actionListener, androidx.compose.ui.Modifier modifier, int changed) {
        this.media = media;
        this.playerPool = playerPool;
        this.position = position;
        this.isCurrent = isCurrent;
        this.autoPlay = autoPlay;
        this.actionListener = actionListener;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed word gets its lowest bit set before updateChangedFlags, so 0 becomes
        // 1 and 4 becomes 5. The int passed to invoke is unboxed and ignored.
        PostUiKt.videoPlayer(this.media, this.playerPool, this.position, this.isCurrent, this.autoPlay, this.actionListener, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
