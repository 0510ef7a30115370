/*
 * Click listener for a floating action button. Every kind, including kinds 0 and 1, toggles the
 * button's menu, so the kind value does not change the result of a click.
 */
package carbon.widget;

import android.view.View;

public final class FabClickListener implements View.OnClickListener {
    // Selects which of the shared click bodies runs.
    public final int kind;
    public final FloatingActionButton button;

    public FabClickListener(FloatingActionButton floatingActionButton, int kind) {
        this.kind = kind;
        this.button = floatingActionButton;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The menu field must be set before the first click; a null menu throws
                // NullPointerException here.
                this.button.menu.toggle();
                return;
            case 1:
                this.button.menu.toggle();
                return;
            default:
                this.button.menu.toggle();
                return;
        }
    }
}
