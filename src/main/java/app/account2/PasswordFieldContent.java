/*
 * A restart function that calls BindScreensKt.PasswordField again with the arguments captured at
 * construction, so Compose can recompose that field by itself.
 */
package app.account2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import text.FieldOptions;
import dialog.UiModifier;

public final class PasswordFieldContent implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final String label;
    public final UiModifier modifier;
    public final boolean enabled;
    public final FieldOptions options;
    public final int defaults;

    /**
     * defaultMask is kept as defaults and passed through unchanged as the last argument of
     * PasswordField.
     */
    public PasswordFieldContent(String str, Function1 function1, String labelText, UiModifier uiModifier, boolean z, FieldOptions fieldOptions, int changed, int defaultMask) {
        this.text = str;
        this.onTextChange = function1;
        this.label = labelText;
        this.modifier = uiModifier;
        this.enabled = z;
        this.options = fieldOptions;
        this.defaults = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Number) changedFlags).intValue();
        // The flags always come from the constant 3121 through updateChangedFlags. The incoming
        // value is read and then dropped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3121);
        BindScreensKt.PasswordField(this.text, this.onTextChange, this.label, this.modifier, this.enabled, this.options, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
