/*
 * Captures a size, a string and a click callback. It renders either the profile guard icon
 * (variant 0) or a clickable post avatar (variant 1), using a fixed changed mask of 1 in both
 * cases.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.post.ui.PostUiKt;

public final class StringComposable implements Function2 {
    public final int variant;
    public final int size;
    public final String text;
    public final Function0 onClick;

    /**
     * The int-first signature selects variant 1 (avatar); the last int is not stored.
     */
    public StringComposable(int i, String str, Function0 function0, int i2) {
        this.variant = 1;
        this.size = i;
        this.text = str;
        this.onClick = function0;
    }

    /**
     * The string-first signature selects variant 0 (guard icon); the two constructors differ only
     * in parameter order, and that order is what picks the variant.
     */
    public StringComposable(String str, int i, Function0 function0, int i2) {
        this.variant = 0;
        this.text = str;
        this.size = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int iJ = RecomposeScopeImplKt.updateChangedFlags(1);
                // Both callees take size, flags and composer before the text and the callback.
                ProfileSections.GuardIcon(this.size, iJ, composer, this.text, this.onClick);
                return Unit.INSTANCE;
            default:
                int iJ2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PostUiKt.clickableAvatar(this.size, iJ2, composer, this.text, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
