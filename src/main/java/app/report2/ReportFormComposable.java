/*
 * Captures every argument of one ReportPostComposables.ReportContentField call so the same call
 * can be replayed later as a Compose Function2. Each invoke redraws the field with the stored
 * modifier, hint, text, callback, length limit, holder and alignment. The composer comes from the
 * first argument, and the second, an Integer, is unboxed but not used.
 */
package app.report2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.coroutine3.FamilyItemHolder;

import androidx.compose.ui.Modifier;
import dialog.VerticalAlignment;

public final class ReportFormComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String hint;
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final int maxLength;
    public final FamilyItemHolder holder;
    public final VerticalAlignment verticalAlignment;
    public final int changed;
    public final int defaults;

    public ReportFormComposable(Modifier modifier, String hint, String value, kotlin.jvm.functions.Function1 onValueChange, int maxLength,
                                FamilyItemHolder holder, VerticalAlignment verticalAlignment, int changed, int defaults) {
        this.modifier = modifier;
        this.hint = hint;
        this.value = value;
        this.onValueChange = onValueChange;
        this.maxLength = maxLength;
        this.holder = holder;
        this.verticalAlignment = verticalAlignment;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // changed has bit 0 set and is passed through RecomposeScopeImplKt.updateChangedFlags,
        // while defaults goes through untouched, so the replay keeps the first call's default
        // mask.
        ReportPostComposables.ReportContentField(modifier, hint, value, onValueChange, maxLength,
                holder, verticalAlignment, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
