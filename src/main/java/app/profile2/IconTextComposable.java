/*
 * Renders either a profile stat item (variant 0) or the report dialog's rich text (variant 1) from
 * a captured string, int and Modifier. Which constructor built the instance fixes the variant, and
 * with it whether the int is data or a changed mask.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.report.ReportDialogsKt;

public final class IconTextComposable implements Function2 {
    /**
     * 0 selects StatItem; any other value selects ReportRichText.
     */
    public final int variant;
    public final String text;
    public final int value;
    public final Modifier modifier;

    /**
     * Sets variant 0; i becomes value and i2 is dropped.
     */
    public IconTextComposable(int i, int i2, Modifier modifier, String str) {
        this.variant = 0;
        this.text = str;
        this.value = i;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // StatItem gets a fixed mask of 7 and receives value as a separate argument,
                // whereas the default branch uses value as the mask itself.
                int iJ = RecomposeScopeImplKt.updateChangedFlags(7);
                ProfileScreenKt.StatItem(this.value, iJ, composer, this.modifier, this.text);
                break;
            default:
                // value | 1 sets the low bit before updateChangedFlags; a stored 2 becomes 3, for
                // example.
                ReportDialogsKt.ReportRichText(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), composer, this.modifier, this.text);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 1, so here the int is a changed mask rather than a stat value.
     */
    public IconTextComposable(Modifier modifier, String str, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = str;
        this.value = i;
    }
}
