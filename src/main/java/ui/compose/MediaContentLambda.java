/*
 * Stores the arguments of one UserAvatar call (kind 0) or one a_2.e call (kind 1) and replays them
 * when invoked with a Composer. Fields are shared between kinds with different meanings: media is
 * a String or a MediaUiModel.Media, caption a String or the PlayerPool, and the roles of changed
 * and changedForDefault swap.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvidor.natives.ivp.profile.media.MediaUiModel;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.playerpool.PlayerPool;

public final class MediaContentLambda implements Function2 {
    public final int changed;
    public final int changedForDefault;
    public final boolean editable;
    /**
     * Holds a String caption for kind 0 but the PlayerPool for kind 1, so it is cast by kind
     * before use.
     */
    public final Object caption;
    public final int kind;
    public final Object media;
    public final Modifier modifier;

    public MediaContentLambda(MediaUiModel.Media media, PlayerPool playerPool, int changed, boolean editable, Modifier modifier, int changedForDefault) {
        this.kind = 1;
        this.media = media;
        this.caption = playerPool;
        this.changed = changed;
        this.editable = editable;
        this.modifier = modifier;
        this.changedForDefault = changedForDefault;
    }

    public MediaContentLambda(Modifier modifier, String media, boolean editable, String caption, int changed, int changedForDefault) {
        this.kind = 0;
        this.modifier = modifier;
        this.media = media;
        this.editable = editable;
        this.caption = caption;
        this.changed = changed;
        this.changedForDefault = changedForDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier2 = this.modifier;
                String str = (String) this.media;
                boolean z = this.editable;
                String str2 = (String) this.caption;
                // For UserAvatar, changed with bit 0 set becomes the flags and changedForDefault
                // follows unchanged; a changed of 0 is sent as updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.changedForDefault;
                CommonComponentsKt.UserAvatar(modifier2, str, z, str2, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                MediaUiModel.Media media = (MediaUiModel.Media) this.media;
                PlayerPool playerPool = (PlayerPool) this.caption;
                // For a_2.e it is the other way round: changedForDefault is the one marked with
                // bit 0, while changed is passed as a plain argument after the pool.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedForDefault | 1);
                android.support.v4.media.a_2.e(media, playerPool, this.changed, this.editable, modifier, composer2, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
