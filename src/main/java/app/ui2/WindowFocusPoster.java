package app.ui2;

import android.view.View;
import android.view.ViewTreeObserver;

// Once the window gains focus, posts a task for the view if it is focused and stops listening.
public final class WindowFocusPoster implements ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final View view;

    public WindowFocusPoster(View view) {
        this.view = view;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            View view = this.view;
            if (view.isFocused()) {
                view.post(() -> com.google.android.material.internal.ViewUtils.showKeyboard(view));
            }
            // Unregisters on the first focus gain even when the view is not focused, so the task
            // is posted at most once per registration.
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
