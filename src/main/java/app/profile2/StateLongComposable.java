/*
 * Renders one impression chip from a captured impression, colour value and click callback, always
 * with the fixed changed mask updateChangedFlags(1).
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.profile.impression.Impression;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateLongComposable implements Function2 {
    public final Impression impression;
    public final long color;
    public final Function0 onClick;

    /**
     * The trailing int is not stored, so the mask never depends on the caller.
     */
    public StateLongComposable(Impression impression, long j, Function0 function0, int i) {
        this.impression = impression;
        this.color = j;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer passed to invoke is read but ignored; the constant 1 is used instead.
        int iJ = RecomposeScopeImplKt.updateChangedFlags(1);
        ProfileSections.ImpressionChip(this.impression, this.color, this.onClick, composer, iJ);
        return Unit.INSTANCE;
    }
}
