/*
 * Composable callback that replays PostUiKt.remoteImage with a captured URL, modifier, placeholder
 * and error resources and circle-crop flag, using the composer passed to invoke.
 */
package app.post.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class PostTextLambda implements Function2 {
    public final String url;
    public final Modifier modifier;
    public final int placeholderRes;
    public final boolean circleCrop;
    public final int errorRes;
    public final int changed;
    /**
     * Second flag word, passed last to remoteImage after the composer and change flags, and never
     * altered.
     */
    public final int defaults;

    /**
     * placeholderRes and errorRes are both ints, so swapping them compiles and hands remoteImage
     * each resource in the other's place.
     */
    public PostTextLambda(String url, Modifier modifier, int placeholderRes, boolean circleCrop, int errorRes, int changed, int defaults) {
        this.url = url;
        this.modifier = modifier;
        this.placeholderRes = placeholderRes;
        this.circleCrop = circleCrop;
        this.errorRes = errorRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Only changed goes through updateChangedFlags, with bit 0 ORed in; defaults is passed as
        // it is. So changed 4 goes in as 5, while defaults 4 reaches remoteImage as 4.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PostUiKt.remoteImage(this.url, this.modifier, this.placeholderRes, this.circleCrop, this.errorRes, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
