/*
 * Resets one Compose state when invoked: kinds 0, 1 and 2 set it to null, and any other kind, e.g.
 * 3, sets it to Boolean.FALSE.
 */
package app.media;

import androidx.compose.runtime.MutableState;

public final class ResetStateLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState $state$delegate;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The three null cases behave the same, so which of 0 to 2 is chosen makes no
                // difference here.
                this.$state$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.$state$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.$state$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                this.$state$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ResetStateLambda(MutableState state, int i) {
        this.kind = i;
        this.$state$delegate = state;
    }
}
