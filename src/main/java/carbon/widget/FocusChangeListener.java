/*
 * Focus listener whose kind picks the direction that is checked. Kind 0 throws when focus is lost,
 * and any other kind throws when focus is gained. Every other focus change returns without effect.
 */
package carbon.widget;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    // Selects which of the shared listener bodies runs.
    public final int kind;

    public FocusChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                if (!hasFocus) {
                    throw null;
                }
                return;
            default:
                if (hasFocus) {
                    throw null;
                }
                return;
        }
    }
}
