/*
 * Stores two ints and a Modifier and, depending on which of three constructors built it, renders a
 * profile divider, a resource icon or a rank badge. The role of primary and secondary changes with
 * the variant. In the divider branch primary carries the changed mask, and in the icon branch
 * secondary does. The badge branch uses a fixed mask and passes both ints as data.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class IconValueComposable implements Function2 {
    public final int variant;
    public final int primary;
    public final int secondary;
    public final Modifier modifier;

    /**
     * Variant 2 (rank badge); the trailing i3 is not stored.
     */
    public IconValueComposable(int i, int i2, Modifier modifier, int i3) {
        this.variant = 2;
        this.primary = i;
        this.secondary = i2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // primary supplies the mask here, with its low bit set, and secondary is the
                // divider's data argument.
                ProfileSections.Divider(RecomposeScopeImplKt.updateChangedFlags(this.primary | 1), this.secondary, composer, this.modifier);
                break;
            case 1:
                // secondary is the mask in this branch, and primary is passed as the icon
                // argument.
                int iJ2 = RecomposeScopeImplKt.updateChangedFlags(this.secondary | 1);
                ProfileScreenKt.ResourceIcon(this.primary, iJ2, composer, this.modifier);
                break;
            default:
                // The fixed mask 385 is used no matter what was captured.
                int iJ3 = RecomposeScopeImplKt.updateChangedFlags(385);
                ProfileScreenKt.RankBadge(this.primary, this.secondary, this.modifier, composer, iJ3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 1: i becomes the icon argument and i2 the changed mask.
     */
    public IconValueComposable(int i, Modifier modifier, int i2) {
        this.variant = 1;
        this.primary = i;
        this.modifier = modifier;
        this.secondary = i2;
    }

    /**
     * Variant 0: i becomes the changed mask and i2 the divider argument.
     */
    public IconValueComposable(Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.primary = i;
        this.secondary = i2;
    }
}
