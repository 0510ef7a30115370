// Stand-in for KeyboardVisibilityEvent's net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent: tells keyboard open/closed from the window's visible height, until the owner is destroyed.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class KeyboardVisibilityEvent {
    /** The keyboard counts as open when it hides more than this share of the root view. */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public static void setEventListener(Activity activity, LifecycleOwner owner, KeyboardVisibilityEventListener listener) {
        final View root = activity.findViewById(android.R.id.content).getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                boolean open = isKeyboardVisible(root);
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    public static boolean isKeyboardVisible(Activity activity) {
        return isKeyboardVisible(activity.findViewById(android.R.id.content).getRootView());
    }

    private static boolean isKeyboardVisible(View root) {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return height > 0 && height - visible.height() > height * KEYBOARD_MIN_HEIGHT_RATIO;
    }
}
