package app.media;

import androidx.compose.runtime.h1_2;

public final class ResetStateLambda implements wt.a_2 {
    public final int kind;
    public final h1_2 $state$delegate;

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 clear the state to null; any other kind writes Boolean.FALSE, so that state
        // must accept a Boolean.
        switch (this.kind) {
            case 0:
                this.$state$delegate.setValue(null);
                return gt.p_2.a;
            case 1:
                this.$state$delegate.setValue(null);
                return gt.p_2.a;
            case 2:
                this.$state$delegate.setValue(null);
                return gt.p_2.a;
            default:
                this.$state$delegate.setValue(Boolean.FALSE);
                return gt.p_2.a;
        }
    }

    public ResetStateLambda(h1_2 state, int i) {
        this.kind = i;
        this.$state$delegate = state;
    }
}
